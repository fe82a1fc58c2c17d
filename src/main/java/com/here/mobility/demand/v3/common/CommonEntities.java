package com.here.mobility.demand.v3.common;

import d.g.e.z;

public final class CommonEntities {

  /**
   * No extensions are declared here, so nothing is added to the registry.
   */
  public static void registerAllExtensions(
      z registry) {
  }
}
