/*
 * Carries the time of the last successful session and the count of successful sessions. Both are
 * optional and null on construction. equals and hashCode use the same two public, mutable fields,
 * so changing either field after the object is placed in a hash-based collection changes its hash.
 */
package com.here.sdk.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;
import java.util.Objects;

/**
 * Information about charging sessions.
 */
public final class EVReliabilityChargingSession {

    /**
     * The time of the last successful charging session.
     */
    @Nullable
    public Date lastSuccessful;

    /**
     * The number of successful charging sessions.
     */
    @Nullable
    public Integer successfulCount;

    /**
     * Default constructor for <code>EVReliabilityChargingSession</code>
     */
    public EVReliabilityChargingSession() {
        this.lastSuccessful = null;
        this.successfulCount = null;
    }

    @Override
    public boolean equals(@Nullable Object advancedComparableObject) {
        if (advancedComparableObject == this) {
            return true;
        }

        if (!(advancedComparableObject instanceof EVReliabilityChargingSession)) {
            return false;
        }

        EVReliabilityChargingSession other = (EVReliabilityChargingSession) advancedComparableObject;

        // Dates compare by their millisecond time. A null value matches only another null.
        return
                (Objects.equals(lastSuccessful, other.lastSuccessful)) &&
                        (Objects.equals(successfulCount, other.successfulCount));
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // With both fields null, the hash is 31 * 217 = 6727.
        int result = 217;
        result += (lastSuccessful != null ? lastSuccessful.hashCode() : 0);
        result = prime * result + (successfulCount != null ? successfulCount.hashCode() : 0);
        return result;
    }
}
