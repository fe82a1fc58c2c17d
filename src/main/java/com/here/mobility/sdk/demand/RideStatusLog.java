package com.here.mobility.sdk.demand;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.List;

/**
 * Represents a log of all the statuses reached by a ride.
 *
 * @see Ride
 */
@AutoValue
public abstract class RideStatusLog implements Parcelable {

    /**
     * The rides current status.
     */
    public enum Status {
        /**
         * A ride has been created but not confirmed yet.
         */
        PROCESSING,
        /**
         * A ride has been cancelled by the supplier.
         */
        REJECTED,
        /**
         * A ride has been accepted.
         */
        ACCEPTED,
        /**
         * A driver has been assigned.
         */
        DRIVER_ASSIGNED,
        /**
         * A driver is on its way.
         */
        DRIVER_EN_ROUTE,
        /**
         * A driver has arrived at pickup location.
         */
        AT_PICKUP,
        /**
         * A user is on board.
         */
        PASSENGER_ON_BOARD,
        /**
         * A driver has arrived at drop off location.
         */
        AT_DROP_OFF,
        /**
         * A ride has been completed.
         */
        COMPLETED,
        /**
         * A ride has been cancelled by the supplier or the user.
         */
        CANCELLED,
        /**
         * A ride encountered an unrecoverable failure.
         */
        FAILURE,
        /**
         * A ride has an unknown status.
         */
        UNRECOGNIZED
    }

    /**
     * The reason details for the ride current status.
     */
    public enum StatusReasonCode {
        /**
         * Payment failed due to technical error, security exception, illegal state.
         */
        REJECTED_PAYMENT_TECHNICAL_ERROR,
        /**
         * Payment failed due to rejected payment method (eg. expired card, rejected by bank etc.).
         */
        REJECTED_PAYMENT_REJECTED_PAY_METHOD,
        /**
         * Payment failed due to rejected transaction (eg. Insufficient funds).
         */
        REJECTED_PAYMENT_REJECTED_TRANSACTION,
        /**
         * Supplier declined ride request.
         */
        REJECTED_SUPPLIER_DECLINED
    }

    /**
     * An entry in the status log.
     */
    @AutoValue
    public abstract static class Record implements Parcelable {

        /**
         * @return The status
         */
        @NonNull
        public abstract Status getStatus();

        /**
         * @return Timestamp in UNIX epoch milliseconds when this status was first reached.
         */
        public abstract long getTimestamp();


        /**
         * Constructor for a new status log record.
         */
        public static Record create(@NonNull Status status, long timestamp) {
            // The timestamp is primitive epoch milliseconds and cannot be null. A null status
            // throws in the generated constructor.
            return new AutoValue_RideStatusLog_Record(status, timestamp);
        }
    }

    /**
     * @return true if a ride is currently active and RideLocation is likely to be available (DRIVER_ASSIGNED, DRIVER_EN_ROUTE, AT_PICKUP, PASSENGER_ON_BOARD)
     */
    public abstract boolean isRideLocationAvailable();

    /**
     * @return The current status.
     */
    @NonNull
    public abstract Status getCurrentStatus();

    /**
     * @return The current status reason code if any.
     */
    @Nullable
    public abstract StatusReasonCode getCurrentStatusReasonCode();

    /**
     * @return Timestamp in UNIX epoch seconds when the current status was first reached.
     */
    public abstract long getCreateTime();

    /**
     * @return Timestamp in UNIX epoch milliseconds when the current status was last updated.
     */
    public abstract long getLastUpdateTime();

    /**
     * @return Timestamp in UNIX epoch milliseconds when the ride was closed.
     */
    @Nullable
    public abstract Long getClosedTime();

    /**
     * @return List of status, timestamp till the current status, including the current status
     */
    @NonNull
    public abstract List<Record> getPreviousStatuses();

    /**
     * This constructor is exposed to allow testing.
     *
     * @param isRideLocationAvailable true if a ride is currently active and RideLocation is likely to be available (DRIVER_ASSIGNED, DRIVER_EN_ROUTE, AT_PICKUP, PASSENGER_ON_BOARD)
     * @param currentStatus The current status (see RideStatusLog.Status).
     * @param currentStatusReasonCode The current status reason code if any, or null (see RideStatusLog.StatusReasonCode).
     * @param createTime Timestamp in UNIX epoch seconds when the current status was first reached.
     * @param lastUpdateTime Timestamp in UNIX epoch milliseconds when the current status was last updated.
     * @param closedTime Timestamp in UNIX epoch milliseconds when the ride was closed.
     * @param previousStatuses List of status, timestamp since last update.
     */
    public static RideStatusLog create(
            long createTime, long lastUpdateTime,
            @Nullable Long closedTime,
            boolean isRideLocationAvailable,
            @NonNull Status currentStatus,
            @Nullable StatusReasonCode currentStatusReasonCode,
            @NonNull List<Record> previousStatuses
    ) {
        // Values are passed by position into the generated constructor, so keep this order in step
        // with its property order when adding fields. createTime is epoch seconds, while
        // lastUpdateTime and closedTime are milliseconds: a createTime of 100 and a lastUpdateTime
        // of 160000 are 60 seconds apart. isRideLocationAvailable is stored as passed, not derived
        // from currentStatus, so callers must keep it in line with the active statuses.
        // previousStatuses must be non-null but may be empty, and the reason code may be null.
        return new AutoValue_RideStatusLog(
                lastUpdateTime,
                createTime,
                closedTime,
                isRideLocationAvailable,
                currentStatus,
                currentStatusReasonCode,
                previousStatuses
        );
    }
}
