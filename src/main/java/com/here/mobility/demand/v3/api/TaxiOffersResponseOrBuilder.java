package com.here.mobility.demand.v3.api;

import com.here.mobility.demand.v3.common.OffersRequestRoute;
import com.here.mobility.demand.v3.common.TaxiOffer;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

import java.util.List;

public  interface TaxiOffersResponseOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * The route used to request offers.
   * </pre>
   */
  boolean hasRequestedRoute();
  /**
   * <pre>
   * The route used to request offers.
   * </pre>
   */
  OffersRequestRoute getRequestedRoute();

  /**
   * <pre>
   * The requested pick up time.
   * </pre>
   */
  String getRequestedPickupTime();
  /**
   * <pre>
   * The requested pick up time.
   * </pre>
   */
  ByteString
      getRequestedPickupTimeBytes();

  /**
   * <pre>
   * The local timezone where the offer is being requested.
   * </pre>
   */
  String getPickupTimezone();
  /**
   * <pre>
   * The local timezone where the offer is being requested.
   * </pre>
   */
  ByteString
      getPickupTimezoneBytes();

  /**
   * Offers have list, single-item and count readers only. getOffers(index) follows List.get, so an
   * index outside 0 to getOffersCount() - 1 throws IndexOutOfBoundsException.
   */
  List<TaxiOffer> 
      getOffersList();
  TaxiOffer getOffers(int index);
  int getOffersCount();
}
