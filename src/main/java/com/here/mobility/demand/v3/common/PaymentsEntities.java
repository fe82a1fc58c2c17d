/*
 * Offers a static hook for registering extensions; it currently registers none.
 */
package com.here.mobility.demand.v3.common;

import com.google.protobuf.ExtensionRegistryLite;

public final class PaymentsEntities {
  /**
   * Empty body, so any registry passed in is left unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
