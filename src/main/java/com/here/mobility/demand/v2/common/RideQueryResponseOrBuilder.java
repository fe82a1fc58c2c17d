package com.here.mobility.demand.v2.common;

import f.g.e.o0;

import java.util.List;

/**
 * Shared by the message and its Builder, so read-only code can accept either one.
 */
public interface RideQueryResponseOrBuilder extends o0 {
    long getFromTimeMs();

    Ride getRides(int i);

    int getRidesCount();

    List<Ride> getRidesList();

    long getToTimeMs();
}
