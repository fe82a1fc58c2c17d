package com.here.sdk.surroundings;

import java.util.Date;
import java.util.List;

/**
 * @brief Describes the position, movement and physical properties of objects located around the vehicle.
 */
public final class SurroundingObjectsRecord {
    /**
     * @brief Time of data refresh
     */
    public  Date timestamp;
    /**
     * @brief Objects data with sensors' confidence level and motion
     */
    public  List<SurroundingObject> objectRecords;

    /**
     * @param timestamp Time of data refresh
     * @param objectRecords Objects data with sensors' confidence level and motion
     */
    public SurroundingObjectsRecord(Date timestamp,
                                    List<SurroundingObject> objectRecords) {
        // Keeps the given list reference rather than a copy, so edits to that list after
        // construction alter this record's equality and hash.
        this.timestamp = timestamp;
        this.objectRecords = objectRecords;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof  SurroundingObjectsRecord)) {
            return false;
        }
         SurroundingObjectsRecord other = ( SurroundingObjectsRecord)o;
        // Timestamps compare by milliseconds. The object lists must hold equal elements in the
        // same order, and a null list matches only null.
        return (this.timestamp == other.timestamp
                        || (this.timestamp != null && this.timestamp.equals(other.timestamp)))
                && (this.objectRecords == other.objectRecords
                        || (this.objectRecords != null && this.objectRecords.equals(other.objectRecords)));
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 31 * hash + (null == this.timestamp ? 0 : this.timestamp.hashCode());
        hash = 31 * hash + (null == this.objectRecords ? 0 : this.objectRecords.hashCode());
        return hash;
    }
}
