package com.here.mobility.sdk.demand;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.here.mobility.sdk.core.geo.LatLng;

/**
 * Ride location containing rideId, the vehicle location and
 * updated expected pick-up and drop-off times
 */
@AutoValue
public abstract class RideLocation implements Parcelable {
    /**
     * Identifier for ride
     */
    @NonNull
    public abstract String getRideId();


    /**
     * Vehicle location
     */
    @Nullable
    public abstract LatLng getVehicleLocation();

    /**
     * Time for the vehicle to reach passenger, in UNIX epoch seconds.
     *
     * Note: Field will be removed in upcoming releases, use {@link #getEstimatedPickupTimeSeconds()} instead.
     */
    @Deprecated
    @Nullable
    public abstract Long getEstimatedPickupTime();

    /**
     * Time for the vehicle to drop off the passenger, in UNIX epoch seconds.
     *
     * Note: Field will be removed in upcoming releases, use {@link #getEstimatedDropOffTimeSeconds()} instead.
     */
    @Deprecated
    @Nullable
    public abstract Long getEstimatedDropOffTime();

    /**
     * Time for the vehicle to drop off the passenger, in seconds from location.
     *
     */
    @Nullable
    public abstract Integer getEstimatedDropOffTimeSeconds();

    /**
     * Time for the vehicle to reach passenger, in seconds from location.
     *
     */
    @Nullable
    public abstract Integer getEstimatedPickupTimeSeconds();

    /**
     * Time when location was last updated, in Unix epoch milliseconds.
     */
    @NonNull
    public abstract Long getLastUpdateTime();

    /**
     * Creates Ride Location
     *
     * @param rideId The identifier for the ride.
     * @param vehicleLocation Coordinate of vehicle current location.
     * @param estimatedPickupTime Time for the vehicle to reach passenger, in UNIX epoch seconds. Note: Field will be removed in upcoming releases.
     * @param estimatedDropOffTime Time for the vehicle to drop off the passenger, in UNIX epoch seconds. Note: Field will be removed in upcoming releases.
     * @param estimatedDropOffTimeSeconds Time for the vehicle to drop off the passenger, in seconds from location.
     * @param estimatedPickupTimeSeconds Time for the vehicle to reach passenger, in seconds from location.
     * @param lastUpdateTime Time when location was last updated, in Unix epoch milliseconds.
     */
    @SuppressWarnings("deprecation")
    @NonNull
    public static RideLocation create(
            @NonNull String rideId,
            @Nullable LatLng vehicleLocation,
            @Nullable Long estimatedPickupTime,
            @Nullable Long estimatedDropOffTime,
            @Nullable Integer estimatedDropOffTimeSeconds,
            @Nullable Integer estimatedPickupTimeSeconds,
            @NonNull Long lastUpdateTime
    ) {
        // Three time units meet here. The deprecated fields are absolute epoch seconds, the
        // Seconds fields are relative counts, and lastUpdateTime is epoch milliseconds. For a
        // pickup five minutes away, estimatedPickupTimeSeconds is 300. Divide lastUpdateTime by
        // 1000 before comparing it with the deprecated fields. Only rideId and lastUpdateTime are
        // required, and null for either throws in the generated constructor. Arguments are
        // positional, so the two Integer and two Long values can be swapped without a compile
        // error.
        return new AutoValue_RideLocation(
                rideId,
                vehicleLocation,
                estimatedPickupTime,
                estimatedDropOffTime,
                estimatedPickupTimeSeconds,
                estimatedDropOffTimeSeconds,
                lastUpdateTime
        );
    }

}
