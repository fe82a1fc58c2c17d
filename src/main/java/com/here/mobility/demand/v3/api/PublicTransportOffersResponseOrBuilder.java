/*
 * Declares the read accessors shared by the response message and its Builder, so code can read the
 * route, pickup time, timezone and offers from either one without knowing which it holds.
 */
package com.here.mobility.demand.v3.api;

import com.here.mobility.demand.v3.common.OffersRequestRoute;
import com.here.mobility.demand.v3.common.PublicTransportOffer;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

import java.util.List;

public interface PublicTransportOffersResponseOrBuilder extends

    MessageLiteOrBuilder {

  boolean hasRequestedRoute();
  OffersRequestRoute getRequestedRoute();

  String getRequestedPickupTime();
  ByteString
      getRequestedPickupTimeBytes();

  String getPickupTimezone();
  ByteString
      getPickupTimezoneBytes();

  List<PublicTransportOffer> 
      getOffersList();
  PublicTransportOffer getOffers(int index);
  int getOffersCount();
}
