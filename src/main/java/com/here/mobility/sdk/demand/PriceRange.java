package com.here.mobility.sdk.demand;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import java.math.BigDecimal;

/**
 * The estimated cost for riding within a range.
 * <br /><br />
 *
 * Used within {@link PriceEstimate}.
 */
@AutoValue
public abstract class PriceRange implements Parcelable {
    /**
     * price range lower bound
     */
    @NonNull
    public abstract BigDecimal getLowerBound();

    /**
     * price range upper bound
     */
    @NonNull
    public abstract BigDecimal getUpperBound();

    /**
     * price range currency code
     */
    @NonNull
    public abstract String getCurrencyCode();

    /**
     * Range contains:
     *    lower bound
     *    upper bound
     *    currency
     *
     * @param lowerBound The lower bound of price range.
     * @param upperBound The upper bound of price range.
     * @param currencyCode Non empty valid ISO-4217 currency code.
     */
    public static PriceRange create(@NonNull BigDecimal lowerBound,
                                    @NonNull BigDecimal upperBound,
                                    @NonNull String currencyCode) {
        // All three values are required, and the generated constructor throws NullPointerException
        // on null. The bounds are not checked against each other. Equality uses BigDecimal.equals,
        // so bounds of 10.0 and 10.00 make unequal ranges.
        return new AutoValue_PriceRange(lowerBound,upperBound,currencyCode);
    }
}
