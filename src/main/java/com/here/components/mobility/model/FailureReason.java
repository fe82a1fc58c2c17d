package com.here.components.mobility.model;

/**
 * Defines the reason a certain request failed.
 */
public interface FailureReason {

    /**
     * This interface declares no methods and serves only to group the failure enums for each kind
     * of request.
     */
    enum Canceling {
        /**
         * Cancelling a ride is not allowed by a mobility supplier
         */
        NOT_ALLOWED,

        /**
         * A general error has occurred when cancelling a ride.
         * The request may have been invalid or any another reason not listed above.
         */
        UNKNOWN
    }

    /**
     * OVERLAP_NOW and OVERLAP_PREBOOK differ only in whether the clashing ride is ongoing or
     * pre-booked.
     */
    enum Booking {

        /**
         * A general error has occurred when booking a ride.
         * The request may have been invalid or any another reason not listed above.
         */
        UNKNOWN,

        /**
         * When a date/time has been provided for the request that expired.
         * For eg. user might try to book any ride before the current time
         */
        EXPIRED,

        /**
         * User tried to book a pre-booked ride where the pickup time overlapped with
         * an ongoing ride.
         */
        OVERLAP_NOW,

        /**
         * User tried to book a pre-booked ride where the pickup time overlapped with
         * another pre-booked(future) ride.
         */
        OVERLAP_PREBOOK
    }
}
