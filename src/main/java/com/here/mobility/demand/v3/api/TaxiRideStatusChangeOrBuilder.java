package com.here.mobility.demand.v3.api;

import com.here.mobility.demand.v3.common.TaxiRideStatusUpdate;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * getStatusValue and getStatusReasonValue return the stored integer even when the matching enum
 * getter reports UNRECOGNIZED.
 */
public interface TaxiRideStatusChangeOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * Integer representation of the ride status (field 1).
   * </pre>
   */
  int getStatusValue();

  /**
   * <pre>
   * Ride status (field 1).
   * </pre>
   */
  TaxiRideStatusUpdate.Status getStatus();

  /**
   * <pre>
   * Integer representation of StatusReasonCode (field 2). See StatusReasonCode for list of values.
   * </pre>
   */
  int getStatusReasonValue();

  /**
   * <pre>
   * Reason code of the status (field 2).
   * </pre>
   */
  TaxiRideStatusUpdate.StatusReasonCode getStatusReason();
}
