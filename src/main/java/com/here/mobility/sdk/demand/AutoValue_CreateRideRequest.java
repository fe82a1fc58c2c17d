/*
 * Packs a ride-creation request into an Android Parcel and back: an offer id, an optional offer,
 * passenger details, optional ride preferences and an optional payment method id. Nested values go
 * through writeParcelable and readParcelable, which record null themselves. Only the payment id
 * string therefore needs its own int marker.
 */
package com.here.mobility.sdk.demand;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public final class AutoValue_CreateRideRequest extends $AutoValue_CreateRideRequest {

    public static final Parcelable.Creator<AutoValue_CreateRideRequest> CREATOR =
            new Parcelable.Creator<AutoValue_CreateRideRequest>() {
                @Override public AutoValue_CreateRideRequest createFromParcel(Parcel in) {
                    // Each readParcelable resolves the nested class with CreateRideRequest's class
                    // loader. The three reads fill the offer, the passenger details and the
                    // preferences, in that order.
                    return new AutoValue_CreateRideRequest(
                            in.readString(),
                            in.readParcelable(CreateRideRequest.class.getClassLoader()),
                            in.readParcelable(CreateRideRequest.class.getClassLoader()),
                            in.readParcelable(CreateRideRequest.class.getClassLoader()),
                            in.readInt() == 0 ? in.readString() : null);
                }

                @Override public AutoValue_CreateRideRequest[] newArray(int size) {
                    return new AutoValue_CreateRideRequest[size];
                }
            };

    public AutoValue_CreateRideRequest(
            String offerId,
            @Nullable TaxiRideOffer offer,
            PassengerDetails passengerDetails,
            @Nullable RidePreferences ridePreferences,
            @Nullable String methodOfPaymentId) {
        super(offerId, offer, passengerDetails, ridePreferences, methodOfPaymentId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getOfferId());
        dest.writeParcelable(getOffer(), flags);
        // getPassenger supplies the value the constructor takes as passengerDetails, which keeps
        // the third slot aligned with the reader.
        dest.writeParcelable(getPassenger(), flags);
        dest.writeParcelable(getRidePreferences(), flags);
        if (getMethodOfPaymentId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getMethodOfPaymentId());
        }
    }

}
