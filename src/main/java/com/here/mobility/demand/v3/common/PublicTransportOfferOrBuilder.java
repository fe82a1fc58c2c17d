package com.here.mobility.demand.v3.common;

import d.g.e.W;
import d.g.e.ha;
import d.g.e.m;

import java.util.List;

/**
 * Read accessors for an offer; the has* methods report presence of the timestamp and price
 * separately from their getters.
 */
public interface PublicTransportOfferOrBuilder extends W {
    PublicTransportRouteLeg getLegs(int i);

    int getLegsCount();

    List<PublicTransportRouteLeg> getLegsList();

    ha getOfferExpirationTimestamp();

    String getOfferId();

    m getOfferIdBytes();

    PriceEstimate getPriceEstimation();

    int getTransfers();

    boolean hasOfferExpirationTimestamp();

    boolean hasPriceEstimation();
}
