package com.here.mobility.demand.v1.common;

import f.g.e.o0;

/**
 * Point and its Builder both implement this, so callers can read either one.
 */
public  interface PointOrBuilder extends
    o0 {

  /**
   * <pre>
   * Latitude
   * &#42;&#47;
   * </pre>
   *
   * <code>double lat = 1;</code>
   */
  double getLat();

  /**
   * <pre>
   * Longitude
   * &#42;&#47;
   * </pre>
   *
   * <code>double lng = 2;</code>
   */
  double getLng();
}
