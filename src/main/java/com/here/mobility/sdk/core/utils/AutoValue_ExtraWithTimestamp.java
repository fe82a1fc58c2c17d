/*
 * Immutable value implementation of ExtraWithTimestamp that pairs a non-null extra value with a
 * timestamp in milliseconds. Equality and hashing use both fields, and equals accepts any
 * ExtraWithTimestamp through its getters.
 */
package com.here.mobility.sdk.core.utils;

import androidx.annotation.NonNull;

public final class AutoValue_ExtraWithTimestamp<Extra> extends ExtraWithTimestamp<Extra> {

    public final Extra extra;
    public final long timestampMs;

    public AutoValue_ExtraWithTimestamp(
            Extra extra,
            long timestampMs) {
        // Only extra needs a null check, since the timestamp is a primitive long.
        if (extra == null) {
            throw new NullPointerException("Null extra");
        }
        this.extra = extra;
        this.timestampMs = timestampMs;
    }

    @NonNull
    @Override
    public Extra getExtra() {
        return extra;
    }

    @Override
    public long getTimestampMs() {
        return timestampMs;
    }

    @Override
    public String toString() {
        return "ExtraWithTimestamp{"
                + "extra=" + extra
                + ", timestampMs=" + timestampMs
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ExtraWithTimestamp) {
            ExtraWithTimestamp<?> that = (ExtraWithTimestamp<?>) o;
            // Timestamps must match exactly, so two records with the same extra but different
            // times are unequal.
            return (this.extra.equals(that.getExtra()))
                    && (this.timestampMs == that.getTimestampMs());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= extra.hashCode();
        h$ *= 1000003;
        // Folds the 64-bit timestamp into the int hash by XORing its high word into its low word,
        // with the compound assignment keeping only the low 32 bits; for 2^32 + 5, 1 ^ (2^32 + 5)
        // leaves 4.
        h$ ^= (timestampMs >>> 32) ^ timestampMs;
        return h$;
    }

}
