package com.here.mobility.demand.v3.common;

import d.g.e.W;
import d.g.e.ha;

/**
 * Implemented by both TaxiRideStatusUpdate and its Builder, so code that only reads these fields
 * can accept either.
 */
public interface TaxiRideStatusUpdateOrBuilder extends
    W {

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
  ha getUpdateTimestamp();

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
