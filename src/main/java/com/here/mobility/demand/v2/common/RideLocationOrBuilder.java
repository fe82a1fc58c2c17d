package com.here.mobility.demand.v2.common;

import f.g.e.j_2;
import f.g.e.o0;
import f.g.e.w0;

/**
 * Read view shared by the ride-location message and its builder.
 */
public interface RideLocationOrBuilder extends o0 {
    long getEstimatedDropoffTimeMs();

    w0 getEstimatedDropoffTimeSeconds();

    long getEstimatedPickupTimeMs();

    w0 getEstimatedPickupTimeSeconds();

    long getLastUpdateTimeMs();

    String getRideId();

    j_2 getRideIdBytes();

    Point getVehicleLocation();

    /**
     * Only the w0 and Point fields have has-methods; the long and String getters cannot signal
     * absence.
     */
    boolean hasEstimatedDropoffTimeSeconds();

    boolean hasEstimatedPickupTimeSeconds();

    boolean hasVehicleLocation();
}
