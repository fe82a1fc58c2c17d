package com.here.mobility.demand.v2.common;

/**
 * Read access shared by Place and its Builder, so code can accept either one.
 */
public interface PlaceOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>string name = 1;</code>
   */
  java.lang.String getName();
  /**
   * <code>string name = 1;</code>
   */
  com.google.protobuf.ByteString
      getNameBytes();

  /**
   * <code>Place.PlaceCategory category = 3;</code>
   */
  int getCategoryValue();
  /**
   * <code>Place.PlaceCategory category = 3;</code>
   */
  Place.PlaceCategory getCategory();
}
