package com.here.mobility.sdk.demand;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds the properties shared by all offers. AutoValue subclasses implement them, and each
 * subclass factory fixes getType(). Durations come in two units: a 90 second ride has
 * estimatedDurationMs 90000 and estimatedRideDurationSeconds 90. The deprecated pickup and
 * drop-off getters are absolute epoch seconds, while getEstimatedPickupTimeSeconds() is a relative
 * count. Every estimate is nullable; only type and route are required.
 */
public abstract class RideOfferBase extends RideOffer implements Parcelable {
    /**
     * Type of transit mode used in given offer.
     */
    @NonNull
    @Override
    public abstract TransitType getType();

    /**
     * The description of the source ride request used to obtain the ride offer
     */
    @NonNull
    public abstract RideWaypoints getRoute();

    /**
     * Time for the vehicle to deliver passenger to dropoff location based on this ride offer.
     * If offer is only related to pickup, value will be empty.
     *
     * Note: Field will be removed in upcoming releases, use {@link #getEstimatedRideDurationSeconds()} instead.
     */
    @Deprecated
    @Nullable
    public abstract Long getEstimatedDropOffTime();

    /**
     * Time for this ride duration.
     * If offer is only related to pickup, value will be empty.
     *
     * Time duration from estimatedPickupTime to estimatedDropTime will be equivalent to estimatedDurationMs.
     * Note: For TaxiRideOffer EstimatedRideDurationSeconds represent duration between pickup and dropoff, for PublicTransportRideOffer
     * this is not the case, as upon alighting your ETA may change due to multiple factors: transfers need to be made, traffic accidents may occur, etc.
     */
    @Nullable
    public abstract Long getEstimatedDurationMs();

    /**
     * Time for the vehicle to reach passenger, in UNIX epoch seconds.
     *
     * Note: Field will be removed in upcoming releases, use {@link #getEstimatedPickupTimeSeconds()} instead.
     */
    @Deprecated
    @Nullable
    public abstract Long getEstimatedPickupTime();

    /**
     * Time for the vehicle to reach passenger, in seconds from offer.
     */
    @Nullable
    public abstract Integer getEstimatedPickupTimeSeconds();

    /**
     * Time for ride duration in seconds.
     *
     * Time duration from {@link #getEstimatedPickupTime()} to {@link #getEstimatedDropOffTime()} will be equivalent to estimatedDurationMs.
     * Note: For TaxiRideOffer EstimatedRideDurationSeconds represent duration between pickup and dropoff, for PublicTransportRideOffer
     * this is not the case, as upon alighting your ETA may change due to multiple factors: transfers need to be made, traffic accidents may occur, etc.
     */
    @Nullable
    public abstract Integer getEstimatedRideDurationSeconds();

    /**
     * The estimated final price for this offer.
     */
    @Nullable
    public abstract PriceEstimate getEstimatedPrice();

    /**
     * The types of payment accepted for this offer.
     */
    @Nullable
    public abstract PaymentTypeFilter getPaymentTypes();

}
