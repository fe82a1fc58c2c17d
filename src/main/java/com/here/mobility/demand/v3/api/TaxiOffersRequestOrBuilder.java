package com.here.mobility.demand.v3.api;

import com.here.mobility.demand.v3.common.OffersRequestRoute;
import com.here.mobility.demand.v3.common.TaxiOfferPreferences;

import d.g.e.W;
import d.g.e.ka;
import d.g.e.m;

/**
 * Implemented by both TaxiOffersRequest and its Builder, so read-only code can accept either.
 */
public interface TaxiOffersRequestOrBuilder extends
    W {

  /**
   * has* exists only for message fields. Strings have no presence and read as empty when unset.
   */
  boolean hasRoute();
  OffersRequestRoute getRoute();

  String getPickupTime();
  m
      getPickupTimeBytes();

  String getLocale();
  m
      getLocaleBytes();

  boolean hasPreferences();
  TaxiOfferPreferences getPreferences();

  boolean hasMaxNumberOfOffers();
  ka getMaxNumberOfOffers();
}
