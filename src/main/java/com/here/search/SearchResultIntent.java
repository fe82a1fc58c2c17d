/*
 * Carries a search result set and search metadata between states as extras of an intent with the
 * search-results action. Both constructors set that action. The copy constructor passes the given
 * state intent to the parent first and sets the action afterwards. Enum-valued extras such as the
 * search center and the copied query source are stored as strings and parsed back with valueOf, so
 * an absent key gives a default but a name the enum lacks throws IllegalArgumentException.
 * Coordinates travel as double arrays through CoordinateUtils and read back as null when absent.
 */
package com.here.search;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.analytics.events.SearchCenterEvent;
import com.here.components.states.ContextStateIntent;
import com.here.components.states.StateIntent;
import com.here.components.utils.CoordinateUtils;

public class SearchResultIntent extends ContextStateIntent {

    /**
     * Keys differ from those in SearchIntent even where the suffix is the same, such as COORDINATE
     * or ZOOM_LEVEL, because the class name prefix differs.
     */
    private static final String CLASS_NAME = SearchResultIntent.class.getName();

    private static final String EXTRA_SEARCH_RESULT_SET =
            CLASS_NAME + ".SEARCH_RESULT_SET";

    private static final String EXTRA_LOAD_ICONS =
            CLASS_NAME + ".LOAD_ICONS";

    private static final String EXTRA_COORDINATE =
            CLASS_NAME + ".COORDINATE";

    private static final String EXTRA_CALLBACK_STATE =
            CLASS_NAME + ".CALLBACKSTATE";

    private static final String EXTRA_IS_NEW_QUERY =
            CLASS_NAME + ".ISNEWQUERY";

    private static final String EXTRA_ZOOM_LEVEL =
            CLASS_NAME + ".ZOOM_LEVEL";

    private static final String EXTRA_SUGGESTION_RANK =
            CLASS_NAME + ".ANALYTICS_SUGGESTIONRANK";

    private static final String EXTRA_RECENTS_RANK =
            CLASS_NAME + ".ANALYTICS_RECENTSRANK";

    private static final String EXTRA_SEARCH_CENTER =
            CLASS_NAME + ".ANALYTICS_SEARCHCENTER";

    private static final String EXTRA_QUERY_SOURCE =
            CLASS_NAME + ".ANALYTICS_QUERY_SOURCE";

    private static final String EXTRA_QUERY_SOURCE_COPIED =
            CLASS_NAME + ".ANALYTICS_QUERY_SOURCE_COPIED";

    private static final String EXTRA_XNOSE_REFERER =
            CLASS_NAME + ".ANALYTICS_XNOSE_REFERER";

    private static final String EXTRA_QUERY_ORIGIN =
            CLASS_NAME + ".ANALYTICS_QUERY_ORIGIN";

    public SearchResultIntent() {
        setAction("com.here.intent.action.SEARCH_RESULTS");
    }

    public SearchResultIntent(final StateIntent intent) {
        super(intent);
        // This runs after super, so it replaces any action set during the parent's construction.
        setAction("com.here.intent.action.SEARCH_RESULTS");
    }

    public void setSearchResultSet(final SearchResultSet searchResultSet) {
        // Stored as a Parcelable extra; when the intent is parceled, the set is written by
        // SearchResultSet.writeToParcel in that class's fixed field order.
        putExtra(EXTRA_SEARCH_RESULT_SET, searchResultSet);
    }

    public final SearchResultSet getSearchResultSet() {
        // The result is never null. If no set was stored, a new empty set with selection -1 is
        // returned, so callers can use size() or getSelectedPlace() directly. That new set is not
        // put back on the intent, so changes made to it are not kept.
        SearchResultSet searchResultSet = getParcelableExtra(EXTRA_SEARCH_RESULT_SET);
        if (searchResultSet == null) {
            searchResultSet = new SearchResultSet();
            searchResultSet.setSelectedIndex(-1);
        }
        return searchResultSet;
    }

