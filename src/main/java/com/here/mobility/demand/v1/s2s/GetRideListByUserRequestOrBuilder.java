package com.here.mobility.demand.v1.s2s;

import com.here.mobility.demand.v1.common.RideQuery;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Shared read access. getQuery never returns null, so hasQuery is the presence test.
 */
public interface GetRideListByUserRequestOrBuilder extends o0 {
    RideQuery getQuery();

    String getUserId();

    j_2 getUserIdBytes();

    boolean hasQuery();
}
