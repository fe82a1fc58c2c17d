package com.here.mobility.demand.v3.common;

import com.google.protobuf.Timestamp;

/**
 * Each enum field has two getters. The Value getter returns the raw number from the wire, which is
 * kept even when it matches no known constant; the other getter gives the typed enum. Only the fee
 * and the timestamp have has methods. For the enums, the zero value is the only sign that a field
 * is unset.
 */
public interface TaxiRideCancellationInfoOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <p>
   * Current status of the cancellation.
   * </p>
   *
   * @return The enum numeric value on the wire for status.
   */
  int getStatusValue();
  /**
   * <p>
   * Current status of the cancellation.
   * </p>
   *
   * @return The status.
   */
  TaxiRideCancellationInfo.Status getStatus();

  /**
   * <p>
   * Additional information about the status.
   * </p>
   *
   * @return The enum numeric value on the wire for statusReason.
   */
  int getStatusReasonValue();
  /**
   * <p>
   * Additional information about the status.
   * </p>
   *
   * @return The statusReason.
   */
  TaxiRideCancellationInfo.StatusReason getStatusReason();

  /**
   * <p>
   * The amount that may be charged as cancel fee.
   * </p>
   */
  boolean hasCancellationFee();
  /**
   * <p>
   * The amount that may be charged as cancel fee.
   * </p>
   *
   * @return The cancellationFee.
   */
  com.here.mobility.marketplace.types.v1.Money getCancellationFee();

  /**
   * <p>
   * The time the cancellation was requested.
   * </p>
   */
  boolean hasRequestTimestamp();
  /**
   * <p>
   * The time the cancellation was requested.
   * </p>
   *
   * @return The requestTimestamp.
   */
  Timestamp getRequestTimestamp();

  /**
   * <p>
   * The one who has canceled the ride.
   * </p>
   *
   * @return The enum numeric value on the wire for cancelingParty.
   */
  int getCancelingPartyValue();
  /**
   * <p>
   * The one who has canceled the ride.
   * </p>
   *
   * @return The cancelingParty.
   */
  TaxiRideCancellationInfo.Party getCancelingParty();

  /**
   * <p>
   * The reason category of the cancellation.
   * </p>
   *
   * @return The enum numeric value on the wire for cancelReasonCategory.
   */
  int getCancelReasonCategoryValue();
  /**
   * <p>
   * The reason category of the cancellation.
   * </p>
   *
   * @return The cancelReasonCategory.
   */
  TaxiRideCancellationInfo.CancelReasonCategory getCancelReasonCategory();
}
