package com.here.mobility.demand.v3.common;

import com.here.mobility.marketplace.types.v1.Money;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view implemented by both RidePrice and its Builder.
 */
public  interface RidePriceOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * The price of the ride
   * </pre>
   */
  boolean hasPrice();
  /**
   * <pre>
   * The price of the ride
   * </pre>
   */
  Money getPrice();

  /**
   * <pre>
   * Specifies whether this is the final price
   * </pre>
   */
  boolean getIsFinalPrice();
}
