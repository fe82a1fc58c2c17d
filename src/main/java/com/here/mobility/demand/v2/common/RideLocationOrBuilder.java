/*
 * Declares read access to a ride's location state: ride id, vehicle point, last update time, and
 * pickup and dropoff estimates given both as milliseconds and as optional seconds wrappers, each
 * wrapper with a has-check.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.UInt32Value;

public interface RideLocationOrBuilder extends MessageLiteOrBuilder {
    long getEstimatedDropoffTimeMs();

    UInt32Value getEstimatedDropoffTimeSeconds();

    long getEstimatedPickupTimeMs();

    UInt32Value getEstimatedPickupTimeSeconds();

    long getLastUpdateTimeMs();

    String getRideId();

    ByteString getRideIdBytes();

    Point getVehicleLocation();

    boolean hasEstimatedDropoffTimeSeconds();

    boolean hasEstimatedPickupTimeSeconds();

    boolean hasVehicleLocation();
}
