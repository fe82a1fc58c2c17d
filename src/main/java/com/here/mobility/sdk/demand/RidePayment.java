package com.here.mobility.sdk.demand;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

/**
 * Payment record for one ride. Only rideId and status are required. Fare, final price and pay
 * method are all nullable, so readers must check each before use.
 */
@AutoValue
public abstract class RidePayment implements Parcelable {

    /**
     * The status of the payment.
     */
    public enum PaymentStatus {
        /**
         * Payment for this ride hasn't started yet
         */
        UNKNOWN,
        /**
         * The payment for the ride was initialized by the financial institution
         */
        PENDING,
        /**
         * The payment for the ride was completed successfully.
         */
        COMPLETED,
        /**
         * The payment for the ride was cancelled.
         */
        CANCELLED,
        /**
         * The payment for the ride failed due to connectivity issues
         */
        FAILED_TECHNICAL,
        /**
         * The payment failed due to rejected transaction
         */
        FAILED_REJECTED_TRANSACTION,
        /**
         * The payment failed due to rejected pay method.
         */
        FAILED_REJECTED_PAY_METHOD
    }

    /**
     * Details about the fare of this ride.
     */
    @Nullable
    public abstract Fare getFare();

    /**
     * The final price of the ride.
     */
    @Nullable
    public abstract Price getFinalPrice();

    /**
     * Details about the pay method of this ride.
     */
    @Nullable
    public abstract PayMethod getPayMethod();

    /**
     * The identifier of the ride.
     */
    @NonNull
    public abstract String getRideId();

    /**
     * The status of the payment.
     */
    @NonNull
    public abstract PaymentStatus getPaymentStatus();

    /**
     * Creates a RidePayment.
     *
     * @param fare the details about the fare of the ride.
     * @param finalPrice the final price of the ride.
     * @param payMethod the details about the pay method of this ride.
     * @param rideId the unique identifier of the ride.
     * @param status the status of the payment.
     */
    public static RidePayment create(@Nullable Fare fare, @Nullable Price finalPrice, @Nullable PayMethod payMethod, @NonNull String rideId,  @NonNull PaymentStatus status) {
        // Arguments are positional: the three nullable values come before the two required ones,
        // and a null rideId or status throws NullPointerException in the generated constructor.
        return new AutoValue_RidePayment(fare, finalPrice, payMethod, rideId, status);
    }
}
