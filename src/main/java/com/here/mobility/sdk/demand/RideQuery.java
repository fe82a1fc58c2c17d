package com.here.mobility.sdk.demand;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

/**
 * A query for looking up rides.
 */
@AutoValue
public abstract class RideQuery implements Parcelable {
    /**
     * Filter on ride status
     */
    @Nullable
    public abstract StatusFilter getStatusFilter();

    /**
     * Defines the request sort order
     */
    @Nullable
    public abstract SortType getSortBy();

    /**
     * Limit result size to N results
     */
    @Nullable
    public abstract Integer getLimit();

    /**
     * The earliest update time to look for when sorting by updateTime
     */
    @Nullable
    public abstract Long getFromUpdateTime();

    /**
     * Create a new builder for creating a RideQuery.
     */
    @NonNull
    public static Builder builder() {
        // Every property is nullable, so build() succeeds with nothing set. A limit of 20 caps one
        // response at 20 rides. The from update time is documented as valid only with
        // UPDATE_TIME_ASC. Reuse the update time from the previous query so repeated queries skip
        // duplicate rides.
        return new $AutoValue_RideQuery.Builder();
    }

    /**
     * PAST and FUTURE split rides by time, ONGOING follows the status log, and ALL also returns
     * rejected rides.
     */
    public enum StatusFilter {
        /**
         * Past time period filter on ride status.  In the past, completed or cancelled rides.
         */
        PAST,

        /**
         * Future time period filter on ride status.  In the future or pre-booked, accepted, enroute, rides.
         */
        FUTURE,

        /**
         * Rides that are in progress, reflecting statuses from RideStatusLog.
         */
        ONGOING,

        /**
         * No filter on ride status.  All rides, including rejected.
         */
        ALL
    }

    /**
     * The CREATE_TIME orders leave out rides updated after the query was posted, so they suit
     * one-off listings. UPDATE_TIME_ASC is the order documented to work with the from update time
     * for repeated queries.
     */
    public enum SortType {

        /**
         * Sorts results by their ride update time, in ascending order starting with the earliest
         * updated timestamp to the most recent.
         */
        UPDATE_TIME_ASC,

        /**
         * Sorts results by their ride update time, in descending order starting with the most recent
         * updated timestamp to the oldest.
         */
        UPDATE_TIME_DESC,

        /**
         * Sorts results by their ride creation time, in ascending order starting with the oldest
         * timestamp to the most recent.
         *
         * This sort option is provided for supporting non-continuous mode and will not return rides
         * updated after the query was posted. For example, if an existing ride status is updated
         * before another similar query was posted that ride will be excluded from the results.
         */
        CREATE_TIME_ASC,

        /**
         * Sorts results by their ride create time, in descending order starting with the most recent
         * created timestamp to the oldest.
         *
         * This sort option is provided for supporting non-continuous mode and will not return rides
         * updated after the query was posted. For example, if an existing ride status is updated
         * before another similar query was posted that ride will be excluded from the results.
         */
        CREATE_TIME_DESC,
    }

    /**
     * Builder for ride query.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        /**
         * @param filter Filter on ride status
         * @return Base builder
         */
        @NonNull
        public abstract Builder setStatusFilter(@Nullable StatusFilter filter);
        /**
         * @param type Defines the request sort order
         * @return Base builder
         */
        @NonNull
        public abstract Builder setSortBy(@Nullable SortType type);
        /**
         * @param limit Limit result size to N results
         * @return Base builder
         */
        @NonNull
        public abstract Builder setLimit(@Nullable Integer limit);
        /**
         * @param fromUpdateTime This is only valid for SortType.UPDATE_TIME_ASC. The earliest update time value from the previous
         *        query will prevent re-querying duplicated rides
         * @return Base builder
         */
        @NonNull
        public abstract Builder setFromUpdateTime(@Nullable Long fromUpdateTime);
        /**
         * Create a new instance of RideQuery
         */
        @NonNull
        public abstract RideQuery build();
    }
}
