package com.here.mobility.demand.v1.common;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read accessors shared by Location and its Builder, so callers can read fields from either
 * without building first.
 */
public interface LocationOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.here.mobility.demand.v1.common.Location)
    MessageLiteOrBuilder {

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
  ByteString
      getAddressBytes();
}
