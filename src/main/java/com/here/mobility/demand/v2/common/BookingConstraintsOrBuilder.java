package com.here.mobility.demand.v2.common;

import f.g.e.o0;

/**
 * Implemented by both BookingConstraints and its Builder, so reads work on either.
 */
public interface BookingConstraintsOrBuilder extends o0 {

    int getPassengersNo();

    int getSuitcasesNo();
}
