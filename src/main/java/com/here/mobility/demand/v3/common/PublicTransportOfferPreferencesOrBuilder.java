package com.here.mobility.demand.v3.common;

import d.g.e.W;
import d.g.e.ka;

public interface PublicTransportOfferPreferencesOrBuilder extends W {
    /**
     * The shown implementation returns ka.a rather than null when unset; check hasMaxTransfers
     * first.
     */
    ka getMaxTransfers();

    ka getMaxWalkingDistanceMeters();

    boolean hasMaxTransfers();

    boolean hasMaxWalkingDistanceMeters();
}
