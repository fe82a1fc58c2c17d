package com.here.mobility.demand.v2.common;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access shared by Point and Point.Builder; the builder reads through to its instance.
 */
public interface PointOrBuilder extends
    MessageLiteOrBuilder {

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
