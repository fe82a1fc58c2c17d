/*
 * Maps the current status in a ride's status log onto the component's own MobilityStatus values,
 * one case per known status, so that callers such as the ride mapping in RideSerialization work
 * with MobilityStatus rather than the SDK enum.
 */
package com.here.components.mobility.notification;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.demand.RideStatusLog;

public class MobilityStatusUtil {

    @NonNull
    public static MobilityStatus translate(@NonNull RideStatusLog rideStatusLog) {
        RideStatusLog.Status tripStatus = rideStatusLog.getCurrentStatus();

        // Any status not listed below falls through to UNRECOGNIZED instead of failing; a null
        // status would make this enum switch throw NullPointerException.
        switch (tripStatus) {
            case PROCESSING: return MobilityStatus.PROCESSING;
            case REJECTED: return MobilityStatus.REJECTED;
            case ACCEPTED: return MobilityStatus.ACCEPTED;
            case DRIVER_ASSIGNED: return MobilityStatus.DRIVER_ASSIGNED;
            case DRIVER_EN_ROUTE: return MobilityStatus.DRIVER_EN_ROUTE;
            case AT_PICKUP: return MobilityStatus.AT_PICKUP;
            case PASSENGER_ON_BOARD: return MobilityStatus.PASSENGER_ON_BOARD;
            case AT_DROP_OFF: return MobilityStatus.AT_DROP_OFF;
            case COMPLETED: return MobilityStatus.COMPLETED;
            case CANCELLED: return MobilityStatus.CANCELLED;
            default: return MobilityStatus.UNRECOGNIZED;
        }
    }
}
