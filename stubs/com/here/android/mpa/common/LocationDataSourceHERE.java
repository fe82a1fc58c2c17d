/*
 * Stand-in for the map SDK's own location source (outside code that can't be had): without the
 * vendor's positioning service it reads the same platform locations as LocationDataSourceDevice.
 */
package com.here.android.mpa.common;

public class LocationDataSourceHERE extends LocationDataSource {
    private static final LocationDataSourceHERE INSTANCE = new LocationDataSourceHERE();

    public static LocationDataSourceHERE getInstance() {
        return INSTANCE;
    }

    @Override
    public LocationSource getLocationSource() {
        return LocationSource.Here;
    }
}
