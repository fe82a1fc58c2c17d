package com.here.mobility.sdk.demand;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import java.math.BigDecimal;

/**
 * AutoValue equality uses BigDecimal.equals, which compares scale, so 1.0 and 1.00 make unequal
 * Prices.
 */
@AutoValue
public abstract class Price implements Parcelable {
    /**
     * @return The price amount.
     */
    @NonNull
    public abstract BigDecimal getAmount();

    /**
     * @return The currency code representation as defined by ISO 4217.
     */
    @NonNull
    public abstract String getCurrencyCode();

    public static Price create(@NonNull final BigDecimal amount, @NonNull final String currencyCode) {
        return new AutoValue_Price(amount, currencyCode);
    }
}
