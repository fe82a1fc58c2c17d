/*
 * Sends a price range through an Android Parcel: lower and upper BigDecimal bounds plus a currency
 * code. The bounds go through Java serialization with writeSerializable and are cast back to
 * BigDecimal on read, which keeps each value's exact scale. The currency code follows as a plain
 * string.
 */
package com.here.mobility.sdk.demand;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public final class AutoValue_PriceRange extends $AutoValue_PriceRange {

    public static final Parcelable.Creator<AutoValue_PriceRange> CREATOR =
            new Parcelable.Creator<AutoValue_PriceRange>() {
                @Override public AutoValue_PriceRange createFromParcel(Parcel in) {
                    // Reads the lower bound and then the upper bound, matching the write order. A
                    // value of any other type would fail at the cast with ClassCastException.
                    return new AutoValue_PriceRange(
                            (BigDecimal) in.readSerializable(),
                            (BigDecimal) in.readSerializable(),
                            in.readString());
                }

                @Override public AutoValue_PriceRange[] newArray(int size) {
                    return new AutoValue_PriceRange[size];
                }
            };

    public AutoValue_PriceRange(
            BigDecimal lowerBound,
            BigDecimal upperBound,
            String currencyCode) {
        super(lowerBound, upperBound, currencyCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(getLowerBound());
        dest.writeSerializable(getUpperBound());
        dest.writeString(getCurrencyCode());
    }

}
