package com.here.sdk.surroundings;

import com.here.sdk.core.Location;

/**
 * @brief Accessor for processed surroundings data.
 */
public interface SurroundingsDataAccessorInterface {
    /**
     * @brief Gets processed objects data for a given location.
     * @param location Absolute position to get the objects data around.
     * @return The processed objects data.
     */
    SurroundingObjectsProcessedData getObjectsData(Location location);

    /**
     * @brief Gets information about the lanes disposition.
     * @return The lanes disposition.
     */
    SurroundingLanesDisposition getLanesDisposition();
}
