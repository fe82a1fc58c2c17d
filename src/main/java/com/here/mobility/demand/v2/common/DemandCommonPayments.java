/*
 * Offers registerAllExtensions, whose empty body leaves the given registry unchanged.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.ExtensionRegistryLite;

public final class DemandCommonPayments {
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

}
