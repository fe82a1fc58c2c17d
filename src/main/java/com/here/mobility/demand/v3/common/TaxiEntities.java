package com.here.mobility.demand.v3.common;

import d.g.e.z;

/**
 * No extensions are registered. The method leaves the registry unchanged.
 */
public final class TaxiEntities {
  public static void registerAllExtensions(
      z registry) {
  }
}
