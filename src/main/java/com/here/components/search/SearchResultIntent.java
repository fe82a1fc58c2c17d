/*
 * Builds and reads the extras of a search-results state intent, and both constructors set the
 * SEARCH_RESULTS action through init. Setters store values as extras. Getters fill in defaults
 * when an extra is absent: a FULLSCREEN drawer, an empty result set with no selection, zoom -1.0,
 * false for the booleans, 0 for ranks, CUSTOMMANUAL as the search center, and null for the
 * coordinate, destination, headers and subscription id. The coordinate is kept as a double array
 * and rebuilt on read.
 */
package com.here.components.search;

import android.util.Pair;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.analytics.AnalyticsEvent.SearchSource;
import com.here.components.quickaccess.QuickAccessDestination;
import com.here.components.states.StateIntent;
import com.here.components.utils.GeoCoordinateUtils;
import com.here.components.widget.DrawerState;
import com.here.mapcanvas.states.MapIntent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * State intent for search results. Every value is an extra whose key is prefixed with this class
 * name, except the callback state: it is StateIntent's, which getCallbackState() resolves.
 */
public class SearchResultIntent extends MapIntent {
    private static final String CLASS_NAME = SearchResultIntent.class.getName();
    private static final String EXTRA_SEARCH_RESULT_SET = CLASS_NAME + ".SEARCH_RESULT_SET";
    private static final String EXTRA_LOAD_ICONS = CLASS_NAME + ".LOAD_ICONS";
    private static final String EXTRA_COORDINATE = CLASS_NAME + ".COORDINATE";
    private static final String EXTRA_CALLBACK_STATE = StateIntent.KEY_CALLBACK_STATE;
    private static final String EXTRA_IS_NEW_QUERY = CLASS_NAME + ".ISNEWQUERY";
    private static final String EXTRA_ZOOM_LEVEL = CLASS_NAME + ".ZOOM_LEVEL";
    private static final String EXTRA_QUICK_ACCESS_DESTINATION = CLASS_NAME + ".QUICK_ACCESS_DESTINATION";
    private static final String EXTRA_ANALYTICS_SUGGESTION_RANK =
        CLASS_NAME + ".ANALYTICS_SUGGESTIONRANK";
    private static final String EXTRA_ANALYTICS_RECENTS_RANK =
        CLASS_NAME + ".ANALYTICS_RECENTSRANK";
    private static final String EXTRA_ANALYTICS_SEARCH_CENTER =
        CLASS_NAME + ".ANALYTICS_SEARCHCENTER";
    private static final String EXTRA_MAPLINGS_SUBSCRIPTION_ID =
            CLASS_NAME + ".KEY_MAPLINGS_SUBSCRIPTION_ID";
    private static final String EXTRA_INITIAL_DRAWER_STATE =
            CLASS_NAME + ".KEY_INITIAL_DRAWERSTATE";
    private static final String EXTRA_CUSTOM_HEADERS = CLASS_NAME + ".CUSTOM_HEADERS";
    public static final String EXTRA_CATEGORY_ID = CLASS_NAME + ".CATEGORY_ID";
    private static final String EXTRA_SEARCH_NEARBY = CLASS_NAME + ".SEARCH_NEARBY";
    public static final String EXTRA_SHOW_SINGLE_RESULT_DETAILS =
            CLASS_NAME + ".SHOW_SINGLE_RESULT_DETAILS";


    public SearchResultIntent() { init(); }

    /**
     * Constructor for making an intent based on another state intent
     * @param stateIntent
     */
    public SearchResultIntent(StateIntent stateIntent) {
        // init runs after super, so the action becomes SEARCH_RESULTS whatever action the source
        // intent had.
        super(stateIntent);
        init();
    }

    private void init() {
        setAction("com.here.intent.action.SEARCH_RESULTS");
    }

    /**
     * Falls back to FULLSCREEN when no state was stored. MaplingsLauncherState stores COLLAPSED to
     * override it.
     */
    public DrawerState getInitialDrawerState() {
        DrawerState initialDrawerState = (DrawerState) getSerializableExtra(
                EXTRA_INITIAL_DRAWER_STATE);
        if (initialDrawerState == null) {
            initialDrawerState = DrawerState.FULLSCREEN;
        }
        return initialDrawerState;
    }

    /**
     * Set zoom level
     */
    public void setZoomLevel(double zoomLevel) {
        putExtra(EXTRA_ZOOM_LEVEL, zoomLevel);
    }

    public void setCoordinate(GeoCoordinate coordinate) {
        putExtra(EXTRA_COORDINATE, GeoCoordinateUtils.toDoubleArray(coordinate));
    }

    public void setQuickAccessDestination(QuickAccessDestination destination) {
        putExtra(EXTRA_QUICK_ACCESS_DESTINATION, destination);
    }

    public void setSearchResultSet(SearchResultSet searchResultSet) {
        putExtra(EXTRA_SEARCH_RESULT_SET, searchResultSet);
    }

    public void setInitialDrawerState(DrawerState initialDrawerState) {
        putExtra(EXTRA_INITIAL_DRAWER_STATE, initialDrawerState);
    }

