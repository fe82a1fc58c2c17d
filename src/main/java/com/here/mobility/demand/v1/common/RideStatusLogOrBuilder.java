/*
 * Read-only accessors shared by RideStatusLog and its Builder, so callers can read a built message
 * or one still being built through the same getters; the prevStatuses index must lie within the
 * list's count.
 */
package com.here.mobility.demand.v1.common;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface RideStatusLogOrBuilder extends MessageLiteOrBuilder {
    String getClosedTime();

    ByteString getClosedTimeBytes();

    String getCreateTime();

    ByteString getCreateTimeBytes();

    RideStatusUpdate.Status getCurrentStatus();

    int getCurrentStatusValue();

    boolean getIsRideLocationAvailable();

    String getLastUpdateTime();

    ByteString getLastUpdateTimeBytes();

    RideStatusUpdate getPrevStatuses(int i);

    int getPrevStatusesCount();

    List<RideStatusUpdate> getPrevStatusesList();
}
