/*
 * Actions that a route section can represent.
 */
package com.here.components.routing;

import androidx.annotation.Nullable;

public enum TransitManeuverAction {
    TRANSIT,

    WALK,

    CHANGE,

    DRIVE_SHARED_CAR,

    RIDE_TAXI,
    STOPOVER;

    /**
     * True only for TRANSIT, DRIVE_SHARED_CAR and RIDE_TAXI; null, WALK, CHANGE and STOPOVER give
     * false.
     */
    public static boolean isTransportAction(@Nullable final TransitManeuverAction action) {
        return (action != null && (action == TransitManeuverAction.TRANSIT || action == DRIVE_SHARED_CAR || action == RIDE_TAXI));
    }
}
