package com.here.mobility.sdk.demand;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import java.util.List;

/**
 * One currency code covers all items. Each item amount is in hundredths of that currency, so 1250
 * means 12.50.
 */
@AutoValue
abstract public class Fare implements Parcelable {
    /**
     * @return The currency code representation as defined by ISO 4217.
     */
    @NonNull
    public abstract String getCurrencyCode();

    /**
     * @return The fare items represented as longs (10 ^ -2 currency units).
     */
    @NonNull
    public abstract List<FareItem> getFareItems();


    @NonNull
    public static Fare create(@NonNull final String currencyCode,
                       @NonNull final List<FareItem> fareItems) {
        return new AutoValue_Fare(currencyCode, fareItems);
    }
}
