/*
 * Wraps an Intent's extras so a search can be configured and read through typed methods. Each
 * setter stores one option under a key prefixed with this class's name, and the getters read it
 * back, using -1 as the default for the selection indices. The no-argument constructor sets
 * ACTION_SEARCH and adds a maps category. The other constructor hands an existing Intent to
 * StateIntent. Only the query, hint, selection indices and quick-access destination have getters
 * here; the coordinate is stored as a double array rather than as a coordinate object.
 */
package com.here.components.search;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.data.LocationPlaceLink;
import com.here.components.quickaccess.QuickAccessDestination;
import com.here.components.states.StateIntent;
import com.here.components.utils.GeoCoordinateUtils;

/**
 * An intent that starts a search.
 */
public class SearchIntent extends StateIntent {

    /**
     * The fully qualified class name is the key prefix, e.g. QUERY becomes the class name plus
     * ".QUERY", which keeps these keys apart from other extras in the same Intent.
     */
    public static final String CLASS_NAME = SearchIntent.class.getName();

    /**
     * {@link String} extra with the query to use.
     */
    public static final String QUERY = CLASS_NAME + ".QUERY";

    /**
     * Extra with the position where the selection in the query starts.
     */
    public static final String SELECTION_START_INDEX = CLASS_NAME + ".SELECTION_START_INDEX";

    /**
     * Extra with the position where the selection in the query ends.
     */
    public static final String SELECTION_END_INDEX = CLASS_NAME + ".SELECTION_END_INDEX";

    public static final String COORDINATE = CLASS_NAME + ".COORDINATE";

    /**
     * {@link String} extra with query hint.
     */
    public static final String QUERY_HINT = CLASS_NAME + ".QUERY_HINT";

    /**
     * Read back by getQuickAccessDestination through getParcelableExtra.
     */
    public static final String QUICK_ACCESS_DESTINATION = CLASS_NAME
            + ".QUICK_ACCESS_DESTINATION";

    /**
     * Extra with the My Location place link.
     */
    public static final String MY_LOCATION_PLACE_LINK = CLASS_NAME + ".MY_LOCATION_PLACE_LINK";

    /**
     * An int resource id for a string; this class offers no getter for it.
     */
    public static final String EMPTY_ROOM_TITLE_STRING_RESOURCE = CLASS_NAME +
            ".EMPTY_ROOM_TITLE_STRING_RESOURCE";

    /**
     * An int resource id for a drawable; this class offers no getter for it.
     */
    public static final String EMPTY_ROOM_ICON_DRAWABLE_RESOURCE = CLASS_NAME +
            ".EMPTY_ROOM_ICON_DRAWABLE_RESOURCE";

    /**
     * Unlike the extras keys, this key is not prefixed with CLASS_NAME.
     */
    public static String getResultKey() {
        return "SEARCH.RETURNDATA";
    }

    public SearchIntent() {
        super(Intent.ACTION_SEARCH);
        addCategory("com.here.intent.category.MAPS");
    }

    public SearchIntent(@NonNull Intent intent) {
        super(intent);
    }

    public void setQuickAccessDestination(
            QuickAccessDestination quickAccessDestination) {
        putExtra(QUICK_ACCESS_DESTINATION, quickAccessDestination);
    }

    public void setQueryHint(String queryHint) {
        putExtra(QUERY_HINT, queryHint);
    }

    /**
     * The search center; a null coordinate leaves the search without one.
     */
    public void setCoordinate(@Nullable GeoCoordinate coordinate) {
        // The ternary is typed double[], so a null coordinate still stores a null value under
        // COORDINATE instead of removing the key.
        putExtra(COORDINATE, coordinate != null ? GeoCoordinateUtils.toDoubleArray(coordinate) : null);
    }

    /**
     * My location, offered as a suggestion.
     */
    public void setMyLocationPlaceLink(@Nullable LocationPlaceLink placeLink) {
        putExtra(MY_LOCATION_PLACE_LINK, placeLink);
    }

    public void setEmptyRoomTitleStringResource(int stringResource) {
        putExtra(EMPTY_ROOM_TITLE_STRING_RESOURCE, stringResource);
    }

    public void setEmptyRoomIconDrawableResource(int drawableResource) {
        putExtra(EMPTY_ROOM_ICON_DRAWABLE_RESOURCE, drawableResource);
    }

    public String getQueryHint() {
        return getStringExtra(QUERY_HINT);
    }

    public void setSearchQuery(String query) {
        putExtra(QUERY, query);
    }

    public void setSelectionStartIndex(int index) {
        putExtra(SELECTION_START_INDEX, index);
    }

    public int getSelectionStartIndex() {
        // Returns -1 when the extra is absent, so "no selection" can be told apart from index 0.
        return getIntExtra(SELECTION_START_INDEX, -1);
    }

    public void setSelectionEndIndex(int index) {
        putExtra(SELECTION_END_INDEX, index);
    }

    public int getSelectionEndIndex() {
        // Returns -1 when unset, the same way as the start index.
        return getIntExtra(SELECTION_END_INDEX, -1);
    }

    public QuickAccessDestination getQuickAccessDestination() {
        // Null when no destination was put.
        return getParcelableExtra(QUICK_ACCESS_DESTINATION);
    }

    public String getQuery() {
        return getStringExtra(QUERY);
    }
}
