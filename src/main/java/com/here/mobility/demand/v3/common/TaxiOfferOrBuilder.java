package com.here.mobility.demand.v3.common;

import d.g.e.W;
import d.g.e.ha;
import d.g.e.ka;
import d.g.e.m;

import java.util.List;

/**
 * <p>
 * Specifies an offer made by a taxi supplier to provide a service including
 * ride, price and cancellation policy.
 * </p>
 */
public interface TaxiOfferOrBuilder extends
    W {

  String getOfferId();
  m
      getOfferIdBytes();

  /**
   * Singular message fields come with a has-method that tells unset from default. The offer id and
   * the pickup list have no such method.
   */
  boolean hasOfferExpirationTimestamp();
  ha getOfferExpirationTimestamp();

  boolean hasPriceEstimation();
  PriceEstimate getPriceEstimation();

  List<TaxiPickupLocation>
      getSuggestedPickupLocationsList();
  /**
   * index runs from 0 to getSuggestedPickupLocationsCount() - 1.
   */
  TaxiPickupLocation getSuggestedPickupLocations(int index);
  int getSuggestedPickupLocationsCount();

  boolean hasSupplier();
  Supplier getSupplier();

  boolean hasSupportedPaymentFlows();
  PaymentFlowSet getSupportedPaymentFlows();

  boolean hasEstimatedRideDuration();
  ka getEstimatedRideDuration();

  boolean hasEtaToPickup();
  ka getEtaToPickup();

  boolean hasCancellationPolicy();
  CancellationPolicy getCancellationPolicy();

  boolean hasDropoffLocation();
  TaxiDropoffLocation getDropoffLocation();
}
