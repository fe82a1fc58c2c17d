package com.here.mobility.demand.v2.s2s;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Read access shared by GetRideTrackingDetailsRequest and its Builder.
 */
public interface GetRideTrackingDetailsRequestOrBuilder extends o0 {
    String getRideTrackingId();

    j_2 getRideTrackingIdBytes();
}
