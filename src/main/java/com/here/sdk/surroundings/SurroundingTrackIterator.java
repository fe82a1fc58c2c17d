package com.here.sdk.surroundings;

import com.here.sdk.core.Location;

/**
 * @brief Track iterator interface
 */
public interface SurroundingTrackIterator {
    /**
     * @brief Returns the next location in a path.
     * @return The next location.
     */
    Location nextLocation();

    /**
     * @brief Returns lanes record from the current position in a path.
     * @return A record of lanes data.
     */
    SurroundingLanesRecord nextLanesRecord();

    /**
     * @brief Returns a record of surrounding object data from the current position in the path.
     * @return A record of surrounding objects.
     */
    SurroundingObjectsRecord nextObjectsRecord();
}
