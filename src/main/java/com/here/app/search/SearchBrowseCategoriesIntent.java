/*
 * A StateIntent with the browse-categories action that can carry an optional map coordinate,
 * stored as a double array extra and turned back into a GeoCoordinate on read.
 */
package com.here.app.search;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.states.StateIntent;
import com.here.components.utils.GeoCoordinateUtils;

public class SearchBrowseCategoriesIntent extends StateIntent {

    private static final String CLASS_NAME = SearchBrowseCategoriesIntent.class.getName();

    /**
     * Key prefixed with the full class name so it cannot clash with other extras.
     */
    private static final String COORDINATE_EXTRA = CLASS_NAME + ".COORDINATE";

    public SearchBrowseCategoriesIntent() {
        setAction("com.here.intent.action.SEARCH_BROWSE_CATEGORIES");
    }

    /**
     * Copies the given intent and then sets the browse action, so a generic StateIntent becomes
     * this type and keeps its extras.
     */
    public SearchBrowseCategoriesIntent(final StateIntent intent) {
        super(intent);
        setAction("com.here.intent.action.SEARCH_BROWSE_CATEGORIES");
    }

    public void setCoordinate(final GeoCoordinate coordinate) {
        putExtra(COORDINATE_EXTRA, GeoCoordinateUtils.toDoubleArray(coordinate));
    }

    public GeoCoordinate getCoordinate() {
        final GeoCoordinate coordinate;
        final double[] coordinateArray = getDoubleArrayExtra(COORDINATE_EXTRA);
        // When no coordinate was stored, the result is null instead of a default position.
        if (coordinateArray != null) {
            coordinate = GeoCoordinateUtils.newGeoCoordinate(coordinateArray);
        } else {
            coordinate = null;
        }
        return coordinate;
    }

}
