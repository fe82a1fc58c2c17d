/*
 * Wraps the ride details for a status update together with an optional driver position. The
 * one-argument constructor is for updates that carry only ride details, and it leaves the position
 * null.
 */
package com.here.components.mobility.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RideNotification {

    /**
     * Null when the update carries no driver location.
     */
    @Nullable
    public DriverPosition m_driverPosition;

    @NonNull
    public RideDetails m_rideDetails;

    public RideNotification(@Nullable final DriverPosition driverPosition,
                            @NonNull final RideDetails rideDetails) {
        m_driverPosition = driverPosition;
        m_rideDetails = rideDetails;
    }

    public RideNotification(@NonNull final RideDetails rideDetails) {
        this(null, rideDetails);
    }

    @Nullable
    public DriverPosition getDriverPosition() {
        return m_driverPosition;
    }

    @NonNull
    public RideDetails getRideDetails() {
        return m_rideDetails;
    }

    @Override
    public String toString() {
        return "RideNotification{"
                + "m_driverPosition=" + m_driverPosition
                + ", m_rideDetails=" + m_rideDetails
                + '}';
    }
}
