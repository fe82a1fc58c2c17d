/*
 * Stand-in for the map SDK's platform location source (outside code that can't be had).
 */
package com.here.android.mpa.common;

public class LocationDataSourceDevice extends LocationDataSource {
    private static final LocationDataSourceDevice INSTANCE = new LocationDataSourceDevice();

    public static LocationDataSourceDevice getInstance() {
        return INSTANCE;
    }

    @Override
    public LocationSource getLocationSource() {
        return LocationSource.Platform;
    }
}
