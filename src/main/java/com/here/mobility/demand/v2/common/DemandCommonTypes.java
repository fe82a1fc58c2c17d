package com.here.mobility.demand.v2.common;

import f.g.e.y;

public final class DemandCommonTypes {
  /**
   * The body is empty, so the registry is left unchanged.
   */
  public static void registerAllExtensions(
      y registry) {
  }

}
