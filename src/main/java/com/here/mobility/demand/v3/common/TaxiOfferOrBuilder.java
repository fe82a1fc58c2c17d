/*
 * Declares the read accessors shared by a taxi offer message and its builder. Singular
 * sub-messages come as has/get pairs. The suggested pickup locations come as a list with index and
 * count access. The offer id is available both as text and as raw bytes.
 */
package com.here.mobility.demand.v3.common;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Timestamp;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.ByteString;

import java.util.List;

/**
 * <p>
 * Specifies an offer made by a taxi supplier to provide a service including
 * ride, price and cancellation policy.
 * </p>
 */
public interface TaxiOfferOrBuilder extends
    MessageLiteOrBuilder {

  String getOfferId();
  ByteString
      getOfferIdBytes();

  boolean hasOfferExpirationTimestamp();
  Timestamp getOfferExpirationTimestamp();

  boolean hasPriceEstimation();
  PriceEstimate getPriceEstimation();

  List<TaxiPickupLocation>
      getSuggestedPickupLocationsList();
  TaxiPickupLocation getSuggestedPickupLocations(int index);
  int getSuggestedPickupLocationsCount();

  boolean hasSupplier();
  Supplier getSupplier();

  boolean hasSupportedPaymentFlows();
  PaymentFlowSet getSupportedPaymentFlows();

  /**
   * Durations are wrapped in UInt32Value so that an unset value can be told apart from zero.
   */
  boolean hasEstimatedRideDuration();
  UInt32Value getEstimatedRideDuration();

  boolean hasEtaToPickup();
  UInt32Value getEtaToPickup();

  boolean hasCancellationPolicy();
  CancellationPolicy getCancellationPolicy();

  boolean hasDropoffLocation();
  TaxiDropoffLocation getDropoffLocation();
}
