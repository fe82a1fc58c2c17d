package com.here.mapcanvas.states;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.data.LocationPlaceLink;
import com.here.components.search.SearchResultSet;
import com.here.components.search.SearchResultIntent;
import com.here.components.states.StateIntent;
import com.here.components.widget.DrawerState;
import com.here.mapcanvas.mapobjects.VenuePlaceLink;
import com.here.mapcanvas.mapobjects.VenueSpacePlaceLink;

/**
 * State intent for the details of a place: the result set whose selected link is the place, and
 * what the details state does with the map layer it came from. Every value is an extra whose key
 * is prefixed with this class name.
 */
public class PlaceDetailsIntent extends SearchResultIntent {
    private static final String CLASS_NAME = PlaceDetailsIntent.class.getName();

    public static final String EXTRA_RESULT_SET = CLASS_NAME + ".RESULT_SET";
    public static final String EXTRA_ORIGINAL_RESULT_SET = CLASS_NAME + ".ORIGINAL_RESULT_SET";
    public static final String EXTRA_ALL_RESULTS = CLASS_NAME + ".ALL_RESULTS";
    public static final String EXTRA_LAYER_ID = CLASS_NAME + ".LAYER_ID";
    public static final String EXTRA_MAP_LAYER_ID = CLASS_NAME + ".MAP_LAYER_ID";
    public static final String EXTRA_ACQUIRE_MAP_LAYER = CLASS_NAME + ".ACQUIRE_MAP_LAYER";
    public static final String EXTRA_SUPPRESS_SELECTION = CLASS_NAME + ".SUPPRESS_SELECTION";
    public static final String INTENT_EXTRA_QUERY_REQUIRED = CLASS_NAME + ".QUERY_REQUIRED";
    public static final String EXTRA_SOURCE_INTENT = CLASS_NAME + ".SOURCE_INTENT";
    public static final String EXTRA_SEARCH_INTENT = CLASS_NAME + ".SEARCH_INTENT";
    public static final String EXTRA_ZOOM_LEVEL = CLASS_NAME + ".ZOOM_LEVEL";
    public static final String EXTRA_DRAWER_STATE = CLASS_NAME + ".DRAWER_STATE";

    public PlaceDetailsIntent() {
        init();
    }

    public PlaceDetailsIntent(@NonNull StateIntent stateIntent) {
        super(stateIntent);
        init();
    }

    private void init() {
        setAction("com.here.intent.action.PLACE_DETAILS");
    }

    public void setResultSet(@Nullable SearchResultSet resultSet) {
        putExtra(EXTRA_RESULT_SET, resultSet);
    }

    @Nullable
    public SearchResultSet getResultSet() {
        return getParcelableExtra(EXTRA_RESULT_SET);
    }

    /**
     * Shows the details of the one place.
     */
    public void setPlaceLink(@NonNull LocationPlaceLink placeLink) {
        setResultSet(new SearchResultSet(placeLink));
    }

    /**
     * @return the selected link of the result set, null without a result set or selection.
     */
    @Nullable
    public LocationPlaceLink getPlaceLink() {
        SearchResultSet resultSet = getResultSet();
        if (resultSet == null || resultSet.isEmpty() || resultSet.selectedIndex < 0) {
            return null;
        }
        return resultSet.getSelectedLink();
    }

    /**
     * @return the index of the place picked from the result set's list, -1 where none was picked:
     * without a result set, or with one place (a link's, a long press's).
     */
    public int getSelectedIndex() {
        SearchResultSet resultSet = getResultSet();
        return resultSet == null || resultSet.size() < 2 ? -1 : resultSet.selectedIndex;
    }

    @Nullable
    public VenuePlaceLink getVenuePlaceLink() {
        LocationPlaceLink placeLink = getPlaceLink();
        return placeLink instanceof VenuePlaceLink ? (VenuePlaceLink) placeLink : null;
    }

    @Nullable
    public VenueSpacePlaceLink getVenueSpacePlaceLink() {
        LocationPlaceLink placeLink = getPlaceLink();
        return placeLink instanceof VenueSpacePlaceLink ? (VenueSpacePlaceLink) placeLink : null;
    }

    /**
     * All results of the search the place was picked from.
     */
    public void setSearchResults(@Nullable SearchResultSet results) {
        putExtra(EXTRA_ALL_RESULTS, results);
    }

    /**
     * Whether the details state looks the place up before showing it.
     */
    public void setFetchDetails(boolean fetchDetails) {
        putExtra(INTENT_EXTRA_QUERY_REQUIRED, fetchDetails);
    }

    public void setSourceIntent(@Nullable StateIntent sourceIntent) {
        putExtra(EXTRA_SOURCE_INTENT, sourceIntent);
    }

    public void setSearchIntent(@Nullable StateIntent searchIntent) {
        putExtra(EXTRA_SEARCH_INTENT, searchIntent);
    }

    public void setMapLayerId(int mapLayerId) {
        putExtra(EXTRA_MAP_LAYER_ID, mapLayerId);
    }

    @Override
    public void setZoomLevel(double zoomLevel) {
        putExtra(EXTRA_ZOOM_LEVEL, zoomLevel);
    }

    /**
     * @return the id of the map layer the place came from, Integer.MAX_VALUE when the intent sets none.
     */
    public int getMapLayerId() {
        return getIntExtra(EXTRA_MAP_LAYER_ID, Integer.MAX_VALUE);
    }

    /**
     * @return the zoom level to show the place at, -1 when the intent sets none.
     */
    public double getZoomLevel() {
        return getDoubleExtra(EXTRA_ZOOM_LEVEL, -1);
    }

    /**
     * @return the state the details drawer opens in, COLLAPSED when the intent sets none.
     */
    @NonNull
    public DrawerState getDrawerState() {
        DrawerState drawerState = (DrawerState) getSerializableExtra(EXTRA_DRAWER_STATE);
        return drawerState == null ? DrawerState.COLLAPSED : drawerState;
    }
}
