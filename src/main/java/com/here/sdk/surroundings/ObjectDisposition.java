/*
 * Holds one detected surrounding object: its id, type and location, plus an optional lane index
 * and dimension that start unset and are assigned afterwards through the public fields. Equality
 * and hashing both cover all five fields, so instances behave as values in sets and maps.
 */
package com.here.sdk.surroundings;

import com.here.sdk.core.Location;

import java.util.Objects;

public final class ObjectDisposition {

    public int id;
    public Integer laneIndex;
    public SurroundingObjectType type;
    public Location location;
    public SurroundingObjectDimension dimension;

    public ObjectDisposition(int id, SurroundingObjectType type, Location location) {
        this.id = id;
        // laneIndex and dimension start null, so code reading them must handle the unset case.
        this.laneIndex = null;
        this.type = type;
        this.location = location;
        this.dimension = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof ObjectDisposition)) {
            return false;
        }

        ObjectDisposition objectDisposition = (ObjectDisposition) obj;
        // Objects.equals treats two nulls as equal, so two objects with unset lane and dimension
        // still match.
        return this.id == objectDisposition.id &&
                Objects.equals(this.laneIndex, objectDisposition.laneIndex) &&
                Objects.equals(this.type, objectDisposition.type) &&
                Objects.equals(this.location, objectDisposition.location) &&
                Objects.equals(this.dimension, objectDisposition.dimension);
    }

    @Override
    public int hashCode() {
        // Each field folds in as 31 * hash + fieldHash, with null giving 0; for id 1 and every
        // other field null this gives (7*31+1)*31^4 = 201327578.
        int hash = 7;
        hash = 31 * hash + this.id;
        hash = 31 * hash + (this.laneIndex != null ? this.laneIndex.hashCode() : 0);
        hash = 31 * hash + (this.type != null ? this.type.hashCode() : 0);
        hash = 31 * hash + (this.location != null ? this.location.hashCode() : 0);
        hash = 31 * hash + (this.dimension != null ? this.dimension.hashCode() : 0);
        return hash;
    }
}
