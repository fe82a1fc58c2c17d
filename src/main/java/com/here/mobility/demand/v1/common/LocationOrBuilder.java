package com.here.mobility.demand.v1.common;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Read accessors shared by Location and its Builder, so callers can read fields from either
 * without building first.
 */
public interface LocationOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.here.mobility.demand.v1.common.Location)
    o0 {

  /**
   * <code>.com.here.mobility.demand.v1.common.Point point = 1;</code>
   */
  boolean hasPoint();
  /**
   * <code>.com.here.mobility.demand.v1.common.Point point = 1;</code>
   */
  Point getPoint();

  /**
   * <pre>
   * Optional.
   * </pre>
   *
   * <code>string address = 2;</code>
   */
  String getAddress();
  /**
   * <pre>
   * Optional.
   * </pre>
   *
   * <code>string address = 2;</code>
   */
  j_2
      getAddressBytes();
}
