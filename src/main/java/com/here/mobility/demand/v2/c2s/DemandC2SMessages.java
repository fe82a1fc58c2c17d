package com.here.mobility.demand.v2.c2s;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * registerAllExtensions adds nothing and accepts any registry.
 */
public  final class DemandC2SMessages  {
  // No extensions are declared here.
  public static void registerAllExtensions(
      ExtensionRegistryLite extensionRegistry) {
  }
}
