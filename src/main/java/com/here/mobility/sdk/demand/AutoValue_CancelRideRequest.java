/*
 * Carries a ride-cancel request through an Android Parcel: a ride id, an optional free-text reason
 * and a cancel-reason constant. writeToParcel and CREATOR share one field order, and an int marker
 * goes ahead of the optional reason.
 */
package com.here.mobility.sdk.demand;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public final class AutoValue_CancelRideRequest extends $AutoValue_CancelRideRequest {

    public static final Parcelable.Creator<AutoValue_CancelRideRequest> CREATOR =
            new Parcelable.Creator<AutoValue_CancelRideRequest>() {
                @Override public AutoValue_CancelRideRequest createFromParcel(Parcel in) {
                    // A marker of 0 means a reason string follows. A marker of 1 means no string
                    // was written, so none is read before the enum name.
                    return new AutoValue_CancelRideRequest(
                            in.readString(),
                            in.readInt() == 0 ? in.readString() : null,
                            Enum.valueOf(PassengerCancelReason.class, in.readString()));
                }

                @Override public AutoValue_CancelRideRequest[] newArray(int size) {
                    return new AutoValue_CancelRideRequest[size];
                }
            };

    public AutoValue_CancelRideRequest(
            String rideId, @Nullable String reason, PassengerCancelReason passengerCancelReason) {
        super(rideId, reason, passengerCancelReason);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getRideId());
        if (getReason() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getReason());
        }
        // The constant travels as its name and is rebuilt with Enum.valueOf, which throws if the
        // reading side's enum has no constant of that name.
        dest.writeString(getPassengerCancelReason().name());
    }

}
