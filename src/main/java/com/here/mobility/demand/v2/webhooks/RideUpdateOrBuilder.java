package com.here.mobility.demand.v2.webhooks;

import com.here.mobility.demand.v2.common.CancellationInfo;
import com.here.mobility.demand.v2.common.Price;

import f.g.e.o0;
import f.g.e.s0;

/**
 * Every field here is paired with a has-method, which tells an unset field apart from one set to
 * its default.
 */
public interface RideUpdateOrBuilder extends
        o0 {

    boolean hasStatusChange();

    StatusChange getStatusChange();

    boolean hasDriverVehicleDetails();

    DriverVehicleDetails getDriverVehicleDetails();

    boolean hasRejectionReason();

    s0 getRejectionReason();

    boolean hasPrice();

    Price getPrice();

    boolean hasCancellationInfo();

    CancellationInfo getCancellationInfo();

    boolean hasEventMetadata();

    EventMetadata getEventMetadata();
}
