package com.here.mobility.demand.v2.common;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Both PriceEstimate and its Builder implement this, so read-only code can take either one.
 */
public interface PriceEstimateOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.here.mobility.demand.v2.common.PriceEstimate)
    MessageLiteOrBuilder {

  /**
   * <pre>
   * Present if the fare is exactly this price.
   * </pre>
   *
   * <code>.demand.v2.common.Price fixed = 1;</code>
   */
  boolean hasFixed();
  /**
   * <pre>
   * Present if the fare is exactly this price.
   * </pre>
   *
   * <code>.demand.v2.common.Price fixed = 1;</code>
   */
  Price getFixed();

  /**
   * <pre>
   * Present if the is subject to market forces which can affect pricing.
   * </pre>
   *
   * <code>.demand.v2.common.PriceRange range = 2;</code>
   */
  boolean hasRange();
  /**
   * <pre>
   * Present if the is subject to market forces which can affect pricing.
   * </pre>
   *
   * <code>.demand.v2.common.PriceRange range = 2;</code>
   */
  PriceRange getRange();
}
