/*
 * Shared read-only view of DriverVehicleDetails and its Builder: the getters return defaults when
 * unset, and the has-methods report presence.
 */
package com.here.mobility.demand.v3.api;

import com.here.mobility.demand.v3.common.DriverDetails;
import com.here.mobility.demand.v3.common.VehicleDetails;

import com.google.protobuf.MessageLiteOrBuilder;

public interface DriverVehicleDetailsOrBuilder extends MessageLiteOrBuilder {
    DriverDetails getDriverDetails();

    VehicleDetails getVehicle();

    boolean hasDriverDetails();

    boolean hasVehicle();
}
