/*
 * Provides an extension-registration hook that adds nothing to the registry it receives.
 */
package com.here.mobility.demand.v2.s2s;

import com.google.protobuf.ExtensionRegistryLite;

public final class DemandS2SService {
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
