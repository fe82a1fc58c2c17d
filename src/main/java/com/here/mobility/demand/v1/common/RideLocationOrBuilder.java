package com.here.mobility.demand.v1.common;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Read access shared by RideLocation and its Builder, so code can inspect either one without
 * building.
 */
public interface RideLocationOrBuilder extends o0 {
    String getEstimatedDropoffTime();

    j_2 getEstimatedDropoffTimeBytes();

    String getEstimatedPickupTime();

    j_2 getEstimatedPickupTimeBytes();

    String getLastUpdateTime();

    j_2 getLastUpdateTimeBytes();

    Point getVehicleLocation();

    boolean hasVehicleLocation();
}
