package com.here.mobility.sdk.demand;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
abstract public class FareItem implements Parcelable {
    /**
     * @return The amount of this item as a long (10 ^ -2 currency units)
     */
    public abstract long getAmountInCents();

    /**
     * @return The type of this fare item.
     */
    @NonNull
    public abstract FareItemType getFareItemType();

    @NonNull
    public static FareItem create(final long amountInCents,
                                  @NonNull final FareItemType fareItemType) {
        // The amount is in hundredths of a unit: 1999 means 19.99.
        return new AutoValue_FareItem(amountInCents, fareItemType);
    }

    public enum FareItemType {
        /**
         * The constant name is public API, spelling included.
         */
        UNKOWN,
        BASE_FARE,
        TAX;
    }
}
