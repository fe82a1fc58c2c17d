package com.here.mobility.demand.v2.common;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Read view shared by the route-leg message and its builder.
 */
public interface PublicTransportRouteLegOrBuilder extends o0 {
    long getArrivalTimeMs();

    long getDepartureTimeMs();

    Location getDestination();

    int getDistanceMeters();

    long getDurationMs();

    String getLine();

    j_2 getLineBytes();

    PublicTransportRouteLeg.PublicTransportMode getMode();

    int getModeValue();

    String getOperator();

    j_2 getOperatorBytes();

    Location getOrigin();

    /**
     * hasDestination and hasOrigin tell an unset Location apart from the value getDestination or
     * getOrigin returns.
     */
    boolean hasDestination();

    boolean hasOrigin();
}
