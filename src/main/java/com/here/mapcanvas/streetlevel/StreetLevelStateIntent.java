/*
 * Carries the coordinate to show in street level under a fixed action name; the zoom level is
 * always 10, since only the constructor sets it.
 */
package com.here.mapcanvas.streetlevel;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.states.StateIntent;

public class StreetLevelStateIntent extends StateIntent {
    private GeoCoordinate coordinate;
    private int zoomLevel;

    public StreetLevelStateIntent(GeoCoordinate coordinate) {
        super("com.here.intent.action.STREET_LEVEL");
        this.coordinate = coordinate;
        zoomLevel = 10;
    }

    public final GeoCoordinate getCoordinate() {
        return coordinate;
    }

    public final int getZoomLevel() {
        return zoomLevel;
    }
}
