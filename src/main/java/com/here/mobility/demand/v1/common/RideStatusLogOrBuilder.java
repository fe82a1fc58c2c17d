package com.here.mobility.demand.v1.common;

import f.g.e.j_2;
import f.g.e.o0;

import java.util.List;

/**
 * Read-only accessors shared by the message and its builder.
 */
public interface RideStatusLogOrBuilder extends o0 {
    String getClosedTime();

    j_2 getClosedTimeBytes();

    String getCreateTime();

    j_2 getCreateTimeBytes();

    RideStatusUpdate.Status getCurrentStatus();

    /**
     * Raw wire number, kept even when no Status constant matches.
     */
    int getCurrentStatusValue();

    boolean getIsRideLocationAvailable();

    String getLastUpdateTime();

    j_2 getLastUpdateTimeBytes();

    RideStatusUpdate getPrevStatuses(int i);

    int getPrevStatusesCount();

    List<RideStatusUpdate> getPrevStatusesList();
}
