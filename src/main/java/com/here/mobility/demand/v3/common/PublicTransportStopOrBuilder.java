package com.here.mobility.demand.v3.common;

import d.g.e.W;
import d.g.e.m;

/**
 * Read-only view shared by the message and its Builder, so callers can accept either.
 */
public interface PublicTransportStopOrBuilder extends W {
    String getArrivalTime();

    m getArrivalTimeBytes();

    String getDepartureTime();

    m getDepartureTimeBytes();

    PublicTransportLegLocation getStationLocation();

    boolean hasStationLocation();
}
