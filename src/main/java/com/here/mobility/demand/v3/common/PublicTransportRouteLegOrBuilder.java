package com.here.mobility.demand.v3.common;

import d.g.e.W;
import d.g.e.m;

import java.util.List;

public interface PublicTransportRouteLegOrBuilder extends W {
    String getArrivalTime();

    m getArrivalTimeBytes();

    String getDepartureTime();

    m getDepartureTimeBytes();

    /**
     * Check hasDestination first; presence is reported apart from this getter.
     */
    PublicTransportLegLocation getDestination();

    int getDistanceMeters();

    long getDuration();

    String getLine();

    m getLineBytes();

    /**
     * getModeValue gives the raw stored number, which getMode maps to a PublicTransportMode
     * constant.
     */
    PublicTransportRouteLeg.PublicTransportMode getMode();

    int getModeValue();

    String getOperator();

    m getOperatorBytes();

    PublicTransportLegLocation getOrigin();

    PublicTransportStop getStops(int i);

    int getStopsCount();

    List<PublicTransportStop> getStopsList();

    boolean hasDestination();

    boolean hasOrigin();
}
