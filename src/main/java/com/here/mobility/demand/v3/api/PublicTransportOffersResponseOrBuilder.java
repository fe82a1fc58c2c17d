package com.here.mobility.demand.v3.api;

import com.here.mobility.demand.v3.common.OffersRequestRoute;
import com.here.mobility.demand.v3.common.PublicTransportOffer;

import d.g.e.W;
import d.g.e.m;

import java.util.List;

/**
 * Read access shared by the message and its Builder, so callers can read either without building
 * first.
 */
public interface PublicTransportOffersResponseOrBuilder extends

    W {

  boolean hasRequestedRoute();
  OffersRequestRoute getRequestedRoute();

  String getRequestedPickupTime();
  m
      getRequestedPickupTimeBytes();

  String getPickupTimezone();
  m
      getPickupTimezoneBytes();

  List<PublicTransportOffer> 
      getOffersList();
  PublicTransportOffer getOffers(int index);
  int getOffersCount();
}
