package com.here.mobility.demand.v3.common;

import d.g.e.W;
import d.g.e.m;

import java.util.List;

/**
 * Read methods shared by the directions message and its builder. Each string getter has a Bytes
 * twin that returns m.
 */
public interface PublicTransportDirectionsOrBuilder
        extends
        W {

    OffersRequestRoute getRequestedRoute();

    boolean hasRequestedRoute();

    String getDirectionsId();

    m
    getDirectionsIdBytes();

    String getRequestedPickupTime();

    m
    getRequestedPickupTimeBytes();

    String getPickupTimezone();

    m
    getPickupTimezoneBytes();

    PassengerDetails getPassenger();

    boolean hasPassenger();

    PriceEstimate getPriceEstimation();

    boolean hasPriceEstimation();

    List<PublicTransportRouteLeg>
    getLegsList();

    /**
     * index runs from 0 to getLegsCount() - 1.
     */
    PublicTransportRouteLeg getLegs(int index);

    int getLegsCount();

    int getTransfers();
}
