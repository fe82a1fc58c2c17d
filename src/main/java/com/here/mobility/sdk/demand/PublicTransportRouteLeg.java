package com.here.mobility.sdk.demand;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

/**
 * Single leg comprising public transport route.
 */
@AutoValue
public abstract class PublicTransportRouteLeg implements Parcelable {
    /**
     * Public transport mode (train type or other transport modes)
     */
    @NonNull
    public abstract TransportMode getTransportMode();

    /**
     * Leg arrival time (if leg ends on public transport mode/stop).
     * Please note this value might not be available under certain circumstances and might be accurate to within some tolerance range.
     * In case when it's not available it will be left as null.
     */
    @Nullable
    public abstract Long getEstimatedArrivalTime();

    /**
     * Leg departure time (if leg starts on public transport mode/stop).
     * Please note this value might not be available under certain circumstances and might be accurate to within some tolerance range.
     * In case when it's not available it will be left as null.
     */
    @Nullable
    public abstract Long getEstimatedDepartureTime();

    /**
     * Public transport mode (bus/train) name.
     */
    @Nullable
    public abstract String getLineName();

    /**
     * Operator name.
     */
    @Nullable
    public abstract String getOperatorName();

    /**
     * Leg start point.
     */
    @NonNull
    public abstract Waypoint getOrigin();

    /**
     * Estimated leg duration, in ms
     */
    @Nullable
    public abstract Long getEstimatedDurationMs();

    /**
     * Leg finish point.
     */
    @NonNull
    public abstract Waypoint getDestination();

    /**
     * Leg length, in kilometers.
     */
    @Nullable
    public abstract Long getLength();

    /**
     * Creates PublicTransportRouteLeg object.
     * @param transportMode Public transport mode (train type or other transport modes)
     * @param estimatedArrivalTime leg arrival time
     * @param estimatedDepartureTime leg departure time
     * @param lineName public transport mode (bus/train) name
     * @param operatorName operator name
     * @param origin leg start point
     * @param estimatedDurationMs estimated leg duration, in ms
     * @param destination leg finish point
     * @param length leg length, in kilometers.
     */
    @NonNull
    public static PublicTransportRouteLeg create(
            @NonNull TransportMode transportMode,
            @Nullable Long estimatedArrivalTime,
            @Nullable Long estimatedDepartureTime,
            @Nullable String lineName,
            @Nullable String operatorName,
            @NonNull Waypoint origin,
            @Nullable Long estimatedDurationMs,
            @NonNull Waypoint destination,
            @Nullable Long length
    ) {
        // Arguments are positional, and several share the type Long, so swapping arrival,
        // departure, duration or length still compiles. Only transport mode, origin and
        // destination are required. Length is whole kilometres, so a 0.6 km leg cannot be stored
        // exactly.
        return new AutoValue_PublicTransportRouteLeg(
                transportMode, estimatedDurationMs, length,
                lineName, operatorName, origin, estimatedDepartureTime, destination, estimatedArrivalTime
        );
    }

    /**
     * Public transport mode enumeration.
     */
    public enum TransportMode {
        /**
         * UNKNOWN is kept apart from the concrete modes below, so code that switches on this enum
         * should keep a branch for it.
         */
        UNKNOWN,
        HIGH_SPEED_TRAIN,
        INTERCITY_TRAIN,
        INTER_REGIONAL_TRAIN,
        REGIONAL_TRAIN,
        CITY_TRAIN,
        BUS,
        FERRY,
        SUBWAY,
        LIGHT_RAIL,
        PRIVATE_BUS,
        INCLINED,
        AERIAL,
        BUS_RAPID,
        MONORAIL,
        /**
         * WALK is a leg mode too, so a route's legs can include walking between stops. Add new
         * modes at the end so the ordinal() values of existing ones stay the same.
         */
        WALK
    }
}