    public void setCallbackState(String callbackState) {
        // Written under StateIntent's own key, so the base class's callback-state handling reads
        // this value.
        putExtra( EXTRA_CALLBACK_STATE, callbackState);
    }

    /**
     * The id of the category to search for instead of a query.
     */
    public void setSearchCategory(String categoryId) {
        putExtra(EXTRA_CATEGORY_ID, categoryId);
    }

    public void setSearchNearby(boolean nearby) {
        putExtra(EXTRA_SEARCH_NEARBY, nearby);
    }

    /**
     * @return whether the search is around the current position, so it waits for a position.
     */
    public boolean isSearchNearby() {
        return getBooleanExtra(EXTRA_SEARCH_NEARBY, false);
    }

    public void setLoadIcons(boolean loadIcons) {
        putExtra(EXTRA_LOAD_ICONS, loadIcons);
    }

    /**
     * return search result
     */
    public SearchResultSet getSearchResultSet() {
        SearchResultSet resultSet = getParcelableExtra(SearchResultIntent.EXTRA_SEARCH_RESULT_SET);
        // Callers never get null. A missing set becomes an empty one with no selection (-1).
        if (resultSet == null) {
            resultSet = new SearchResultSet();
            resultSet.setSelectedIndex(-1);
        }
        return resultSet;
    }

    public void setMaplingsSubscriptionId(String id) {
        putExtra(EXTRA_MAPLINGS_SUBSCRIPTION_ID, id);
    }

    /**
     * return value of ExtraLoadIcons
     */
    public void setCustomHeaders(Map<String, String> customHeaders) {
        // Copies the headers into a HashMap, which is Serializable and so can be stored as an
        // extra, and which leaves the caller's map out of the intent. A null map throws
        // NullPointerException in the HashMap constructor.
        putExtra(EXTRA_CUSTOM_HEADERS, new HashMap<>(customHeaders));
    }

    /**
     * Sends the one header along with the search.
     */
    public void setCustomHeaders(Pair<String, String> customHeader) {
        // Wraps the pair as a one-entry map and reuses the map overload, so it ends up stored in a
        // HashMap.
        setCustomHeaders(Collections.singletonMap(customHeader.first, customHeader.second));
    }

    /**
     * A search with exactly one result opens that place's details instead of the result list.
     */
    public void setShowPlaceDetailsForExactResult() {
        putExtra(EXTRA_SHOW_SINGLE_RESULT_DETAILS, true);
    }

    @SuppressWarnings("unchecked")
    public Map<String, String> getCustomHeaders() {
        // Returns null when no headers were set. The cast is unchecked, and the map set through
        // setCustomHeaders has String keys and values.
        return (Map<String, String>) getSerializableExtra(EXTRA_CUSTOM_HEADERS);
    }

    public boolean getLoadIcons() {
        return getBooleanExtra(EXTRA_LOAD_ICONS, false);
    }

    public double getZoomLevel() {
        // -1.0 is returned when no zoom level was set.
        return getDoubleExtra(EXTRA_ZOOM_LEVEL, -1.0);
    }

    public void setNewQuery(boolean isNewQuery) {
        putExtra(EXTRA_IS_NEW_QUERY, isNewQuery);
    }

    /**
     * return value of coordinate
     */
    public GeoCoordinate getCoordinate() {
        GeoCoordinate result = null;
        // No coordinate extra gives a null result.
        double[] resultDoubleArray = getDoubleArrayExtra(EXTRA_COORDINATE);
        if (resultDoubleArray != null) {
            result = GeoCoordinateUtils.newGeoCoordinate(resultDoubleArray);
        }
        return result;
    }

    public boolean getNewQuery() {
        return getBooleanExtra(EXTRA_IS_NEW_QUERY, false);
    }

    public int getAnalyticsSuggestionRank(){
        return getIntExtra(EXTRA_ANALYTICS_SUGGESTION_RANK, 0);
    }

    public int getAnalyticsRecentsRank(){
        return getIntExtra(EXTRA_ANALYTICS_RECENTS_RANK, 0);
    }

    public SearchSource getAnalyticsSearchCenter(){
        String analyticsCenterString = getStringExtra(EXTRA_ANALYTICS_SEARCH_CENTER);
        // A missing value gives CUSTOMMANUAL. A stored string that is not the name of a
        // SearchSource constant makes valueOf throw IllegalArgumentException.
        return analyticsCenterString == null
                ? SearchSource.CUSTOMMANUAL : SearchSource.valueOf(analyticsCenterString) ;
    }

    public QuickAccessDestination getQuickAccessDestination() {
        // Null when no destination was set.
        return getParcelableExtra(EXTRA_QUICK_ACCESS_DESTINATION);
    }

    public String getMaplingsSubscriptionId() {
        // Null unless setMaplingsSubscriptionId was called. MaplingsLauncherState sets it to the
        // chosen subscription's id.
        return getStringExtra(EXTRA_MAPLINGS_SUBSCRIPTION_ID);
    }
}
