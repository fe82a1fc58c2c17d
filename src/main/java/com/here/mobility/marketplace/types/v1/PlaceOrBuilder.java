package com.here.mobility.marketplace.types.v1;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

/**
 * Read access shared by Place and Place.Builder. getCategoryValue returns the raw number;
 * getCategory maps unknown numbers to UNRECOGNIZED.
 */
public interface PlaceOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * The name of the place
   * </pre>
   *
   * <code>string name = 1;</code>
   */
  String getName();
  /**
   * <pre>
   * The name of the place
   * </pre>
   *
   * <code>string name = 1;</code>
   */
  ByteString
      getNameBytes();

  /**
   * <pre>
   * The category of the place
   * </pre>
   *
   * <code>.com.here.mobility.marketplace.types.v1.Place.Category category = 2;</code>
   */
  int getCategoryValue();
  /**
   * <pre>
   * The category of the place
   * </pre>
   *
   * <code>.com.here.mobility.marketplace.types.v1.Place.Category category = 2;</code>
   */
  Place.Category getCategory();
}
