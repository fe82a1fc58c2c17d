package com.here.mobility.demand.v2.c2s;

import d.g.e.W;

/**
 * Implemented by both the message and its Builder; declares no accessors.
 */
public interface GetTaxiRideListRequestOrBuilder extends
    W {


}
