package com.here.mobility.demand.v3.common;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Timestamp;

/**
 * Implemented by both TaxiRideStatusUpdate and its Builder, so code that only reads these fields
 * can accept either.
 */
public interface TaxiRideStatusUpdateOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * Ride status
   * </pre>
   */
  int getStatusValue();
  /**
   * <pre>
   * Ride status
   * </pre>
   */
  TaxiRideStatusUpdate.Status getStatus();

  /**
   * <pre>
   * Timestamp at which this update is valid.
   * </pre>
   */
  boolean hasUpdateTimestamp();
  /**
   * <pre>
   * Timestamp at which this update is valid.
   * </pre>
   */
  Timestamp getUpdateTimestamp();

  /**
   * <pre>
   * Status reason code describes the reason a ride record is in a certain state.
   * </pre>
   */
  int getStatusReasonCodeValue();
  /**
   * <pre>
   * Status reason code describes the reason a ride record is in a certain state.
   * </pre>
   */
  TaxiRideStatusUpdate.StatusReasonCode getStatusReasonCode();
}
