/*
 * Wraps an Android search intent that carries a query, a text selection range, a coordinate, a
 * context string and a back-navigation flag as extras. Each extra key is the class name plus a
 * suffix, so these keys do not clash with extras added by other classes to the same intent. When a
 * key is absent, the getters return fixed defaults: -1 for the selection indices, false for the
 * back flag, and null for the strings and the coordinate. A coordinate is stored as a double array
 * through CoordinateUtils and converted back when read.
 */
package com.here.search;

import android.content.Intent;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.states.StateIntent;
import com.here.components.utils.CoordinateUtils;

/**
 * Intent to search with specific keyword and location.
 */
public class SearchIntent extends StateIntent {

    /**
     * Every extra key below is built from this prefix, so renaming or moving the class changes all
     * keys.
     */
    private static final String PREFIX = SearchIntent.class.getName();

    private static final String EXTRA_QUERY =
        PREFIX + ".QUERY";

    private static final String EXTRA_SELECTION_START_INDEX =
        PREFIX + ".SELECTION_START_INDEX";

    private static final String EXTRA_SELECTION_END_INDEX =
        PREFIX + ".SELECTION_END_INDEX";

    private static final String EXTRA_ZOOM_LEVEL =
        PREFIX + ".ZOOM_LEVEL";

    private static final String EXTRA_COORDINATE =
        PREFIX + ".COORDINATE";

    private static final String EXTRA_POPSTATE_ON_BACK =
        PREFIX + ".POPSTATE_ON_BACK";

    private static final String EXTRA_CONTEXT =
        PREFIX + ".CONTEXT";

    /**
     * Wraps an existing intent so that its extras can be read through the typed getters below.
     */
    public SearchIntent(Intent intent) {
        super(intent);
    }

    /**
     * Common Search Action
     */
    public static String getReturnDataAction() {
        return "SEARCH.RETURNDATA";
    }

    public SearchIntent() {
        // Uses the platform search action and adds a maps category for intent filters to match on.
        super(Intent.ACTION_SEARCH);
        addCategory("com.here.intent.category.MAPS");
    }

    public final void setPopStateOnBack() {
        putExtra(EXTRA_POPSTATE_ON_BACK, true);
    }

    public final boolean isPopStateOnBack() {
        return getBooleanExtra(EXTRA_POPSTATE_ON_BACK, false);
    }

    public final int getSelectionStartIndex() {
        // -1 means no index was stored; both indices need checking before they are used as a
        // range.
        return getIntExtra(EXTRA_SELECTION_START_INDEX, -1);
    }

    public final int getSelectionEndIndex() {
        return getIntExtra(EXTRA_SELECTION_END_INDEX, -1);
    }

    public final void setSelectionStartIndex(final int selectionStartIndex) {
        putExtra(EXTRA_SELECTION_START_INDEX, selectionStartIndex);
    }

    public final void setSelectionEndIndex(final int selectionEndIndex) {
        putExtra(EXTRA_SELECTION_END_INDEX, selectionEndIndex);
    }

    public final String getQuery() {
        return getStringExtra(EXTRA_QUERY);
    }

    public final void setQuery(final String query) {
        putExtra(EXTRA_QUERY, query);
    }

    public final GeoCoordinate getCoordinate() {
        final double[] coords = getDoubleArrayExtra(EXTRA_COORDINATE);
        // A missing array gives null rather than a coordinate; the array layout is whatever
        // CoordinateUtils.toArray wrote in setCoordinate.
        return coords != null ? CoordinateUtils.toGeoCoordinate(coords) : null;
    }

    public final void setCoordinate(final GeoCoordinate geoCoordinate) {
        putExtra(EXTRA_COORDINATE, CoordinateUtils.toArray(geoCoordinate));
    }

    public final String getContext() {
        return getStringExtra(EXTRA_CONTEXT);
    }

    public final void setContext(final String context) {
        putExtra(EXTRA_CONTEXT, context);
    }
}
