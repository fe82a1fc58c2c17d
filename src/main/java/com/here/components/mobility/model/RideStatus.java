package com.here.components.mobility.model;

/**
 * Contains different states of a ride
 */
public enum RideStatus {
    /**
     * Only two states; none represents a finished or cancelled ride.
     */
    FUTURE,
    ONGOING
}