    public final boolean isLoadIcons() {
        // Nothing in this class stores true. The flag is true unless false was put under this key.
        return getBooleanExtra(EXTRA_LOAD_ICONS, true);
    }

    public final void disableLoadIcons() {
        putExtra(EXTRA_LOAD_ICONS, false);
    }

    public final GeoCoordinate getCoordinate() {
        final double[] coords = getDoubleArrayExtra(EXTRA_COORDINATE);
        return coords != null ? CoordinateUtils.toGeoCoordinate(coords) : null;
    }

    public final void setCoordinate(final GeoCoordinate geoCoordinate) {
        putExtra(EXTRA_COORDINATE, CoordinateUtils.toArray(geoCoordinate));
    }

    public final String getCallbackState() {
        return getStringExtra(EXTRA_CALLBACK_STATE);
    }

    public final void setCallbackState(final String callbackState) {
        putExtra(EXTRA_CALLBACK_STATE, callbackState);
    }

    public final boolean isNewQuery() {
        return getBooleanExtra(EXTRA_IS_NEW_QUERY, false);
    }

    public final void setNewQuery(final boolean newQuery) {
        putExtra(EXTRA_IS_NEW_QUERY, newQuery);
    }

    public final double getZoomLevel() {
        // -1 marks that no zoom level was stored.
        return getDoubleExtra(EXTRA_ZOOM_LEVEL, -1);
    }

    public final void setZoomLevel(final double zoomLevel) {
        putExtra(EXTRA_ZOOM_LEVEL, zoomLevel);
    }

    public final int getSuggestionRank() {
        // Both ranks default to 0 when no value is stored.
        return getIntExtra(EXTRA_SUGGESTION_RANK, 0);
    }

    public final void setSuggestionRank(final int rank) {
        putExtra(EXTRA_SUGGESTION_RANK, rank);
    }

    public final int getRecentsRank() {
        return getIntExtra(EXTRA_RECENTS_RANK, 0);
    }

    public final void setRecentsRank(final int rank) {
        putExtra(EXTRA_RECENTS_RANK, rank);
    }

    public final String getXnoseReferer() {
        return getStringExtra(EXTRA_XNOSE_REFERER);
    }

    public final SearchCenterEvent.SearchCenterType getSearchCenter() {
        final String searchCenter = getStringExtra(EXTRA_SEARCH_CENTER);
        // With no stored value, the center defaults to CUSTOMMANUAL. A stored string that names no
        // constant makes valueOf throw.
        return searchCenter == null ?
                SearchCenterEvent.SearchCenterType.CUSTOMMANUAL
                : SearchCenterEvent.SearchCenterType.valueOf(searchCenter);
    }

    public final void setQuerySource(final SuggestionSource querySource) {
        // The enum is stored through toString, so a null source throws NullPointerException here.
        putExtra(EXTRA_QUERY_SOURCE, querySource.toString());
    }

    public final String getQueryOrigin() {
        return getStringExtra(EXTRA_QUERY_ORIGIN);
    }

    public final SuggestionSource getQuerySourceCopied() {
        final String querySourceCopied = getStringExtra(EXTRA_QUERY_SOURCE_COPIED);
        // An absent key gives UNDEFINED; otherwise the string written by setQuerySourceCopied is
        // turned back into a constant.
        return querySourceCopied == null ?
                SuggestionSource.UNDEFINED : SuggestionSource.valueOf(querySourceCopied);
    }

    public final void setQuerySourceCopied(final SuggestionSource querySourceCopied) {
        // A null argument throws NullPointerException here.
        putExtra(EXTRA_QUERY_SOURCE_COPIED, querySourceCopied.toString());
    }

    public final void setXnoseReferer(final String referer) {
        putExtra(EXTRA_XNOSE_REFERER, referer);
    }

    public final void setQueryOrigin(final String queryOrigin) {
        putExtra(EXTRA_QUERY_ORIGIN, queryOrigin);
    }
}
