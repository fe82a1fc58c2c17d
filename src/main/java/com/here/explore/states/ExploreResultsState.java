/*
 * Runs an explore screen that searches for places in the visible map area and hands the results to
 * subclasses to display. onShow and show decide whether to redisplay the held results, animate the
 * camera to a center and zoom taken from the state intent, or call triggerSearch. triggerSearch
 * works out the bounding box and nearby mode, records the last-search fields, and calls
 * startSearch, which builds and executes a SearchRequest from SearchEngine. Map moves and finished
 * camera animations schedule a RefreshTask, which reruns triggerSearch on the UI thread 800 ms
 * later without dialogs. The state shares results, active, searchRequest, locationAnimator and the
 * last-search fields across these paths; BUSY_COUNTER is raised while searches, reverse geocoding
 * and refresh tasks are pending.
 */
package com.here.explore.states;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.util.Log;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapState;
import com.here.android.mpa.search.ErrorCode;
import com.here.components.core.GeneralSettings;
import com.here.components.data.LocationPlaceLink;
import com.here.components.data.MapLocation;
import com.here.components.geocoding.ReverseGeocodeRequest;
import com.here.components.layout.Inset;
import com.here.components.location.LocationServices;
import com.here.components.positioning.PositionProvider;
import com.here.components.resources.R;
import com.here.components.states.ActivityState;
import com.here.components.states.StateBundle;
import com.here.components.states.StateIntent;
import com.here.components.states.StateMatcher;
import com.here.components.utils.BusyCounter;
import com.here.components.utils.ErrorMessages;
import com.here.components.utils.IconLoader;
import com.here.components.utils.Preconditions;
import com.here.components.widget.DialogConfigurationProvider;
import com.here.components.widget.DrawerListener;
import com.here.components.widget.ErrorDialog;
import com.here.components.widget.TransitionStyle;
import com.here.ese.api.ConnectivityMode;
import com.here.ese.api.RequestType;
import com.here.ese.api.ResponseInfo;
import com.here.ese.api.SearchEngine;
import com.here.ese.api.SearchRequest;
import com.here.ese.api.SearchResponse;
import com.here.ese.api.TimeFilter;
import com.here.explore.ExploreDataSource;
import com.here.explore.ExploreModel;
import com.here.explore.ExploreResultSet;
import com.here.explore.ResultsCallback;
import com.here.explore_location.ExploreLocationState;
import com.here.mapcanvas.camera.AnimationListener;
import com.here.mapcanvas.camera.CameraAnimation;
import com.here.mapcanvas.camera.LocationAnimator;
import com.here.mapcanvas.camera.MapViewport;
import com.here.mapcanvas.layer.PlaceLinkLayer;
import com.here.mapcanvas.mapobjects.PlaceLinkMapObject;
import com.here.mapcanvas.states.MapActivityState;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.mapcanvas.widget.MapCanvasView;
import com.here.placedetails.PlaceDetailsController;
import com.here.placedetails.PlaceDetailsPage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Base for explore result screens: subclasses supply the display through the abstract methods,
 * while this class owns searching, refresh timing, saving and restoring, and error dialog text.
 */
