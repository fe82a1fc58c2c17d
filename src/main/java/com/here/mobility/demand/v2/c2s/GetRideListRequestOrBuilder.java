package com.here.mobility.demand.v2.c2s;

import com.here.mobility.demand.v2.common.RideQuery;

import f.g.e.o0;

/**
 * Read access shared by GetRideListRequest and its Builder.
 */
public interface GetRideListRequestOrBuilder extends o0 {
    boolean getGetAllApps();

    RideQuery getQuery();

    boolean hasQuery();
}
