/*
 * Intent that opens the browse-categories state and can carry a coordinate and the name of a
 * callback state as extras. Keys are prefixed with the fully qualified class name. The coordinate
 * is stored as a double array and turned back into a new GeoCoordinate on each call, and null is
 * returned when it was never set.
 */
package com.here.search;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.states.StateIntent;
import com.here.components.utils.GeoCoordinateUtils;

/**
 * This intent opens the entry-point to the browse category tree.
 */
public class SearchBrowseCategoriesIntent extends StateIntent {
    private static final String CLASS_NAME = SearchBrowseCategoriesIntent.class.getName();

    private static final String KEY_COORDINATE = CLASS_NAME + ".COORDINATE";
    private static final String KEY_CALLBACK_STATE = CLASS_NAME + ".CALLBACKSTATE";

    /**
     * Both constructors set the same action, and neither adds a category.
     */
    public SearchBrowseCategoriesIntent(StateIntent fromIntent) {
        super(fromIntent);
        setAction("com.here.intent.action.SEARCH_BROWSE_CATEGORIES");
    }

    public SearchBrowseCategoriesIntent() {
        setAction("com.here.intent.action.SEARCH_BROWSE_CATEGORIES");
    }

    public final GeoCoordinate getCoordinate() {
        double[] location = getDoubleArrayExtra(KEY_COORDINATE);

        if (location != null) {
            return GeoCoordinateUtils.fromDoubleArray(location);
        }
        return null;
    }

    public final void setCoordinate(GeoCoordinate coordinate) {
        putExtra(KEY_COORDINATE, GeoCoordinateUtils.toDoubleArray(coordinate));
    }

    public final String getCallbackState() {
        return getStringExtra(KEY_CALLBACK_STATE);
    }

    /**
     * Stored as a plain string extra; getCallbackState returns null when it was never set.
     */
    public final void setCallbackState(String callbackState) {
        putExtra(KEY_CALLBACK_STATE, callbackState);
    }
}
