/*
 * Holds three optional reliability facts: the operational level, the status quality and the
 * charging-session data, all null until set. equals and hashCode read the same three fields, so
 * two instances match only when each field matches or both are null.
 */
package com.here.sdk.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * Reliability consists of information related to consistency and statistics of the charging.
 */
public final class EVReliability {

    /**
     * Operational reliability.
     */
    @Nullable
    public EVOperationalReliability operational;

    /**
     * The status quality.
     */
    @Nullable
    public EVReliabilityStatusQuality statusQuality;

    /**
     * Information about charging sessions.
     */
    @Nullable
    public EVReliabilityChargingSession chargingSessions;

    /**
     * Default constructor for <code>EVReliability</code>
     */
    public EVReliability() {
        // A new instance carries no reliability data, so callers must null-check each field before
        // use.
        this.operational = null;
        this.statusQuality = null;
        this.chargingSessions = null;
    }

    @Override
    public boolean equals(@Nullable Object advancedComparableObject) {
        if (advancedComparableObject == this) {
            return true;
        }

        if (!(advancedComparableObject instanceof EVReliability)) {
            return false;
        }

        EVReliability other = (EVReliability) advancedComparableObject;

        // The two enum fields compare by identity through Objects.equals, and chargingSessions
        // uses its own field-by-field equals.
        return
                (Objects.equals(operational, other.operational)) &&
                        (Objects.equals(statusQuality, other.statusQuality)) &&
                        (Objects.equals(chargingSessions, other.chargingSessions));
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // When all three fields are null, the hash runs 217, then 31 * 217 = 6727, then 31 * 6727
        // = 208537.
        int result = 217;
        result += (operational != null ? operational.hashCode() : 0);
        result = prime * result + (statusQuality != null ? statusQuality.hashCode() : 0);
        result = prime * result + (chargingSessions != null ? chargingSessions.hashCode() : 0);
        return result;
    }
}
