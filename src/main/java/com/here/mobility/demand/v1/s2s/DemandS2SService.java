/*
 * Offers an extension-registration hook that registers nothing, since its body is empty.
 */
package com.here.mobility.demand.v1.s2s;

import com.google.protobuf.ExtensionRegistryLite;

public final class DemandS2SService {
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

}
