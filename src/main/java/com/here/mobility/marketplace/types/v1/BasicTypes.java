package com.here.mobility.marketplace.types.v1;

import d.g.e.z;

public final class BasicTypes {
  /**
   * Does nothing, so the registry passed in is left unchanged.
   */
  public static void registerAllExtensions(z registry) {}
}
