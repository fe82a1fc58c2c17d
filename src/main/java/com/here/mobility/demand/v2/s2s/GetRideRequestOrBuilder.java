package com.here.mobility.demand.v2.s2s;

import f.g.e.j_2;
import f.g.e.o0;
import f.g.e.s0;

/**
 * Read access shared by GetRideRequest and its Builder, which both implement it.
 */
public interface GetRideRequestOrBuilder extends o0 {
    String getRideId();

    j_2 getRideIdBytes();

    s0 getUserId();

    boolean hasUserId();
}
