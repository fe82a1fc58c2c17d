package com.here.mobility.demand.v2.common;

import f.g.e.o0;

/**
 * Read access shared by Point and Point.Builder; the builder reads through to its instance.
 */
public interface PointOrBuilder extends
    o0 {

  /**
   * Latitude.
   *
   * <code>double lat = 1;</code>
   */
  double getLat();

  /**
   * Longitude.
   *
   * <code>double lng = 2;</code>
   */
  double getLng();
}
