package com.here.mobility.demand.v2.common;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * The read-side getters shared by RidePayment and its Builder, so code can take either one. A
 * Builder answers from the message it is currently building.
 */
public interface RidePaymentOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>string ride_id = 1;</code>
   */
  String getRideId();
  /**
   * <code>string ride_id = 1;</code>
   */
  ByteString getRideIdBytes();

  /**
   * <code>.com.here.mobility.demand.v2.common.RidePaymentStatus status = 2;</code>
   */
  int getStatusValue();
  /**
   * <code>.com.here.mobility.demand.v2.common.RidePaymentStatus status = 2;</code>
   */
  RidePaymentStatus getStatus();

  /**
   * <code>.com.here.mobility.demand.v2.common.PayMethod pay_method = 3;</code>
   */
  boolean hasPayMethod();
  /**
   * <code>.com.here.mobility.demand.v2.common.PayMethod pay_method = 3;</code>
   */
  PayMethod getPayMethod();

  /**
   * <code>.com.here.mobility.demand.v2.common.Price final_price = 4;</code>
   */
  boolean hasFinalPrice();
  /**
   * <code>.com.here.mobility.demand.v2.common.Price final_price = 4;</code>
   */
  Price getFinalPrice();

  /**
   * <code>.com.here.mobility.demand.v2.common.Fare fare = 5;</code>
   */
  boolean hasFare();
  /**
   * <code>.com.here.mobility.demand.v2.common.Fare fare = 5;</code>
   */
  Fare getFare();
}
