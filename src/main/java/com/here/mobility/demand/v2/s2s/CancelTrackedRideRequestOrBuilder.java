package com.here.mobility.demand.v2.s2s;

import com.here.mobility.demand.v2.common.PassengerCancelReasonCategory;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by the message and its Builder, so reading code can take either one. Each
 * string getter has a byte form built from the same value.
 */
public interface CancelTrackedRideRequestOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>string ride_tracking_id = 1;</code>
   */
  String getRideTrackingId();
  /**
   * <code>string ride_tracking_id = 1;</code>
   */
  com.google.protobuf.ByteString
      getRideTrackingIdBytes();

  /**
   * <code>string passenger_phone = 2;</code>
   */
  String getPassengerPhone();
  /**
   * <code>string passenger_phone = 2;</code>
   */
  com.google.protobuf.ByteString
      getPassengerPhoneBytes();

  /**
   * <code>string cancel_reason = 3;</code>
   */
  String getCancelReason();
  /**
   * <code>string cancel_reason = 3;</code>
   */
  com.google.protobuf.ByteString
      getCancelReasonBytes();

  /**
   * <code>PassengerCancelReasonCategory cancel_reason_category = 4;</code>
   */
  int getCancelReasonCategoryValue();
  /**
   * <code>PassengerCancelReasonCategory cancel_reason_category = 4;</code>
   */
  PassengerCancelReasonCategory getCancelReasonCategory();
}
