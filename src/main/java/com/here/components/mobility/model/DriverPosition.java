/*
 * Pairs a ride id with the driver's latest known coordinate, which may be null when no position is
 * available. toString prints both fields.
 */
package com.here.components.mobility.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;

public class DriverPosition {

    /**
     * Identifies which ride this position update belongs to, and is non-null per its annotation.
     */
    @NonNull
    public String m_rideId;

    @Nullable
    public GeoCoordinate m_currentPosition;

    public DriverPosition(@NonNull final String rideId,
                          @Nullable final GeoCoordinate currentPosition) {
        m_rideId = rideId;
        m_currentPosition = currentPosition;
    }

    @Nullable
    public GeoCoordinate getCurrentPosition() {
        return m_currentPosition;
    }

    @NonNull
    public String getRideId() {
        return m_rideId;
    }

    @Override
    public String toString() {
        return "DriverPosition{"
                + "m_rideId='" + m_rideId + '\''
                + ", m_currentPosition=" + m_currentPosition
                + '}';
    }
}
