package com.here.app.states.placedetails;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.app.extintent.ExternalAppIntent;
import com.here.components.states.StateIntent;
import com.here.components.utils.GeoCoordinateUtils;
import com.here.mapcanvas.MapViewSettings;
import com.here.mapcanvas.layer.MapLayer;
import com.here.placedetails.PlaceDetailsView;
import com.here.search.SearchResult;
import com.here.search.SearchResultIntent;

/**
 * Place-details arguments carried as extras. Every key starts with the class name, so they cannot
 * clash with other extras on the same intent.
 */
public class PlaceDetailsStateIntent extends SearchResultIntent {
    private static final String CLASS_PREFIX = PlaceDetailsStateIntent.class.getName();

    private static final String ZOOM_TO_RESULTS_KEY =
            CLASS_PREFIX + ".ZOOM_TO_RESULTS";
    private static final String RESULTS_TYPE_KEY =
            CLASS_PREFIX + ".RESULTS_TYPE";
    private static final String FETCH_DETAILS_KEY =
            CLASS_PREFIX + ".FETCH_DETAILS";
    private static final String REVERSE_GEOCODE_KEY =
            CLASS_PREFIX + ".REVERSE_GEOCODE";

    private static final String COORDINATE_KEY =
            CLASS_PREFIX + ".KEY_COORDINATE";
    private static final String PLACE_ID_KEY =
            CLASS_PREFIX + ".KEY_PLACEID";
    private static final String ZOOM_LEVEL_KEY =
            CLASS_PREFIX + ".KEY_ZOOM_LEVEL";
    private static final String PLACE_TITLE_KEY =
            CLASS_PREFIX + ".KEY_PLACE_TITLE";
    private static final String MAP_THEME_MODE_KEY =
            CLASS_PREFIX + ".KEY_MAP_THEME_MODE";
    private static final String MAP_OVERLAY_MODE_KEY =
            CLASS_PREFIX + ".KEY_MAP_OVERLAY_MODE";
    private static final String SHOW_PIN_KEY =
            CLASS_PREFIX + ".KEY_SHOW_PIN";
    private static final String VIEW_ON_KEY =
            CLASS_PREFIX + ".KEY_VIEW_ON";
    private static final String SEARCH_CONTEXT_KEY =
            CLASS_PREFIX + ".SEARCH_CONTEXT";
    private static final String LOGGING_PAYLOAD_KEY =
            CLASS_PREFIX + ".KEY_LOGGING_PAYLOAD";
    private static final String MAP_LAYER_ID_KEY =
            CLASS_PREFIX + ".MAP_LAYER_ID";

    private SearchResult searchResult;

    public PlaceDetailsStateIntent() {
        // Only this constructor sets the action. The copying constructor does not set it here.
        setAction("com.here.intent.action.PLACE_DETAILS");
    }

    public PlaceDetailsStateIntent(StateIntent placeDetailsIntent) {
        super(placeDetailsIntent);
    }

    public final int getMapLayerId() {
        // Returns Integer.MAX_VALUE when no layer was set.
        return getIntExtra(MAP_LAYER_ID_KEY, Integer.MAX_VALUE);
    }

    @Override
    public final void setCoordinate(GeoCoordinate coordinate) {
        // Stored as a double array. getCoordinate turns it back into a GeoCoordinate, or returns
        // null if it was never set.
        putExtra(COORDINATE_KEY,
                GeoCoordinateUtils.toDoubleArray(coordinate));
    }

    /**
     * The types of apps a user can view this place on.
     */
    public final void setViewOn(ExternalAppIntent.ExternalAppMode externalAppMode) {
        // Stores only the mode's value, not the enum itself.
        putExtra(VIEW_ON_KEY, externalAppMode.getValue());
    }

    /**
     * How this overlay should behave on the map.
     */
    public final void setMapOverlayMode(MapViewSettings.MapOverlayMode mode) {
        // Stored as a Serializable. getMapOverlayMode casts it back and returns null if it is
        // unset.
        putExtra(MAP_OVERLAY_MODE_KEY, mode);
    }

