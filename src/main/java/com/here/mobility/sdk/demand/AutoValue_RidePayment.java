/*
 * Moves a payment record through an Android Parcel: three nested Parcelable values, a ride id and
 * a payment status enum, written and read in the same fixed order. Only the Parcelable values rely
 * on writeParcelable to carry null. The status is written by name with no null marker.
 */
package com.here.mobility.sdk.demand;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public final class AutoValue_RidePayment extends $AutoValue_RidePayment {
    public static final Parcelable.Creator<AutoValue_RidePayment> CREATOR =
            new Parcelable.Creator<AutoValue_RidePayment>() {
        @Override public AutoValue_RidePayment createFromParcel(Parcel in) {
            return new AutoValue_RidePayment((Fare) in.readParcelable(RidePayment.class.getClassLoader())
                    , (Price) in.readParcelable(RidePayment.class.getClassLoader())
                    , (PayMethod) in.readParcelable(RidePayment.class.getClassLoader())
                    , in.readString()
                    , PaymentStatus.valueOf(in.readString())
            );
        }

        @Override public AutoValue_RidePayment[] newArray(int size) {
            return new AutoValue_RidePayment[size];
        }
    };
    /**
     * paymentStatus must be non-null, because writeToParcel calls name() on it without a check.
     */
    public AutoValue_RidePayment(@Nullable Fare estimatedFare, @Nullable Price finalPrice, @Nullable PayMethod payMethod, String rideId, PaymentStatus paymentStatus) {
        super(estimatedFare, finalPrice, payMethod, rideId, paymentStatus);
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // getFare fills the estimatedFare slot, which is the first value createFromParcel reads.
        dest.writeParcelable(getFare(), flags);
        dest.writeParcelable(getFinalPrice(), flags);
        dest.writeParcelable(getPayMethod(), flags);
        dest.writeString(getRideId());
        dest.writeString(getPaymentStatus().name());
    }
}
