package com.here.mobility.demand.v3.api;

import com.here.mobility.demand.v3.common.DemandCancelReasonCategory;
import com.here.mobility.demand.v3.common.DemandCancelingParty;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

/**
 * Shared by the message and its Builder, so code that only reads fields can take either.
 */
public interface CancelTaxiRideRequestOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * @return The rideId.
   */
  java.lang.String getRideId();
  /**
   * @return The bytes for rideId.
   */
  ByteString
      getRideIdBytes();

  /**
   * @return The enum numeric value on the wire for cancelingParty.
   */
  int getCancelingPartyValue();
  /**
   * @return The cancelingParty.
   */
  DemandCancelingParty getCancelingParty();

  /**
   * @return The enum numeric value on the wire for cancelReasonCategory.
   */
  int getCancelReasonCategoryValue();
  /**
   * @return The cancelReasonCategory.
   */
  DemandCancelReasonCategory getCancelReasonCategory();
}
