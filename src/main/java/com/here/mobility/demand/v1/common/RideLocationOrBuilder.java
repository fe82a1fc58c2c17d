/*
 * Read-only accessors shared by RideLocation and its Builder, so code can read a built message or
 * one still being built through a single type.
 */
package com.here.mobility.demand.v1.common;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface RideLocationOrBuilder extends MessageLiteOrBuilder {
    String getEstimatedDropoffTime();

    ByteString getEstimatedDropoffTimeBytes();

    String getEstimatedPickupTime();

    ByteString getEstimatedPickupTimeBytes();

    String getLastUpdateTime();

    ByteString getLastUpdateTimeBytes();

    Point getVehicleLocation();

    /**
     * Tells an unset vehicle location apart from one set to an empty Point.
     */
    boolean hasVehicleLocation();
}
