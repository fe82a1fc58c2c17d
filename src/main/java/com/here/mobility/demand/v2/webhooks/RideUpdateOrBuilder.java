/*
 * Read-only accessors for a ride update with six optional parts. Each hasX method reports whether
 * that part is set, and the matching getX returns it. The rejection reason is a StringValue
 * wrapper, so an empty reason can be told apart from an unset one.
 */
package com.here.mobility.demand.v2.webhooks;

import com.here.mobility.demand.v2.common.CancellationInfo;
import com.here.mobility.demand.v2.common.Price;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.StringValue;

public interface RideUpdateOrBuilder extends
        MessageLiteOrBuilder {

    boolean hasStatusChange();

    StatusChange getStatusChange();

    boolean hasDriverVehicleDetails();

    DriverVehicleDetails getDriverVehicleDetails();

    boolean hasRejectionReason();

    StringValue getRejectionReason();

    boolean hasPrice();

    Price getPrice();

    boolean hasCancellationInfo();

    CancellationInfo getCancellationInfo();

    boolean hasEventMetadata();

    EventMetadata getEventMetadata();
}
