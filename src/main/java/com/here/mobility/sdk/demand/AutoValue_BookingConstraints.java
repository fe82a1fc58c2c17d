/*
 * Makes a booking constraint of a passenger count and a suitcase count travel through an Android
 * Parcel. writeToParcel stores the two ints in a fixed order. CREATOR reads them back in that same
 * order, so the two methods must always change together.
 */
package com.here.mobility.sdk.demand;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_BookingConstraints extends $AutoValue_BookingConstraints {

    public static final Parcelable.Creator<AutoValue_BookingConstraints> CREATOR =
            new Parcelable.Creator<AutoValue_BookingConstraints>() {
                @Override public AutoValue_BookingConstraints createFromParcel(Parcel in) {
                    return new AutoValue_BookingConstraints(
                            in.readInt(), in.readInt());
                }

                @Override public AutoValue_BookingConstraints[] newArray(int size) {
                    return new AutoValue_BookingConstraints[size];
                }
            };

    public AutoValue_BookingConstraints(
            int passengerCount, int suitcaseCount) {
        super(passengerCount, suitcaseCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passenger count goes first because the first readInt in createFromParcel fills the
        // constructor's first argument.
        dest.writeInt(getPassengerCount());
        dest.writeInt(getSuitcaseCount());
    }

}
