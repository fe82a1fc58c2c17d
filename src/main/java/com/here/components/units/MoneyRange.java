/*
 * Holds a lower and an upper BigDecimal bound of a money amount and carries them through an
 * Android Parcel. Each bound is written as a Serializable, lower first, and the creator reads them
 * back in that same order, so changing the order on one side would swap the bounds.
 */
package com.here.components.units;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.math.BigDecimal;

public final class MoneyRange implements Parcelable {

    public static final Creator CREATOR = new MoneyRangeCreator();

    @NonNull
    public final BigDecimal lower;

    @NonNull
    public final BigDecimal upper;

    /**
     * Nothing here requires lower to be at most upper; equal bounds are what Money treats as a
     * single amount rather than a range.
     */
    public MoneyRange(@NonNull BigDecimal lower, @NonNull BigDecimal upper) {
        this.lower = lower;
        this.upper = upper;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        parcel.writeSerializable(lower);
        parcel.writeSerializable(upper);
    }

    public static final class MoneyRangeCreator implements Creator {
        @NonNull
        @Override
        public MoneyRange createFromParcel(Parcel in) {
            return new MoneyRange((BigDecimal) in.readSerializable(), (BigDecimal) in.readSerializable());
        }

        @NonNull
        @Override
        public MoneyRange[] newArray(int size) {
            return new MoneyRange[size];
        }
    }
}
