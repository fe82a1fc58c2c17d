package com.here.mobility.sdk.demand;

import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * A ride offer that can be booked by the user.
 */
public abstract class RideOffer implements Parcelable {

    /**
     * Ride offer transit mode type
     */
    public enum TransitType {
        /**
         * Each constant matches one concrete offer class and one Visitor method. A new transit
         * type needs a new visit overload, which forces every visitor to handle it.
         */
        TAXI,
        /**
         * PublicTransportRideOffer.create always sets this value.
         */
        PUBLIC_TRANSPORT
    }

    /**
     * @return Type of transit mode used in given offer.
     */
    @NonNull
    public abstract TransitType getType();


    /**
     * Implements visitor pattern for dispatching on the concrete ride offer type.
     *
     * @param visitor {@link Visitor} implementation containing methods with concrete ride offer type parameter
     * @param <T> Result type of the visitor
     * @return Result returned by the visitor for this offer
     */
    public abstract  <T> T accept(@NonNull Visitor<T> visitor);

    /**
     * Interface of helper class for visitor pattern.
     *
     * @param <T> Result type of the visitor
     */
    @SuppressWarnings("UnusedReturnValue")
    public interface Visitor<T> {
        /**
         * @param taxiRideOffer Taxi ride offer
         * @return Visitor result
         */
        T visit(@NonNull TaxiRideOffer taxiRideOffer);

        /**
         * @param publicTransportRideOffer Public transport ride offer
         * @return Visitor result
         */
        T visit(@NonNull PublicTransportRideOffer publicTransportRideOffer);
    }
}
