package com.here.mobility.demand.v2.c2s;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Read access shared by GetRideLocationRequest and its Builder.
 */
public interface GetRideLocationRequestOrBuilder extends o0 {
    String getRideId();

    j_2 getRideIdBytes();
}
