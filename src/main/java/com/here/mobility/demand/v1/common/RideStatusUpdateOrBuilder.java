package com.here.mobility.demand.v1.common;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Read-only view shared by the message and its Builder.
 */
public interface RideStatusUpdateOrBuilder extends o0 {
    RideStatusUpdate.Status getStatus();

    int getStatusValue();

    String getTimestamp();

    j_2 getTimestampBytes();
}
