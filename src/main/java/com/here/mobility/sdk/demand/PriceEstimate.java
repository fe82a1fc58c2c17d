package com.here.mobility.sdk.demand;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

/**
 * The final estimated cost for riding.
 */
@AutoValue
public abstract class PriceEstimate implements Parcelable {
    /**
     * The cost fixed price.
     */
    @Nullable
    public abstract Price getFixedPrice();

    /**
     * The price range.
     */
    @Nullable
    public abstract PriceRange getPriceRange();

    /**
     * @return true if this is a fixed price, false otherwise.
     */
    public boolean isFixedPrice() {
        // False also covers an estimate built from a null argument, so check isRange() too before
        // assuming which value is present.
        return getFixedPrice() != null;
    }

    /**
     * @return true if this is a price range, false otherwise.
     */
    public boolean isRange() {
        return getPriceRange() != null;
    }

    /**
     * Creates a PriceEstimate instance from a fixed price.
     *
     * @param price the fixed price.
     * @return a PriceEstimate.
     */
    public static PriceEstimate create(@NonNull Price price) {
        // Leaves the range null. Both properties are nullable, so a null price gives an estimate
        // where isFixedPrice() and isRange() both return false.
        return new AutoValue_PriceEstimate(price, null);
    }

    /**
     * Creates a PriceEstimate instance from a price range.
     *
     * @param priceRange the price range.
     * @return a PriceEstimate.
     */
    public static PriceEstimate create(@NonNull PriceRange priceRange) {
        // Leaves the fixed price null, so for a non-null range isRange() is true and
        // isFixedPrice() is false.
        return new AutoValue_PriceEstimate(null, priceRange);
    }
}