    /**
     * The map theme that should be used to view this place.
     */
    public final void setMapThemeMode(MapViewSettings.MapThemeMode mode) {
        putExtra(MAP_THEME_MODE_KEY, mode);
    }

    /**
     * The type of layer we are loading the PD for
     */
    public final void setMapLayerId(MapLayer mapLayerId) {
        // Stores the layer's int ID, which getMapLayerId reads back.
        putExtra(MAP_LAYER_ID_KEY, mapLayerId.getLayerId());
    }

    /**
     * The type of results this location is contained in.
     */
    public final void setResultsType(PlaceDetailsView.ResultsType resultsType) {
        // Stored as the enum's string form.
        putExtra(RESULTS_TYPE_KEY, resultsType.toString());
    }

    /**
     * The search result for this place. It is kept in memory only and not stored as an extra.
     */
    public final void setSearchResult(SearchResult searchResult) {
        this.searchResult = searchResult;
    }

    /**
     * The zoom level to view this place at; null is stored as -1.
     */
    public final void setZoomLevel(Double zoomLevel) {
        if (zoomLevel == null) {
            // -1 matches the default in getZoomLevel, so passing null reads back the same as never
            // setting a level.
            putExtra(ZOOM_LEVEL_KEY, -1);
        } else {
            putExtra(ZOOM_LEVEL_KEY, zoomLevel);
        }
    }

    /** The place's title, may be supplied if known ahead of time. */
    public final void setPlaceTitle(String placeTitle) {
        // placeTitle must not be null. An empty title is not stored.
        if (!placeTitle.isEmpty()) {
            putExtra(PLACE_TITLE_KEY, placeTitle);
        }
    }

    /**
     * Whether the map gets zoomed to the results.
     */
    public final void setZoomToResults(boolean zoomToResults) {
        putExtra(ZOOM_TO_RESULTS_KEY, zoomToResults);
    }

    /**
     * Set that this place details view needs to fetch details from the place ID.
     */
    public final void setFetchDetails() {
        // Nothing here clears the flag. Once it is set, isFetchDetails stays true.
        putExtra(FETCH_DETAILS_KEY, true);
    }

    /**
     * The place's ID.
     */
    public final void setPlaceId(String placeId) {
        putExtra(PLACE_ID_KEY, placeId);
    }

    /** Whether or not to show a pin at the geo coordinate. */
    public final void setShowPin(boolean shouldShowPin) {
        putExtra(SHOW_PIN_KEY, shouldShowPin);
    }

    public final boolean isFetchDetails() {
        return getBooleanExtra(FETCH_DETAILS_KEY, false);
    }

    /**
     * If set to true, the contents of this place page should be a reverse-geocoded version of the
     * geoCoordinate.
     */
    public final void setReverseGeocode() {
        putExtra(REVERSE_GEOCODE_KEY, true);
    }

    /**
     * @see #setReverseGeocode()
     */
    public final boolean isReverseGeocode() {
        return getBooleanExtra(REVERSE_GEOCODE_KEY, false);
    }

    @Override
    public final double getZoomLevel() {
        // Returns -1 when no level was set or when null was passed.
        return getDoubleExtra(ZOOM_LEVEL_KEY, -1);
    }

    public final MapViewSettings.MapThemeMode getMapThemeMode() {
        return (MapViewSettings.MapThemeMode) getSerializableExtra(MAP_THEME_MODE_KEY);
    }

    public final MapViewSettings.MapOverlayMode getMapOverlayMode() {
        return (MapViewSettings.MapOverlayMode) getSerializableExtra(MAP_OVERLAY_MODE_KEY);
    }

    @Override
    public final GeoCoordinate getCoordinate() {
        double[] locationData = getDoubleArrayExtra(COORDINATE_KEY);
        return (locationData != null) ? GeoCoordinateUtils.fromDoubleArray(locationData) : null;
    }

    public final SearchResult getSearchResult() {
        // Null unless setSearchResult was called on this same object. The value is not in the
        // extras, so an instance made with the copying constructor starts without it.
        return searchResult;
    }
}
