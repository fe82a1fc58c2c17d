package com.here.mobility.demand.v1.s2s;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Read access shared by the message and its Builder; an empty string means unset.
 */
public interface GetRecentRidesRequestOrBuilder extends o0 {
    String getMinUpdateTime();

    j_2 getMinUpdateTimeBytes();
}
