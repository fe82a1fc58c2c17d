package com.here.mobility.demand.v2.c2s;

import com.here.mobility.demand.v2.common.PassengerCancelReasonCategory;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * This interface is shared by the message and its Builder, so code that only reads fields can
 * accept either. The string getters come in pairs: one returns the text and the other its encoded
 * bytes.
 */
public interface CancelRideRequestOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * Ride id of the ride to be cancelled.
   * </pre>
   *
   * <code>string ride_id = 1;</code>
   */
  String getRideId();
  /**
   * <pre>
   * Ride id of the ride to be cancelled.
   * </pre>
   *
   * <code>string ride_id = 1;</code>
   */
  ByteString
      getRideIdBytes();

  /**
   * <pre>
   * Reason for cancelling the ride.
   * </pre>
   *
   * <code>string cancel_reason = 2;</code>
   */
  String getCancelReason();
  /**
   * <pre>
   * Reason for cancelling the ride.
   * </pre>
   *
   * <code>string cancel_reason = 2;</code>
   */
  ByteString
      getCancelReasonBytes();

  /**
   * <pre>
   * Enum value for reason for cancelling the ride.
   * </pre>
   *
   * <code>PassengerCancelReasonCategory cancel_reason_category = 3;</code>
   */
  int getCancelReasonCategoryValue();
  /**
   * <pre>
   * Enum value for reason for cancelling the ride.
   * </pre>
   *
   * <code>PassengerCancelReasonCategory cancel_reason_category = 3;</code>
   */
  PassengerCancelReasonCategory getCancelReasonCategory();
}
