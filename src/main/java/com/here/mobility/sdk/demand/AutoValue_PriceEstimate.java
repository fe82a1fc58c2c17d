/*
 * Moves a price estimate through an Android Parcel; it holds an optional fixed price and an
 * optional price range. Both are written with writeParcelable, which stores a null marker for an
 * absent value. Both are read with readParcelable using PriceEstimate's class loader, so no extra
 * int flags are needed.
 */
package com.here.mobility.sdk.demand;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public final class AutoValue_PriceEstimate extends $AutoValue_PriceEstimate {

    public static final Parcelable.Creator<AutoValue_PriceEstimate> CREATOR =
            new Parcelable.Creator<AutoValue_PriceEstimate>() {
                @Override public AutoValue_PriceEstimate createFromParcel(Parcel in) {
                    return new AutoValue_PriceEstimate(
                            in.readParcelable(PriceEstimate.class.getClassLoader()),
                            in.readParcelable(PriceEstimate.class.getClassLoader()));
                }

                @Override public AutoValue_PriceEstimate[] newArray(int size) {
                    return new AutoValue_PriceEstimate[size];
                }
            };

    public AutoValue_PriceEstimate(
            @Nullable Price fixedPrice,
            @Nullable PriceRange priceRange) {
        super(fixedPrice, priceRange);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fixed price comes before the range. Swapping the writes would hand each value to the
        // other constructor slot on read.
        dest.writeParcelable(getFixedPrice(), flags);
        dest.writeParcelable(getPriceRange(), flags);
    }

}
