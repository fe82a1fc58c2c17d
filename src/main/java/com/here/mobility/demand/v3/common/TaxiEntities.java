/*
 * Offers an extension-registration hook whose body is empty, so registries stay unchanged.
 */
package com.here.mobility.demand.v3.common;

import com.google.protobuf.ExtensionRegistryLite;

public final class TaxiEntities {
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
