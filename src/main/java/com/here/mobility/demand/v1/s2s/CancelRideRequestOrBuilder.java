package com.here.mobility.demand.v1.s2s;

import f.g.e.j_2;
import f.g.e.o0;
import f.g.e.s0;

/**
 * Read-only view shared by the message and its Builder.
 */
public interface CancelRideRequestOrBuilder extends o0 {
    String getCancelReason();

    j_2 getCancelReasonBytes();

    String getRideId();

    j_2 getRideIdBytes();

    s0 getUserId();

    boolean hasUserId();
}
