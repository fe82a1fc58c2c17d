package com.here.mobility.demand.v3.api;

import com.here.mobility.demand.v3.common.OffersRequestRoute;
import com.here.mobility.demand.v3.common.PublicTransportOfferPreferences;

import d.g.e.W;
import d.g.e.ka;
import d.g.e.m;

/**
 * Read-only view shared by the message and its Builder, so code can read either without building
 * first.
 */
public interface PublicTransportOffersRequestOrBuilder extends W {
    String getLocale();

    m getLocaleBytes();

    ka getMaxNumberOfOffers();

    String getPickupTime();

    m getPickupTimeBytes();

    PublicTransportOfferPreferences getPreferences();

    OffersRequestRoute getRoute();

    boolean hasMaxNumberOfOffers();

    boolean hasPreferences();

    boolean hasRoute();
}
