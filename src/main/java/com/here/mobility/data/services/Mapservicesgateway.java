package com.here.mobility.data.services;

import f.g.e.y;

/**
 * The registry is left untouched; calling this has no effect.
 */
public final class Mapservicesgateway {

  public static void registerAllExtensions(
      y registry) {
  }
}
