/*
 * Sends a fare, a currency code plus a list of fare items, through an Android Parcel. writeList
 * records the list's elements one by one. readArrayList rebuilds them as an ArrayList using Fare's
 * class loader, so each element must be a value Parcel knows how to write.
 */
package com.here.mobility.sdk.demand;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class AutoValue_Fare extends $AutoValue_Fare {

    public static final Parcelable.Creator<AutoValue_Fare> CREATOR =
            new Parcelable.Creator<AutoValue_Fare>() {
                @Override public AutoValue_Fare createFromParcel(Parcel in) {
                    return new AutoValue_Fare(
                            in.readString(),
                            in.readArrayList(Fare.class.getClassLoader()));
                }

                @Override public AutoValue_Fare[] newArray(int size) {
                    return new AutoValue_Fare[size];
                }
            };

    public AutoValue_Fare(
            String currencyCode,
            List<FareItem> fareItems) {
        super(currencyCode, fareItems);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getCurrencyCode());
        dest.writeList(getFareItems());
    }

}