public abstract class ExploreResultsState
        extends MapActivityState
        implements ErrorMessages.Provider, DialogConfigurationProvider, AnimationListener {

    /**
     * Used as the log tag and as the prefix of worker thread names.
     */
    static final String TAG = ExploreResultsState.class.getSimpleName();
    private static final String CLASS_NAME =
            ExploreResultsState.class.getName();
    /**
     * Saved-state keys start with the full class name, so they do not collide with other entries
     * in the same bundle.
     */
    private static final String KEY_RESULT_SET =
            CLASS_NAME + ".RESULT_SET";
    /**
     * onSaveInstanceState stores the selected place link's id string under this key, and
     * onRestoreInstanceState reads it back into selectedPlaceId.
     */
    private static final String KEY_RESULT_SELECTED_INDEX =
            CLASS_NAME + ".RESULT_SELECTED_INDEX";
    private static final String KEY_MAP_POSITION =
            CLASS_NAME + ".MAP_POSITION";
    public static final String KEY_FILTER =
            CLASS_NAME + ".FILTER";

    public static final StateMatcher MATCHER =
            new ExploreResultsStateMatcher(ExploreResultsState.class);
    /**
     * Static, so every instance shares it. It is incremented in startSearch, in
     * resolveToAddressAndUpdate and by each RefreshTask constructor. It is decremented when a
     * reverse geocode request fails to execute and by RefreshTask.releaseBusy.
     */
    public static final BusyCounter BUSY_COUNTER =
            new BusyCounter(ExploreResultsState.class.getSimpleName());

    /**
     * The set of possible display states for the explore results view.
     */
    public enum ResultsDisplayState {
        VISIBLE,
        COLLAPSED,
        /**
         * While the results view is EXPANDED, triggerRefreshTask schedules no refresh.
         */
        EXPANDED
    }

    /**
     * The set of possible reasons to refresh the results list.
     */
    public enum RefreshReason {
        /**
         * Default reason; getConfiguration then uses the general no-results message.
         */
        UNKNOWN,
        NEW_FILTER,
        /**
         * Set in onShow when the previous state is ExploreLocationState; onShow on a restart then
         * calls show() instead of only redisplaying.
         */
        NEW_LOCATION,
        /**
         * Set in onMapTransformEnd before a refresh is scheduled.
         */
        MAP_MOVE
    }

    /**
     * SHOW_DIALOGS makes startSearch post a SearchProgressRunnable to the UI thread. RefreshTask
     * passes DO_NOT_SHOW_DIALOGS, so refreshes after map moves run without progress UI.
     */
    private static enum DialogPolicy {
        DO_NOT_SHOW_DIALOGS,
        SHOW_DIALOGS,
    }

    /**
     * triggerSearch always starts with PREFLIGHT, which makes startSearch call setDetailed(false).
     * The phase is also passed to SearchResultListener along with the other search inputs.
     */
    private static enum SearchPhase {
        PREFLIGHT,
        POSTFLIGHT,
        SINGLEPASS,
    }

    boolean resumeFlag;

    private PlaceDetailsController placeDetails;

    /**
     * Padding (in pixels) passed to the view port when computing the
     * bounding box of a search.
     */
    private int paddingLeft;

    /**
     * Padding (in pixels) passed to the view port when computing the
     * bounding box of a search.
     */
    private int paddingTop;

    /**
     * The map location restored from the saved instance state.
     */
    private MapLocation restoredLocation;

    /**
     * Set from the saved bundle only when no result set was restored; cleared when one was.
     */
    String selectedPlaceId;

    /**
     * Set in startSearch when boundingBox.g() is false. While it is true, getConfiguration skips
     * the connectivity check and always builds the no-results text. It is reset to false once a
     * dialog has been shown.
     */
    private boolean noResults;
    /**
     * At most one refresh is pending: triggerRefreshTask cancels the stored task before storing a
     * new one.
     */
    private RefreshTask refreshTask;

    /**
     * Added to the current page's drawer in onResume and removed in onPause.
     */
    private DrawerListener listener;

    /**
     * Set true by onResume and triggerSearch, and false by onPause and cancelSearch.
     * setDiscoveryResults drops results while it is false. It is volatile so worker threads see
     * the latest value.
     */
    volatile boolean active;

    /**
     * While non-null, onMapTransformEnd schedules no refresh and saveMapParameters keeps the
     * previous values. onBackPressed cancels it and sets it to null.
     */
    LocationAnimator locationAnimator;

    /**
     * Saves the zoom level while zooming or scrolling the map. It is used by
     * onSaveInstanceState().
     */
    private double savedZoom;
    /**
     * Saves the map center coordinate while zooming and scrolling the map. It
     * is used by onSaveInstanceState().
     */
    GeoCoordinate savedCenter;

    /**
     * clearResults empties this layer and removes it from the canvas layers.
     */
    PlaceLinkLayer resultsLayer;

    /**
     * The most recent set of results.
     */
    ExploreResultSet results;

    /**
     * redisplayResults sets it to null when no results are held.
     */
    ExploreResultSet pendingResults;

    ExploreDataSource locationHelper;

    protected MapStateActivity m_activity;

    /**
     * Set true by startSearch right before the request is created; volatile for reads from other
     * threads.
     */
    protected volatile boolean m_searchInProgress;

    /**
     * Holds the request most recently created by startSearch; onPause and cancelSearch cancel it.
     */
    SearchRequest<SearchResponse> searchRequest;

    /**
     * A refresh is only triggered after an animation if this time lies more
     * than 1100 ms in the past.
     */
    long lastMapTransformTime;

    /**
     * The bounding box of the most recently submitted search.
     */
    com.here.android.mpa.common.b_2 lastBoundingBox;

    /**
     * Holds the center of the search area.
     */
    GeoCoordinate lastSearchCoordinate;

    /**
     * Holds the zoom of the search area.
     */
    private double lastZoom;

    /**
     * Remembered so that a later search at almost the same place and zoom stays in nearby mode.
     */
    private boolean lastSearchNearby;

    /**
     * Time-of-day string read from ExploreModel at the last triggerSearch. show() treats null, or
     * a different current value, as new settings and rebuilds.
     */
    private String lastSettingsKey;

    boolean displayPending;

    private RefreshReason refreshReason = RefreshReason.UNKNOWN;

    protected ExploreResultsState() {
        super(null);
    }

    /**
     * Runs once when the state is created: prepares the map canvas, sets the button overlay
     * layout, and sets the PEDESTRIAN matcher mode.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        getMapCanvasView();
        MapCanvasView.initialize();
        setMapOverlayId(R.layout.map_overlay_buttons);
        setMapMatcherMode(com.here.android.mpa.guidance.d.PEDESTRIAN);
    }

    /**
     * Reattaches the drawer listener removed in onPause, marks the state active, and starts a
     * reverse geocode for the map's getMap().l() and g() values. On a restart it also calls
     * resume(), which adds this state as camera listener.
     */
    @Override
    public void onResume() {
        super.onResume();
        // placeDetails may be null here and in onPause, getSelectedItemIndex and
        // triggerRefreshTask.
        PlaceDetailsPage v = placeDetails != null ? placeDetails.getCurrentPage() : null;
        if (v != null) {
            v.getDrawer().addListener(listener);
        }
        active = true;
        resumeFlag = true;
        Map map = m_activity.getMap();
        // With no map only an error is logged; no reverse geocode is started.
        if (map == null) {
            Log.e(TAG, "updateDisplayedLocation: getMap() null.");
        } else {
            resolveToAddressAndUpdate(map.l(),
                    map.g());
        }

        if (getStartData().isRestart()) {
            resume();
        }
    }

    /**
     * Reverses onResume. active becomes false, so late results are dropped in setDiscoveryResults.
     * The pending refresh is cancelled, which releases its busy count. The camera and drawer
     * listeners are removed, the running request is cancelled, and the shown results are cleared
     * on the UI thread.
     */
    @Override
    public void onPause() {
        super.onPause();
        active = false;
        cancelRefreshTask();
        getMapCanvasView().getMapGlobalCamera().removeListener(this);
        PlaceDetailsPage v = placeDetails != null ? placeDetails.getCurrentPage() : null;
        if (v != null) {
            v.getDrawer().removeListener(listener);
        }
        if (searchRequest != null) {
            searchRequest.cancel();
        }
        clearDisplayedResultsOnUi();
    }

    /**
     * Registering as camera listener makes onAnimationStarted, onAnimationCanceled and
     * onAnimationFinished start and cancel refreshes.
     */
    public void resume() {
        m_activity.hideSoftKeyboard();
        getMapCanvasView().setIndicatorStyle(MapCanvasView.IndicatorStyle.DOT);
        getMapCanvasView().getMapGlobalCamera().addListener(this);
    }

    /**
     * Saves the map position, the last search center, the result set and the selected place id.
     * The map position normally comes from the live map. If saveMapParameters has recorded
     * savedCenter, it uses the values from the last map move made without a running
     * locationAnimator instead.
     */
    @Override
    protected void onSaveInstanceState(StateBundle savedState) {
        super.onSaveInstanceState(savedState);
        MapLocation location = new MapLocation(getMap());
        if (savedCenter != null) {
            location.setCoordinate(savedCenter);
            location.setZoomLevel(savedZoom);
        }
        savedState.getBundle().putParcelable(KEY_MAP_POSITION, location);
        // Written as the two-element array from locationToBundle and read back in
        // onRestoreInstanceState.
        if (lastSearchCoordinate != null) {
            savedState.getBundle().putDoubleArray(ExploreLocationState.KEY_MAP_POSITION_SEARCH,
                    locationToBundle(lastSearchCoordinate));
        }

        ExploreResultSet results2 = results;
        if (results2 != null) {
            int selectedItemIndex = getSelectedItemIndex();
            // The selection is stored only when the index is inside the list. For example, with 3
            // items index 2 is saved, while -1 (nothing selected) or 3 is skipped.
            if (selectedItemIndex != -1 &&
                    selectedItemIndex < results2.items.size()) {
                results2.setSelectedIndex(selectedItemIndex);
                LocationPlaceLink selectedPlaceLink =
                        results2.items.get(selectedItemIndex);
                savedState.getBundle().putString(
                        KEY_RESULT_SELECTED_INDEX, selectedPlaceLink.getId());
            }
            // The result set goes through putObject rather than the Bundle, so it is only there
            // for onRestoreInstanceState to read back with getObject.
            savedState.putObject(KEY_RESULT_SET, results2);
        }
    }

    /**
     * Restores in a fixed order. Results come first, so the selection id is kept only when no
     * result set came back. Then the search center, then the camera. With results, the camera is
     * moved by a fresh LocationAnimator using RestoreLocationListener, and any earlier animator is
     * cancelled first. Without results, animateToLocation with dialogs runs, but only when
     * savedState is not recreated.
     */
    @Override
    protected void onRestoreInstanceState(
            StateBundle savedState) {
        super.onRestoreInstanceState(savedState);
        results = (ExploreResultSet) savedState.getObject(KEY_RESULT_SET);
        if (results == null) {
            selectedPlaceId =
                    savedState.getBundle().getString(KEY_RESULT_SELECTED_INDEX);
        } else {
            // Reposts the restored items through processResults with resultsChanged true.
            processResults(results.items, true);
            selectedPlaceId = null;
        }
        restoredLocation = (MapLocation) savedState.getBundle().getParcelable(KEY_MAP_POSITION);
        double[] centerArray =
                savedState.getBundle().getDoubleArray(ExploreLocationState.KEY_MAP_POSITION_SEARCH);
        // The array holds index 0 then index 1 of the coordinate, as locationToBundle wrote them.
        if (centerArray != null) {
            lastSearchCoordinate =
                    new GeoCoordinate(centerArray[0], centerArray[1]);
        } else {
            lastSearchCoordinate = null;
        }
        if (restoredLocation != null) {
            if (results != null) {
                if (locationAnimator != null) {
                    locationAnimator.cancel();
                }
                locationAnimator = new LocationAnimator(
                        getMapViewport(), getMapCanvasView().getMapGlobalCamera());
                locationAnimator.setTarget(restoredLocation);
                locationAnimator.setListener(new RestoreLocationListener(this));
                locationAnimator.start();
            } else {
                if (!savedState.isRecreated()) {
                    animateToLocation(restoredLocation,
                            DialogPolicy.SHOW_DIALOGS);
                }
            }
        }
    }

    /**
     * Stops a scheduled search from firing while the user is moving the map.
     */
    @Override
    public void onMapTransformStart() {
        super.onMapTransformStart();
        cancelRefreshTask();
    }

    /**
     * Only map moves made while no locationAnimator is set count as user moves. They set the
     * MAP_MOVE reason, schedule a refresh 800 ms out and record the map position for saving.
     */
    @Override
    public void onMapTransformEnd(MapState state) {
        super.onMapTransformEnd(state);
        if (locationAnimator == null) {
            refreshReason = RefreshReason.MAP_MOVE;
            triggerRefreshTask();
            saveMapParameters();
        }
    }

    /**
     * Called on the UI thread through clearDisplayedResultsOnUi, and directly from clearResults.
     */
    protected abstract void clearDisplayedResults();

    /**
     * redisplayResults sets VISIBLE when the held results are not empty.
     */
    protected abstract void setResultsDisplayState(
            ResultsDisplayState resultsDisplayState);

    /**
     * EXPANDED stops triggerRefreshTask from scheduling a refresh.
     */
    protected abstract ResultsDisplayState getResultsDisplayState();

    /**
     * Returns true when the back press was handled inside the results view; false makes
     * onBackPressed leave to the maps state.
     */
    protected abstract boolean handleBackInResults();

    protected abstract void onLocationStringChanged();

    /**
     * redisplayResults passes the held results here, even when the set is empty.
     */
    protected abstract void displayResults(
            ExploreResultSet exploreResultSet);

    /**
     * Cancels any camera animation first. If the subclass does not handle back, it clears the
     * results and starts the maps state intent. It always returns true, so the back press is never
     * passed on.
     */
    @Override
    protected boolean onBackPressed() {
        if (locationAnimator != null) {
            locationAnimator.cancel();
            locationAnimator = null;
        }
        if (!handleBackInResults()) {
            clearResults();
            StateIntent stateIntent = new StateIntent("com.here.intent.action.MAPS");
            stateIntent.addCategory("com.here.intent.category.MAPS");
            stateIntent.setStateFlags(256);
            m_activity.start(stateIntent);
        }
        return true;
    }

    /**
     * Expects resultsLayer to be set. results becomes an empty set rather than null, so show()
     * does not count it as a reason to rebuild.
     */
    protected void clearResults() {
        resultsLayer.clear();
        getMapCanvasView().getLayers().remove(resultsLayer);
        results = new ExploreResultSet();
        clearDisplayedResults();
    }

    /**
     * A place with a non-empty id matches only by id. Anything else matches by position, and only
     * when its position is non-null and d() is true; otherwise it returns false without scanning.
     * For example, a non-place with a null position gives false. The first match ends the scan.
     */
    public static boolean contains(
            final Collection<PlaceLinkMapObject> resultListItems,
            LocationPlaceLink result) {
        boolean itemAlreadyInList = false;
        String id = result.getId();
        if (result.isPlace() && id != null && !id.isEmpty()) {
            for (PlaceLinkMapObject matchLink:
                    resultListItems) {
                LocationPlaceLink data = matchLink.getData();
                String matchId = data.getId();
                if (id.equals(matchId)) {
                    return true;
                }
            }
        } else {
            // search with position
            GeoCoordinate coord = result.getPosition();
            if (coord != null && coord.d()) {
                for (PlaceLinkMapObject matchLink:
                        resultListItems) {
                    LocationPlaceLink data = matchLink.getData();
                    GeoCoordinate matchCoord = data.getPosition();
                    if (coord.equals(matchCoord)) {
                        return true;
                    }
                }
            }
        }
        return itemAlreadyInList;
    }

    /**
     * Two-element array, a() then b(). onRestoreInstanceState and triggerSearch rebuild a
     * GeoCoordinate from index 0 and 1 in that order.
     */
    public static double[] locationToBundle(GeoCoordinate location) {
        return new double[] { location.a(), location.b() };
    }

    /**
     * Returns the relative change of the area of the current bounding box
     * compared to the previous one.
     */
    static double getAreaChangeRatio(
            com.here.android.mpa.common.b_2 previous,
            com.here.android.mpa.common.b_2 current) {
        // Each area is c() times d() of its box. For example, previous 4 and current 6 give (6 -
        // 4) / 4 = 0.5, and current 2 gives -0.5. A previous area of 0 yields infinity or NaN
        // under double arithmetic rather than an exception.
        double currentArea = current.c() * current.d();
        double previousArea = previous.c() * previous.d();
        return (currentArea - previousArea) / previousArea;
    }

    /**
     * Returns the result already held that matches the given link, updated
     * from it, or the given link if there is no such result.
     */
    LocationPlaceLink findExistingResult(LocationPlaceLink link) {
        // The field is read once into a local, so the loop keeps one list even if results is
        // replaced meanwhile. The first match wins and is updated in place from the link.
        ExploreResultSet resultSet = results;
        if (resultSet != null && link != null) {
            for (LocationPlaceLink existing : resultSet.items) {
                if (existing.matches(link)) {
                    existing.updateFrom(link);
                    return existing;
                }
            }
        }
        return link;
    }

    /**
     * Builds the location title from an address; null up to zoom level 7,
     * the second part is only added above zoom level 11.
     */
    static String createAddressTitle(
            com.here.android.mpa.search.a_2 address,
            double zoom) {
        // For example, zoom 7 gives null; zoom 9 with a() "X" and e() "Y" gives "X"; zoom 12 gives
        // "X - Y". Zoom 12 with a() null gives "Y". A NaN zoom passes the first test, fails the
        // second, and yields only a(), or an empty string when a() is null.
        String title;
        if (!(zoom <= 7.0) && address != null) {
            String detail = address.e();
            title = address.a();
            if (title == null) {
                title = "";
            }
            if (detail != null && zoom > 11.0) {
                if (!detail.isEmpty() && !title.isEmpty()) {
                    title = title.concat(" - ");
                }
                title = title.concat(detail);
            }
        } else {
            title = null;
        }
        return title;
    }

    /**
     * Returns at once; IconsShownNotifier does the work on its own named thread.
     */
    void notifyListenersAfterIconsShown(
            Context context,
            ExploreResultSet resultSet,
            ResultsCallback callback,
            IconLoader iconLoader) {
        Thread thread = new Thread(
                new IconsShownNotifier(this, iconLoader, context, callback, resultSet));
        thread.setName(TAG + ".notifyListenersAfterIconsShown");
        thread.start();
    }

    /**
     * Same pattern as notifyListenersAfterIconsShown: ParseResultsRunnable runs on a new named
     * thread, and the caller does not wait.
     */
    void parseResults(
            List links,
            ResponseInfo responseInfo,
            DialogPolicy dialogPolicy,
            ResultsCallback callback) {
        Thread thread = new Thread(
                new ParseResultsRunnable(this, links, dialogPolicy, callback, responseInfo));
        thread.setName(TAG + ".parseResults");
        thread.start();
    }

    /**
     * Because active is false afterwards, setDiscoveryResults drops any results until onResume or
     * triggerSearch sets it again.
     */
    void cancelSearch() {
        if (searchRequest != null) {
            searchRequest.cancel();
        }
        active = false;
    }

    /**
     * Raises the busy count before executing. If execute reports anything but ErrorCode.NONE, the
     * count is lowered at once. Otherwise ReverseGeocodeListener receives the zoom and coordinates
     * for the result. The request is online only when the general setting allows it.
     */
    void resolveToAddressAndUpdate(
            GeoCoordinate coords,
            double zoom) {
        BUSY_COUNTER.increment();
        ReverseGeocodeRequest reverseGeocodeRequest =
                new ReverseGeocodeRequest(m_activity, coords);
        reverseGeocodeRequest.setOnline(
                GeneralSettings.getInstance().onlineEnabled.get());
        if (reverseGeocodeRequest.execute(
                new ReverseGeocodeListener(this, zoom, coords))
                != ErrorCode.NONE) {
            Log.w(TAG, "resolveToAddressAndUpdate: "
                    + "Error executing reverse geocode request");
            BUSY_COUNTER.decrement();
        }
    }

    /**
     * Keeps the new animator in locationAnimator, which blocks map-move refreshes while set.
     * AnimateToLocationListener receives the dialog policy.
     */
    private void animateToLocation(
            MapLocation location,
            DialogPolicy dialogPolicy) {
        locationAnimator = new LocationAnimator(
                getMapViewport(), getMapCanvasView().getMapGlobalCamera());
        locationAnimator.setTarget(location);
        locationAnimator.setListener(new AnimateToLocationListener(this, dialogPolicy));
        locationAnimator.start();
    }

    /**
     * Synchronized, so result sets are handled one at a time. An empty set clears the display on
     * the UI thread and reports a new empty set, but only when a callback was given; with a null
     * callback nothing happens. A non-empty set goes to OfflineResultsRunnable on a new thread,
     * with the display metrics read now.
     */
    synchronized void setDiscoveryResults(
            final ExploreResultSet results,
            final ResultsCallback callback) {
        Preconditions.checkNotNull(results);
        MapStateActivity activity = m_activity;
        if (!active) {
            return;
        }
        if (results.items.isEmpty()) {
            if (callback != null) {
                clearDisplayedResultsOnUi();
                callback.onResults(new ExploreResultSet());
            }
        } else {
            DisplayMetrics metrics = m_activity.getDisplayMetrics();
            Thread thread =
                    new Thread(
                            new OfflineResultsRunnable(
                                    this, results, activity, metrics, callback));
            thread.setName(TAG + ".setDiscoveryResultsOffline");
            thread.start();
        }
    }

    /**
     * Does nothing while the state is not shown, or when there is no map or bounding box. The
     * search center is the box's f() value, and zoom is getMap().g().
     */
    void triggerSearch(DialogPolicy dialogPolicy) {
        if (!isShown()) {
            return;
        }
        Map map = m_activity.getMap();
        if (map == null) {
            Log.e(TAG, "triggerSearch: getMap() null.");
            return;
        }

        com.here.android.mpa.common.b_2 boundingBox =
                getSearchBoundingBox();
        if (boundingBox == null) {
            Log.e(TAG, "triggerSearch: no bounding box.");
            return;
        }

        GeoCoordinate coord =
                boundingBox.f();
        double zoom = map.g();

        StateIntent stateIntent = getStateIntent();
        double[] centerarray = null;
        // The KEY_DOCENTERSEARCH extra is removed once read, so it affects only one search.
        if (stateIntent != null) {
            centerarray =
                    stateIntent.getDoubleArrayExtra(
                            ExploreLocationState.KEY_DOCENTERSEARCH);
            if (centerarray != null) {
                stateIntent.removeExtra(
                        ExploreLocationState.KEY_DOCENTERSEARCH);
            }
        }
        boolean nearby = false;
        // A requested center makes the search nearby when its a() value to the box center is under
        // 50.
        if (centerarray != null) {
            GeoCoordinate centerGeo =
                    new GeoCoordinate(
                            centerarray[0], centerarray[1]);
            nearby = centerGeo.a(coord) < 50;
        } else if (lastSearchCoordinate != null) {
            double distance =
                    lastSearchCoordinate.a(coord);
            // Without a requested center, nearby mode carries over only when the last search was
            // nearby, the zoom is within 1% of the last one and the distance is under 50. For
            // example, with lastZoom 15 the zoom must lie in 14.85 to 15.15; 15.1 keeps nearby
            // mode, 15.2 drops it.
            nearby =
                    lastSearchNearby &&
                            zoom <= lastZoom * 1.01 &&
                            zoom >= lastZoom * 0.99 &&
                            distance < 50;
        }

        // The last-search fields are recorded here; show() compares against them, and the next
        // triggerSearch uses them for nearby mode.
        active = true;
        lastSettingsKey = ExploreModel.getInstance(null).getTimeOfDay();
        lastBoundingBox = boundingBox;
        lastSearchCoordinate = coord;
        lastZoom = zoom;
        lastSearchNearby = nearby;
        if (coord == null || !coord.d()) {
            throw new IllegalArgumentException();
        }
        startSearch(
                coord,
                boundingBox,
                zoom,
                ExploreModel.getInstance(null).getCategoryFilter(),
                lastSettingsKey,
                dialogPolicy,
                nearby,
                SearchPhase.PREFLIGHT);
    }

    /**
     * An empty configuration, a null one or a missing SearchEngine does not stop the early-return
     * check from leaving noResults true. Only a configuration with content is shown, and then no
     * search runs.
     */
    final void startSearch(
            final GeoCoordinate coord,
            final com.here.android.mpa.common.b_2 boundingBox,
            final double zoom,
            final com.here.android.mpa.search.h filter,
            final String timeOfDay,
            final DialogPolicy dialogPolicy,
            final boolean nearby,
            final SearchPhase phase) {
        if (!boundingBox.g()) {
            noResults = true;
            ErrorDialog.Configuration configuration =
                    getConfiguration(ErrorCode.NONE);
            if (configuration != null && configuration.hasContent()) {
                m_activity.getDialogManager().show(configuration);
                noResults = false;
                return;
            }
        }
        // Checked before the busy count is raised, so a missing engine leaves the count and
        // m_searchInProgress unchanged.
        final SearchEngine provider = SearchEngine.instance;
        if (provider == null) {
            return;
        }
        m_searchInProgress = true;
        BUSY_COUNTER.increment();
        searchRequest = provider.createRequest(RequestType.Explore);
        // Hybrid when online use is enabled in settings, Offline otherwise.
        searchRequest.setConnectivityMode(GeneralSettings.getInstance().onlineEnabled.get()
                ? ConnectivityMode.Hybrid : ConnectivityMode.Offline);
        searchRequest.setCategoryFilter(filter);
        GeoCoordinate geo =
                PositionProvider.getLastKnownPosition();
        // The user position is set only when a last known position exists.
        if (geo != null) {
            searchRequest.setUserPosition(geo);
        }
        // Nearby searches use the center with radius 1000 and at most 10 results; other searches
        // use the whole bounding box.
        if (nearby) {
            searchRequest.setSearchCenter(coord);
            searchRequest.setRadius(Integer.valueOf(1000));
            searchRequest.setMaxResults(Integer.valueOf(10));
        } else {
            searchRequest.setBoundingBox(boundingBox);
        }

        // Calling equals on the literals makes a null timeOfDay safe. "evening" maps to TimeNight,
        // and any other value sets no time filter.
        if ("morning".equals(timeOfDay)) {
            searchRequest.setTimeFilter(TimeFilter.TimeMorning);
        } else if ("afternoon".equals(timeOfDay)) {
            searchRequest.setTimeFilter(TimeFilter.TimeAfternoon);
        } else if ("evening".equals(timeOfDay)) {
            searchRequest.setTimeFilter(TimeFilter.TimeNight);
        }
        if (SearchPhase.PREFLIGHT == phase) {
            searchRequest.setDetailed(Boolean.valueOf(false));
        } else if (SearchPhase.POSTFLIGHT == phase) {
            // nothing to set for the post-flight phase
        }
        // Progress UI is posted only when dialogs are allowed, so refresh searches stay silent.
        if (dialogPolicy.equals(DialogPolicy.SHOW_DIALOGS)) {
            m_activity.runOnUiThread(new SearchProgressRunnable(this));
        }
        // The listener gets every input of this request, so the response handling knows exactly
        // what was searched.
        searchRequest.execute(
                new SearchResultListener(
                        this,
                        nearby,
                        phase,
                        coord,
                        zoom,
                        dialogPolicy,
                        boundingBox,
                        filter,
                        timeOfDay));
    }

    /**
     * A null list is ignored. Otherwise the work runs on the UI thread through
     * ProcessResultsRunnable.
     */
    void processResults(
            ArrayList<LocationPlaceLink> discoveryLinks,
            final boolean resultsChanged) {
        if (discoveryLinks != null) {
            m_activity.runOnUiThread(
                    new ProcessResultsRunnable(this, resultsChanged, discoveryLinks));
        }
    }

    /**
     * Returns the bounding box of the view port used for searches, or null if
     * the map has none.
     */
    final com.here.android.mpa.common.b_2 getSearchBoundingBox() {
        // Top and bottom both use the viewport's vertical margin ratio.
        MapViewport mapViewport = getMapViewport();
        double leftRatio = mapViewport.getLeftMarginRatio();
        double rightRatio = mapViewport.getRightMarginRatio();
        double topRatio = mapViewport.getVerticalMarginRatio();
        double bottomRatio = mapViewport.getVerticalMarginRatio();
        com.here.android.mpa.common.b_2 boundingBox;
        // With getMap().m() null there is no box, and triggerSearch logs this and gives up.
        if (getMapCanvasView().getMap().m() == null) {
            Log.w(TAG, "viewPort doesn't have bounding box. (ECS-454)");
            boundingBox = null;
        } else {
            boundingBox = mapViewport.getBoundingBox(paddingLeft, paddingTop);
            // the corner cannot be projected onto the screen, so recompute it
            // from the visible part of the map
            if (getMap().a(boundingBox.b()) == null) {
                // The replacement corner is taken from the screen point at the right and bottom
                // margins.
                int width = getMap().a();
                int height = getMap().b();
                int cornerX = (int) (width - (width * rightRatio + paddingTop));
                GeoCoordinate corner = getMap().b(
                        new PointF(cornerX, (int) (height - (height * bottomRatio + 0.0))));
                boolean adjusted = false;
                if (corner != null && corner.d()) {
                    // longitudeShift moves the other corner by the same b() offset the recomputed
                    // corner differs from the old one.
                    double longitudeShift = boundingBox.b().b() - corner.b();
                    GeoCoordinate otherCorner = boundingBox.a();
                    double visibleWidth =
                            width - ((leftRatio + rightRatio) * width + paddingLeft + paddingTop);
                    // The visible height is scaled by the b() gap between the corners over
                    // visibleWidth, then signed and added to corner.a(). For example, height 1000
                    // with ratios 0.1 gives 800; with gap 0.02 and visibleWidth 400 that is 0.04.
                    // If corner.a() 10 exceeds otherCorner.a() 9, the result is 10 - 0.04 = 9.96.
                    double latitude = (height - ((topRatio + bottomRatio) * height + 0.0 + 0.0))
                            * Math.abs(Math.abs(otherCorner.b()) - Math.abs(corner.b())) / visibleWidth
                            * (corner.a() > otherCorner.a() ? -1 : 1) + corner.a();
                    PointF otherCornerPoint = getMap().a(otherCorner);
                    if (otherCornerPoint != null) {
                        PlaceDetailsController details = placeDetails;
                        if (details != null) {
                            PlaceDetailsPage page = details.getCurrentPage();
                            int drawerBottom = page != null && page.getDrawer() != null
                                    ? page.getDrawer().getBottom() + 0 : 0;
                            Inset inset = mapViewport.getInset();
                            int minX = drawerBottom + (inset != null ? inset.getSize() : 0);
                            if (otherCornerPoint.x < minX) {
                                otherCornerPoint.x = minX;
                            }
                        }
                        otherCorner.b(otherCorner.b() + longitudeShift);
                        otherCorner.a(latitude);
                        // The box takes the new corners only if d() holds for the adjusted corner.
                        // Otherwise the unadjusted box is returned after a wtf log.
                        if (otherCorner.d()) {
                            boundingBox.b(corner);
                            boundingBox.a(otherCorner);
                            adjusted = true;
                        }
                    }
                }
                if (!adjusted) {
                    Log.wtf(TAG, "Calculated coordinates are invalid and cannot adjust bounding box: "
                            + corner);
                }
            }
        }
        return boundingBox;
    }

    /**
     * Returns null, so no dialog, when noResults is false and either online use or location
     * services are off. With noResults set, the general title and the after-motion message are
     * used. Otherwise the text follows refreshReason, and any error other than ErrorCode.NONE
     * replaces it with the general error text. For example, NEW_FILTER with ErrorCode.NONE gives
     * the after-filter-set title and message.
     */
    @Override
    public ErrorDialog.Configuration getConfiguration(Enum<?> error) {
        ErrorDialog.Configuration configuration =
                new ErrorDialog.Configuration();
        Resources resources = m_activity.getResources();
        boolean hasInternet =
                GeneralSettings.getInstance().onlineEnabled.get();
        boolean hasLocation =
                LocationServices.getInstance().isEnabled();
        results = null;
        if (!noResults && (!hasInternet || !hasLocation)) {
            return null;
        }

        if (noResults) {
            configuration.title = resources.getString(
                    R.string.exp_noresults_general_title);
            configuration.message = resources.getString(
                    R.string.exp_noresults_aftermotion_msg);
        } else {
            switch (refreshReason) {
                case MAP_MOVE:
                    configuration.title =
                            resources.getString(
                                    R.string.exp_noresults_general_title);
                    configuration.message =
                            resources.getString(
                                    R.string.exp_noresults_aftermotion_msg);
                    break;
                case NEW_LOCATION:
                    configuration.title =
                            resources.getString(
                                    R.string.exp_noresults_general_title);
                    configuration.message =
                            resources.getString(
                                    R.string.exp_noresults_aftermotion_msg);
                    break;
                case NEW_FILTER:
                    configuration.title =
                            resources.getString(
                                    R.string.exp_noresults_afterfilterset_title);
                    configuration.message =
                            resources.getString(
                                    R.string.exp_noresults_afterfilterset_msg);
                    break;
                default:
                    configuration.title =
                            resources.getString(
                                    R.string.exp_noresults_general_title);
                    configuration.message =
                            resources.getString(
                                    R.string.exp_noresults_general_msg);
                    break;
            }
            if (error != ErrorCode.NONE) {
                configuration.title = resources.getString(
                        R.string.exp_error_general_title);
                configuration.message = resources.getString(
                        R.string.exp_error_general_message);
            }
        }
        return configuration;
    }

    @Override
    public ErrorMessages.Message getErrorMessage(ErrorCode discoveryError) {
        ErrorMessages.Message msg = new ErrorMessages.Message();
        Resources resources = m_activity.getResources();
        // Only codes other than ErrorCode.NONE fill in the title and message. ErrorCode.NONE
        // returns the message with its fields unset.
        if (discoveryError != ErrorCode.NONE) {
            msg.title = resources.getString(
                    R.string.exp_error_general_title);
            msg.message = resources.getString(
                    R.string.exp_error_general_message);
        }
        return msg;
    }

    /**
     * A camera animation stops any scheduled search; onAnimationFinished may schedule a new one.
     */
    @Override
    public void onAnimationStarted(CameraAnimation animation) {
        cancelRefreshTask();
    }

    /**
     * A cancelled animation is treated the same as a finished one.
     */
    @Override
    public void onAnimationCanceled(CameraAnimation animation) {
        onAnimationFinished(animation);
    }

    @Override
    public void onAnimationFinished(CameraAnimation animation) {
        // For example, at time 5000 a lastMapTransformTime of 3800 is below 3900, so a refresh is
        // scheduled; 4000 is not, so nothing happens.
        if (lastMapTransformTime <
                System.currentTimeMillis() - 1100) {
            triggerRefreshTask();
        }
    }

    /**
     * Saves the current zoom level and map center for later usage by
     * onSaveInstanceState().
     */
    protected void saveMapParameters() {
        // Skipped while locationAnimator is set, so only values from map moves made without it are
        // saved.
        if (locationAnimator == null) {
            savedZoom = getMap().g();
            savedCenter = getMap().l();
        }
    }

    /**
     * Reads the target center and zoom once; both helpers remove their intent extras, so a later
     * call no longer sees the request. If the map must move, it animates to the target. Otherwise
     * new settings, a changed target or missing results trigger a search. Otherwise the held
     * results are redisplayed. nextZoom -1 means no zoom was requested.
     */
    public void show(TransitionStyle dialogHost) {
        MapLocation current = new MapLocation(getMap());

        ExploreModel exploreModel = ExploreModel.getInstance(getContext());
        // A null lastSettingsKey, which only triggerSearch sets, counts as new settings.
        boolean newSettings =  lastSettingsKey == null
                || !lastSettingsKey.equals(exploreModel.getTimeOfDay());

        GeoCoordinate nextCenter =
                getNextExploreLocation();
        double nextZoom = getNextZoomLevel();

        boolean newZoom =
                lastSearchCoordinate == null ||
                        nextCenter.a() != lastSearchCoordinate.a() ||
                        nextCenter.b() != lastSearchCoordinate.b() ||
                        (nextZoom != -1 && nextZoom != lastZoom);
        boolean mapChange =
                nextCenter.a() != current.getLatitude() ||
                        nextCenter.b() != current.getLongitude() ||
                        (nextZoom != -1 && nextZoom != current.getZoomLevel());

        boolean rebuild = newSettings || newZoom || results == null;

        if (!rebuild && !mapChange) {
            redisplayResults();
        } else if (mapChange) {
            current.setCoordinate(nextCenter);
            if (nextZoom != -1) {
                current.setZoomLevel(nextZoom);
            }
            animateToLocation(current, DialogPolicy.SHOW_DIALOGS);
        } else {
            triggerSearch(DialogPolicy.SHOW_DIALOGS);
        }
    }

    /**
     * Clearing savedCenter makes the next onSaveInstanceState use the live map position.
     */
    private void redisplayResults() {
        if (results != null) {
            if (!results.items.isEmpty()) {
                setResultsDisplayState(ResultsDisplayState.VISIBLE);
            }
            savedCenter = null;
            displayResults(results);
        } else {
            pendingResults = null;
        }
    }

    /**
     * On a restart, the held results are redisplayed unless the reason is NEW_LOCATION or
     * NEW_FILTER, or the camera is animating with no locationAnimator set; those cases go through
     * show().
     */
    @Override
    public void onShow(TransitionStyle dialogHost, ActivityState previousState) {
        super.onShow(dialogHost, previousState);
        if ((previousState instanceof ExploreLocationState)){
            refreshReason = RefreshReason.NEW_LOCATION;
        }
        if (getStartData().isRestart()) {
            boolean cameraMoving = locationAnimator == null &&
                    getMapCanvasView().getMapGlobalCamera().isAnimating();
            if (refreshReason != RefreshReason.NEW_LOCATION &&
                    refreshReason != RefreshReason.NEW_FILTER && !cameraMoving) {
                redisplayResults();
            } else {
                show(dialogHost);
            }
        } else {
            show(dialogHost);
        }
    }

    /**
     * Takes the intent extra first, removing it once read, then getMap().l(), then
     * lastSearchCoordinate. It can still return null when all three are missing.
     */
    protected GeoCoordinate getNextExploreLocation() {
        GeoCoordinate nextCenter = null;
        StateIntent stateIntent = getStateIntent();
        if (stateIntent != null) {
            double[] nextLocation =
                    stateIntent.getDoubleArrayExtra(
                            ExploreLocationState.KEY_MAP_POSITION_SEARCH);
            if (nextLocation != null) {
                nextCenter = new GeoCoordinate(
                        nextLocation[0], nextLocation[1]);
                stateIntent.removeExtra(
                        ExploreLocationState.KEY_MAP_POSITION_SEARCH);
            }
        }
        if (nextCenter == null) {
            nextCenter = getMap().l();
        }
        if (nextCenter == null) {
            nextCenter = lastSearchCoordinate;
        }
        return nextCenter;
    }

    /**
     * Returns -1 unless the intent has a KEY_ZOOM extra different from getMap().g(). For example,
     * extra 14 with g() 14 gives -1, while 16 gives 16. The extra is removed either way.
     */
    protected double getNextZoomLevel() {
        double nextZoom = -1;
        StateIntent stateIntent = getStateIntent();
        if (stateIntent != null &&
                stateIntent.hasExtra(ExploreLocationState.KEY_ZOOM)) {
            double value = stateIntent.getDoubleExtra(
                    ExploreLocationState.KEY_ZOOM, -1);
            stateIntent.removeExtra(ExploreLocationState.KEY_ZOOM);
            if (value != getMap().g()) {
                nextZoom = value;
            }
        }
        return nextZoom;
    }

    /**
     * Returns the index of the selected item, or -1 if none is selected.
     */
    protected int getSelectedItemIndex() {
        PlaceDetailsPage v = placeDetails != null ? placeDetails.getCurrentPage() : null;
        return v != null ? v.getSelectedIndex() : (-1);
    }

    /**
     * Each call restarts the 800 ms delay. For example, two map moves 500 ms apart cancel the
     * first task, so the search fires 800 ms after the second. A new Timer is created for every
     * task.
     */
    protected void triggerRefreshTask() {
        PlaceDetailsPage v = placeDetails != null ? placeDetails.getCurrentPage() : null;
        if (getResultsDisplayState() != ResultsDisplayState.EXPANDED
        && (v == null || !v.isExpanded())) {
            cancelRefreshTask();
            RefreshTask task = new RefreshTask();
            new Timer(
                    "ExploreRefreshTimer").schedule(task, 800);
            refreshTask = task;
        }
    }

    protected void cancelRefreshTask() {
        // The field is cleared before cancel, so a concurrent call does not cancel the same task
        // again; cancel also releases the task's busy count.
        RefreshTask task = refreshTask;
        refreshTask = null;
        if (task != null) {
            task.cancel();
        }
    }

    /**
     * onPause and setDiscoveryResults may run off the UI thread, so clearing is posted instead of
     * run directly.
     */
    final void clearDisplayedResultsOnUi() {
        // clearing is done on the UI thread
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                clearDisplayedResults();
            }
        });
    }

    /**
     * Holds one busy count from construction until it runs or is cancelled.
     */
    private final class RefreshTask extends TimerTask {
        private boolean released = false;

        RefreshTask() {
            BUSY_COUNTER.increment();
        }

        /**
         * Synchronized together with the released flag, so the count drops exactly once when
         * cancel and run both happen.
         */
        private synchronized void releaseBusy() {
            if (!released) {
                released = true;
                BUSY_COUNTER.decrement();
            }
        }

        @Override
        public final boolean cancel() {
            releaseBusy();
            return super.cancel();
        }

        @Override
        public final void run() {
            // The Timer thread only posts triggerSearch to the UI thread. The busy count is
            // released after posting, before the search runs; startSearch takes its own count.
            m_activity.runOnUiThread(
                    new Runnable() {

                        @Override
                        public void run() {
                            triggerSearch(DialogPolicy.DO_NOT_SHOW_DIALOGS);
                        }
                    });
            releaseBusy();
        }
    }
}
