/*
 * Contract for feeding object, lane and location updates into a manager and reading back the
 * listener, the styles manager and per-stream record statistics; getObjectsData and
 * getLanesDisposition, which the implementations mark @Override, come from the extended
 * SurroundingsDataAccessorInterface.
 */
package com.here.sdk.surroundings;

import com.here.sdk.core.Location;
import com.here.sdk.core.LocationListener;

public interface SurroundingsManagerInterface extends SurroundingsDataAccessorInterface {

    void setLocationListener(LocationListener listener);

    LocationListener getLocationListener();

    SurroundingStylesManager getStylesManager();

    /**
     * Objects and lanes keep separate statistics, each paired with its own reset method below.
     */
    SurroundingsRecordsStatistics getObjectsRecordsStatistics();

    SurroundingsRecordsStatistics getLanesRecordsStatistics();

    void resetObjectsRecordsStatistics();

    void resetLanesRecordsStatistics();

    void updateObjects(SurroundingObjectsRecord record);

    void updateLanes(SurroundingLanesRecord record);

    void updateLocation(Location location);

}
