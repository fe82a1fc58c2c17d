/*
 * Bundles a refresh time with the list of styled object data; it is the type that
 * SurroundingsDataAccessorInterface.getObjectsData returns.
 */
package com.here.sdk.surroundings;

import java.util.Date;
import java.util.List;

/**
 * @brief Surrounding objects with unique identifiers
 */
public final class SurroundingObjectsProcessedData {
    /**
     * @brief Time of data refresh
     */
    public  Date timestamp;
    /**
     * @brief Objects with state
     */
    public  List<SurroundingObjectData> objectsData;

    /**
     * @param timestamp Time of data refresh
     * @param objectsData Objects with state
     */
    public SurroundingObjectsProcessedData(Date timestamp, List<SurroundingObjectData> objectsData) {
        this.timestamp = timestamp;
        // The list reference is stored as passed, so later changes to the caller's list show up
        // here and alter equals and hashCode.
        this.objectsData = objectsData;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SurroundingObjectsProcessedData)) {
            return false;
        }
         SurroundingObjectsProcessedData other = ( SurroundingObjectsProcessedData)o;
        // List.equals compares size and elements in order, so the same objects in a different
        // order are not equal, and a null list matches only a null list.
        return (this.timestamp == other.timestamp
                        || (this.timestamp != null && this.timestamp.equals(other.timestamp)))
                && (this.objectsData == other.objectsData
                        || (this.objectsData != null && this.objectsData.equals(other.objectsData)));
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // The list's hash depends on every element in order, which matches the ordered comparison
        // in equals.
        hash = 31 * hash + (null == this.timestamp ? 0 : this.timestamp.hashCode());
        hash = 31 * hash + (null == this.objectsData ? 0 : this.objectsData.hashCode());
        return hash;
    }
}
