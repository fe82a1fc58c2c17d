package com.here.mobility.sdk.demand;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.here.mobility.sdk.core.geo.LatLng;

/**
 * A ride is the end product of the {@code com.here.mobility.sdk.demand} library.
 * A Ride describes the itinerary of one user and all the other relevant information about
 * their booking.
 */
@AutoValue
public abstract class Ride implements Parcelable {
    /**
     * Unique identifier for the ride
     */
    @NonNull
    public abstract String getRideId();

    /**
     * Unique identifier of the user buying the ride
     */
    @NonNull
    public abstract String getUserId();

    /**
     * The description of the route being booked.
     */
    @NonNull
    public abstract RideWaypoints getRoute();

    /**
     * The user's intended time for pick-up, in UNIX epoch seconds.
     * Only used for prebooked rides.
     */
    @Nullable
    public abstract Long getPrebookPickupTime();

    /**
     * The pre-booking estimated price.
     */
    @Nullable
    public abstract PriceEstimate getBookingEstimatedPrice();

    /**
     *Waypoint with adjusted to vehicle accessible position for confirmed (in ACCEPTED/DRIVERASSIGNED) ride
     * Note: Field will be removed in upcoming releases.
     */
    @Deprecated
    @NonNull
    public abstract LatLng getConfirmedPickupPoint();

    /**
     * Constraints of the booking.
     */
    @NonNull
    public abstract BookingConstraints getConstraints();

    /**
     * An empty RideStatusLog is returned when the ride status is UNKNOWN.
     *
     * @see RideStatusLog
     */
    @NonNull
    public abstract RideStatusLog getStatusLog();

    /**
     * One or more identifier that was used to book this ride.
     */
    @NonNull
    public abstract Supplier getSupplier();

    /**
     * Required: the generated constructor rejects null, so a ride always carries passenger
     * details.
     */
    @NonNull
    public abstract PassengerDetails getPassenger();

    /**
     * Free text from the user, and null when no note was given.
     */
    @Nullable
    public abstract String getPassengerNote();

    /**
     * @return The details of the driver, null if no driver has been assigned.
     */
    @Nullable
    public abstract DriverDetails getDriver();

    /**
     * @return The details of the vehicle, null if no vehicle has been assigned.
     */
    @Nullable
    public abstract Vehicle getVehicle();

    /**
     * Required even for a ride that was never cancelled, while getCancellationInfo() may be null.
     */
    @NonNull
    public abstract CancellationPolicy getCancellationPolicy();

    /**
     * @return The details of the ride cancellation, null if ride is not cancelled.
     */
    @Nullable
    public abstract CancellationInfo getCancellationInfo();

    /**
     * The final price for the ride.
     */
    @Nullable
    public abstract Price getPrice();

    /**
     * @return The payment flow instructions, null if the ride has not been accepted by supplier or payment type in ride booking was not set.
     */
    @Nullable
    public abstract PaymentFlow getPaymentFlow();

    /**
     * Construct a new Ride object
     *
     * @param rideId UUID of the ride
     * @param userId UUID of the user
     * @param route  The description of the route being booked.
     * @param prebookPickupTime The user's intended time for pick-up, in UNIX epoch seconds. Only used for prebooked rides.
     * @param estimatedPrice The pre-booking estimated price.
     * @param constraints Constraints of the booking.
     * @param statusLog An empty RideStatusLog is returned when the ride status is UNKNOWN.
     * @param supplier One or more identifier that was used to book this ride.
     * @param passenger See {@link PassengerDetails}
     * @param passengerNote a free text note provided by the user
     * @param driver The details of the driver, null if no driver has been assigned.
     * @param vehicle The details of the vehicle, null if no vehicle has been assigned.
     * @param cancellationPolicy Describes used policy and cancellation fees for given ride
     * @param cancellationInfo General information about ride cancellation (if applicable)
     * @param finalPrice The final price for the ride (when ride is fulfilled).
     * @param confirmedPickupPoint Vehicle accessible pickup position for a confirmed ride.
     * @param paymentFlow flow to be used in order to start payment for this ride, null if the ride has not been accepted by supplier. Presence of the field doesn't mandate that there will be a payment involved
     */
    @SuppressWarnings("deprecation")
    @NonNull
    public static Ride create(
            @NonNull String rideId,
            @NonNull String userId,
            @NonNull RideWaypoints route,
            @Nullable Long prebookPickupTime,
            @Nullable PriceEstimate estimatedPrice,
            @NonNull BookingConstraints constraints,
            @NonNull RideStatusLog statusLog,
            @NonNull Supplier supplier,
            @NonNull PassengerDetails passenger,
            @Nullable String passengerNote,
            @Nullable DriverDetails driver,
            @Nullable Vehicle vehicle,
            @NonNull CancellationPolicy cancellationPolicy,
            @Nullable CancellationInfo cancellationInfo,
            @Nullable Price finalPrice,
            @NonNull LatLng confirmedPickupPoint,
            @Nullable PaymentFlow paymentFlow
    )
    {
        // Values go into the generated constructor by position, so their order must follow its
        // property order rather than the parameters above. A wrong order can silently swap
        // same-typed fields. Non-null parameters are checked here and throw NullPointerException.
        // The booking estimate is a PriceEstimate, the final price a plain Price, and the prebook
        // pickup time is in epoch seconds. The deprecated pickup point is still required, hence
        // the suppressed warning.
        return new AutoValue_Ride(
                rideId,
                userId,
                route,
                prebookPickupTime,
                estimatedPrice,
                constraints,
                statusLog,
                supplier,
                passenger,
                passengerNote,
                driver,
                vehicle,
                cancellationPolicy,
                cancellationInfo,
                finalPrice,
                confirmedPickupPoint,
                paymentFlow
        );
    }
}
