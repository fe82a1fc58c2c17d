/*
 * Groups object dispositions under one timestamp as a single snapshot. Equality and hashing cover
 * both fields.
 */
package com.here.sdk.surroundings;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public final class SurroundingObjectsDisposition {

    public Date timestamp;
    public List<ObjectDisposition> objectDispositions;

    public SurroundingObjectsDisposition(Date timestamp, List<ObjectDisposition> objectDispositions) {
        this.timestamp = timestamp;
        this.objectDispositions = objectDispositions;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof SurroundingObjectsDisposition)) {
            return false;
        }

        SurroundingObjectsDisposition surroundingObjectDisposition = (SurroundingObjectsDisposition) obj;
        // List equality is ordered and element-wise, so each ObjectDisposition pair is compared
        // with its own equals.
        return Objects.equals(this.timestamp, surroundingObjectDisposition.timestamp) &&
                Objects.equals(this.objectDispositions, surroundingObjectDisposition.objectDispositions);
    }

    @Override
    public int hashCode() {
        // When both fields are null, the hash is 7*31*31 = 6727.
        int hash = 7;
        hash = 31 * hash + (this.timestamp != null ? this.timestamp.hashCode() : 0);
        hash = 31 * hash + (this.objectDispositions != null ? this.objectDispositions.hashCode() : 0);
        return hash;
    }
}
