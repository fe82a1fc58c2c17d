package com.here.mobility.demand.v3.common;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

/**
 * Read accessors for a taxi ride. Each message-typed field pairs a getter with a has method, and
 * only the has method tells an unset field from one that holds an empty message. String and enum
 * fields have no has method, so an unset value there cannot be told apart from its default. Each
 * string field also has a Bytes method, which returns the same field as m instead of String. Enum
 * fields come in pairs. The Value method gives the stored number, and the other maps that number
 * to a constant of PaymentFlow or TaxiRide.BookingType. The full and short ride tracker URLs are
 * two separate fields, and each is read on its own. There are no setters here, so code that takes
 * this type can read a ride but not change it.
 */
public interface TaxiRideOrBuilder extends MessageLiteOrBuilder {

    /**
     * <pre>
     * The unique identifier of the taxi ride.
     * </pre>
     */
    String getRideId();

    /**
     * <pre>
     * The unique identifier of the taxi ride.
     * </pre>
     */
    ByteString getRideIdBytes();

    /**
     * <pre>
     * The requested route.
     * </pre>
     */
    OffersRequestRoute getRequestedRoute();

    /**
     * <pre>
     * The requested route.
     * </pre>
     */
    boolean hasRequestedRoute();

    /**
     * <pre>
     * The confirmed route.
     * </pre>
     */
    TaxiRideRoute getConfirmedRoute();

    /**
     * <pre>
     * The confirmed route.
     * </pre>
     */
    boolean hasConfirmedRoute();

    /**
     * <pre>
     * Estimated cost/price of the trip.
     * </pre>
     */
    PriceEstimate getEstimatedPrice();

    /**
     * <pre>
     * Estimated cost/price of the trip.
     * </pre>
     */
    boolean hasEstimatedPrice();

    /**
     * <pre>
     * Ride status log.
     * </pre>
     */
    TaxiRideStatusLog getStatusLog();

    /**
     * <pre>
     * Ride status log.
     * </pre>
     */
    boolean hasStatusLog();

    /**
     * <pre>
     * The numeric value of the current type of payment.
     * </pre>
     */
    int getPaymentFlowValue();

    /**
     * <pre>
     * The current type of payment.
     * </pre>
     */
    PaymentFlow getPaymentFlow();

    /**
     * <pre>
     * The supplier's information.
     * </pre>
     */
    Supplier getSupplier();

    /**
     * <pre>
     * The supplier's information.
     * </pre>
     */
    boolean hasSupplier();

    /**
     * <pre>
     * The user's preferences for the request.
     * </pre>
     */
    TaxiOfferPreferences getTaxiOfferPreferences();

    /**
     * <pre>
     * The user's preferences for the request.
     * </pre>
     */
    boolean hasTaxiOfferPreferences();

    /**
     * <pre>
     * Updated price of the trip.
     * </pre>
     */
    RidePrice getUpdatedPrice();

    /**
     * <pre>
     * Updated price of the trip.
     * </pre>
     */
    boolean hasUpdatedPrice();

    /**
     * <pre>
     * Details of the driver.
     * </pre>
     */
    DriverDetails getDriver();

    /**
     * <pre>
     * Details of the driver.
     * </pre>
     */
    boolean hasDriver();

    /**
     * <pre>
     * The vehicle details.
     * </pre>
     */
    VehicleDetails getVehicle();

    /**
     * <pre>
     * The vehicle details.
     * </pre>
     */
    boolean hasVehicle();

    /**
     * <pre>
     * Information about the passenger.
     * </pre>
     */
    PassengerDetails getPassenger();

    /**
     * <pre>
     * Information about the passenger.
     * </pre>
     */
    boolean hasPassenger();

    /**
     * <pre>
     * The requested pickup time.
     * </pre>
     */
    String getRequestedPickupTime();

    /**
     * <pre>
     * The requested pickup time.
     * </pre>
     */
    ByteString getRequestedPickupTimeBytes();

    /**
     * <pre>
     * The pickup timezone.
     * </pre>
     */
    String getPickupTimezone();

    /**
     * <pre>
     * The pickup timezone.
     * </pre>
     */
    ByteString getPickupTimezoneBytes();

    /**
     * <pre>
     * The numeric value of the booking type of the ride.
     * </pre>
     */
    int getBookingTypeValue();

    /**
     * <pre>
     * The booking type of the ride.
     * </pre>
     */
    TaxiRide.BookingType getBookingType();

    /**
     * <pre>
     * Information about the ETA (estimated time of arrival).
     * </pre>
     */
    TaxiRideETA getEtaInfo();

    /**
     * <pre>
     * Information about the ETA (estimated time of arrival).
     * </pre>
     */
    boolean hasEtaInfo();

    /**
     * <pre>
     * Location information of the vehicle.
     * </pre>
     */
    TaxiRideVehicleLocation getVehicleLocationInfo();

    /**
     * <pre>
     * Location information of the vehicle.
     * </pre>
     */
    boolean hasVehicleLocationInfo();

    /**
     * <pre>
     * The cancellation information.
     * </pre>
     */
    TaxiRideCancellationInfo getCancellationInfo();

    /**
     * <pre>
     * The cancellation information.
     * </pre>
     */
    boolean hasCancellationInfo();

    /**
     * <pre>
     * The cancellation policy.
     * </pre>
     */
    CancellationPolicy getCancellationPolicy();

    /**
     * <pre>
     * The cancellation policy.
     * </pre>
     */
    boolean hasCancellationPolicy();

    /**
     * <pre>
     * The ride tracker URL.
     * </pre>
     */
    String getRideTrackerUrl();

    /**
     * <pre>
     * The ride tracker URL.
     * </pre>
     */
    ByteString getRideTrackerUrlBytes();

    /**
     * <pre>
     * The short ride tracker URL.
     * </pre>
     */
    String getRideTrackerShortUrl();

    /**
     * <pre>
     * The short ride tracker URL.
     * </pre>
     */
    ByteString getRideTrackerShortUrlBytes();
}
