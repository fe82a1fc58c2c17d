/*
 * Offers a static extension-registration hook that leaves the supplied registry unchanged.
 */
package com.here.mobility.demand.v3.api;

import com.google.protobuf.ExtensionRegistryLite;

public final class DemandMessages {
  public static void registerAllExtensions(
      ExtensionRegistryLite extensionRegistry) {
  }
}
