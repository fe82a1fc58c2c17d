package com.here.sdk.surroundings;

import com.here.sdk.core.Location;

import java.util.Date;

/**
 * @brief Describes type, location and visibility status of a surrounding object
 */
public final class SurroundingObjectDisposition {
    /**
     * @brief The unique object identifier
     */
    public  int id;
    /**
     * @brief Lane on which object is located
     */
    public  Integer laneIndex;
    /**
     * @brief Object's type
     */
    public  SurroundingObjectType type;
    /**
     * @brief Absolute position with lat/lng/alt
     */
    public  Location location;
    /**
     * @brief Object's physical dimension
     */
    public  SurroundingObjectDimension dimension;
    /**
     * @brief Indicates whether object is present in current sensor update
     */
    public  boolean isPresentInLastUpdate;
    /**
     * @brief Object id in previous frame for track matching
     */
    public  Integer previousId;
    /**
     * @brief Time when track disappeared from record
     */
    public  Date timestampWhenDissapearedFromRecord;

    /**
     * @param id Unique identifier of object.
     * @param type Type of object.
     * @param location Absolute position of object.
     */
    public SurroundingObjectDisposition(int id, SurroundingObjectType type,
                                         Location location) {
        // A new disposition counts as present in the latest update. laneIndex, dimension,
        // previousId and the disappearance time start null and are set later through the public
        // fields.
        this.id = id;
        this.laneIndex = null;
        this.type = type;
        this.location = location;
        this.dimension = null;
        this.isPresentInLastUpdate = true;
        this.previousId = null;
        this.timestampWhenDissapearedFromRecord = null;
    }

    /**
     * Compares every field, including the tracking state, so the same id with a different
     * isPresentInLastUpdate or previousId is unequal. Dates compare by their millisecond value,
     * and a null matches only a null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SurroundingObjectDisposition)) {
            return false;
        }
         SurroundingObjectDisposition other = ( SurroundingObjectDisposition)o;
        return (this.id == other.id)
                && (this.laneIndex == other.laneIndex
                        || (this.laneIndex != null && this.laneIndex.equals(other.laneIndex)))
                && (this.type == other.type
                        || (this.type != null && this.type.equals(other.type)))
                && (this.location == other.location
                        || (this.location != null && this.location.equals(other.location)))
                && (this.dimension == other.dimension
                        || (this.dimension != null && this.dimension.equals(other.dimension)))
                && (this.isPresentInLastUpdate == other.isPresentInLastUpdate)
                && (this.previousId == other.previousId
                        || (this.previousId != null && this.previousId.equals(other.previousId)))
                && (this.timestampWhenDissapearedFromRecord == other.timestampWhenDissapearedFromRecord
                        || (this.timestampWhenDissapearedFromRecord != null && this.timestampWhenDissapearedFromRecord.equals(other.timestampWhenDissapearedFromRecord)));
    }

    /**
     * Uses the same field order as equals, multiplying by 31 at each step from 7, with a null
     * adding 0.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 31 * hash + Integer.valueOf(this.id).hashCode();
        hash = 31 * hash + (null == this.laneIndex ? 0 : this.laneIndex.hashCode());
        hash = 31 * hash + (null == this.type ? 0 : this.type.hashCode());
        hash = 31 * hash + (null == this.location ? 0 : this.location.hashCode());
        hash = 31 * hash + (null == this.dimension ? 0 : this.dimension.hashCode());
        // true and false add different constants (79 and 97), so flipping presence changes the
        // hash.
        hash = 31 * hash + (this.isPresentInLastUpdate ? 79 : 97);
        hash = 31 * hash + (null == this.previousId ? 0 : this.previousId.hashCode());
        hash = 31 * hash + (null == this.timestampWhenDissapearedFromRecord ? 0 : this.timestampWhenDissapearedFromRecord.hashCode());
        return hash;
    }
}
