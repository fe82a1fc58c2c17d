package com.here.mobility.demand.v1.common;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Point and its Builder both implement this, so callers can read either one.
 */
public  interface PointOrBuilder extends
    MessageLiteOrBuilder {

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
