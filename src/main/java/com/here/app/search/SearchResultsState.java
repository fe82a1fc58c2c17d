package com.here.app.search;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.mapping.MapState;
import com.here.android.mpa.search.Category;
import com.here.android.mpa.search.ErrorCode;
import com.here.app.maps.R;
import com.here.app.states.placedetails.PlaceDetailsState;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.analytics.AnalyticsEvent.PlaceView.SearchContext;
import com.here.components.core.DataStoreProvider;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.data.DisplayableError;
import com.here.components.data.ItemLocationPlaceLink;
import com.here.components.data.LocationPlaceLink;
import com.here.components.network.NetworkManager;
import com.here.components.quickaccess.QuickAccessDestination;
import com.here.components.recents.RecentsContext;
import com.here.components.recents.RecentsManager;
import com.here.components.maplings.MaplingsDataStore;
import com.here.components.search.Cancellable;
import com.here.components.search.DiscoveryRequestProxy;
import com.here.components.search.MaplingsSubscriptionItemsRequest;
import com.here.components.search.SearchDataStore;
import com.here.components.search.SearchIntent;
import com.here.components.search.SearchIntentResult;
import com.here.components.search.SearchResultIntent;
import com.here.components.search.SearchResultSet;
import com.here.components.states.ActivityState;
import com.here.components.states.ContextStateIntent;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntent;
import com.here.components.states.StateIntentMatcher;
import com.here.components.utils.Strings;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerListener;
import com.here.components.widget.HereDrawerStateTransition;
import com.here.components.widget.SimpleHereDrawerListener;
import com.here.components.widget.TopBarView;
import com.here.components.widget.TransitionStyle;
import com.here.experience.HereMapActivityState;
import com.here.experience.HereMapOverlayView;
import com.here.experience.routeplanner.GetDirectionsIntent;
import com.here.components.routing.RouteWaypointData;
import com.here.experience.topbar.BaseTopBarController;
import com.here.experience.topbar.SimpleActionListener;
import com.here.experience.topbar.TopBarWaypointChooserController;
import com.here.experience.venues.VenueSelectionDefaultListener;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.MapLongPressController;
import com.here.mapcanvas.ReverseGeoLongPressController;
import com.here.mapcanvas.layer.PlaceLinkMarkerLayer;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.mapcanvas.states.PlaceDetailsIntent;
import com.here.placedetails.maplings.MaplingsDetailsIntent;
import com.here.routeplanner.intents.SetupQuickAccessDestinationIntent;
import com.here.utils.Preconditions;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import com.here.live.core.data.BoundingBox;
import com.here.live.core.data.Geolocation;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * State for displaying search results in a list panel and on the map. Allows selecting a search
 * result to load more details for that item.
 */
public class SearchResultsState extends HereMapActivityState<HereMapOverlayView>
        implements SearchResultsDrawer.DrawerListener, ManualMapTransformDetector.Listener {
    public static final String TAG = SearchResultsState.class.getSimpleName();

    /**
     * Matches the intents that open this state.
     */
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(SearchResultsState.class) {
        @Override
        public void initialize() {
            addActions("com.here.intent.action.SEARCH_RESULTS");
            addCategories("com.here.intent.category.MAPS");
        }
    };

    /**
     * How long a search that waits for a position waits before it uses the last known one.
     */
    public static final long POSITION_WAIT_MS = 5000L;

    @NonNull
    public final MapStateActivity mapStateActivity;

    public SearchResultsDrawer m_resultsDrawer;

    @Nullable
    public PlaceLinkMarkerLayer m_searchLayer;

    @NonNull
    public final VenueSelectionDefaultListener venueLayerHelper;

    public boolean m_isSearching;
    public SearchResultIntent m_searchIntent;

    /**
     * Delayed handler to update search.
     */
    @Nullable
    public Runnable m_pendingRefresh;

    /**
     * Handler for map viewport refresh and subsequent query updates.
     */
    @NonNull
    public final Handler m_mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Adds the search layer once the drawer animation has finished.
     */
    @NonNull
    public final Runnable m_layerRunnable = new Runnable() {
        @Override
        public void run() {
            // Does nothing unless handleSearchComplete deferred the layer. The flag is cleared so
            // each deferral adds the layer once.
            if (drawerAnimating) {
                drawerAnimating = false;
                addSearchLayer();
            }
        }
    };

    /**
     * Viewport bounds for last completed search.
     */
    public GeoBoundingBox m_lastSearchBox;

    @NonNull
    public final ManualMapTransformDetector viewportTracker;

    @Nullable
    public SearchResultTopBarController searchBarController;

    @Nullable
    public TopBarWaypointChooserController waypointChooser;

    /**
     * Currently running search request.
     */
    @Nullable
    public Cancellable m_searchRequest;

    /**
     * Loads the maplings subscription whose items are searched.
     */
    @Nullable
    public MaplingsDataStore.Request m_subscriptionRequest;

    /**
     * True while the drawer animates; the search layer is added afterwards.
     */
    public boolean drawerAnimating;

    /**
     * Set while a search waits for a position; it runs at the first position or when
     * {@link #m_positionTimeout} fires, whichever comes first.
     */
    public boolean m_waitingForPosition;

    public final PositioningManager.OnPositionChangedListener positionListener = new PositioningManager.OnPositionChangedListener() {
        @Override
        public void onPositionUpdated(PositioningManager.LocationMethod locationMethod, GeoPosition geoPosition, boolean b) {
            searchAfterPosition();
        }

        @Override
        public void onPositionFixChanged(PositioningManager.LocationMethod locationMethod, PositioningManager.LocationStatus locationStatus) {
            // Fix changes other than AVAILABLE are ignored.
            if (locationStatus == PositioningManager.LocationStatus.AVAILABLE) {
                searchAfterPosition();
            }
        }
    };

    @NonNull
    public final Runnable m_positionTimeout = this::searchAfterPosition;

    /**
     * Starts the search once the map is ready, waiting for a position first if requested.
     */
    @NonNull
    public final MapCanvasView.MapReadyListener mapReadyListener = () -> {
        if (getSearchIntent().isSearchNearby()) {
            PositioningManager positioningManager = PositioningManager.getInstance();
            GeoPosition position = positioningManager.getPosition();
            boolean hasPosition = position != null && position.getCoordinate() != null
                    && position.getCoordinate().isValid();

            // The search starts at once only when a valid position exists. Otherwise it waits for
            // positionListener to report one, or at most POSITION_WAIT_MS.
            if (hasPosition) {
                search(false);
            } else {
                m_waitingForPosition = true;
                // The manager is handed a WeakReference, so the positionListener field is what
                // keeps the listener reachable.
                positioningManager.addListener(new WeakReference<>(positionListener));
                m_mainHandler.postDelayed(m_positionTimeout, POSITION_WAIT_MS);
            }
        } else {
            search(false);
        }
    };

    public SearchResultsState(@NonNull MapStateActivity activity) {
        super(activity);
        mapStateActivity = activity;
        venueLayerHelper = new VenueSelectionDefaultListener(activity);
        viewportTracker = new ManualMapTransformDetector(mapCanvasView, this);
    }

    @Override
    @Nullable
    public BaseTopBarController<TopBarView> createTopBarController() {
        if (isWaypointSearch()) {
            // The chooser only shows the route's waypoints here; its back button leaves the state.
            waypointChooser = new TopBarWaypointChooserController(this.m_activity,
                    new SimpleActionListener());
            return waypointChooser;
        } else {
            searchBarController = new SearchResultTopBarController(this.mapStateActivity);
            return searchBarController;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        setMapOverlayId(R.layout.map_overlay_buttons);

        View contents = registerView(R.layout.search_results_state_contents);
        m_resultsDrawer = contents.findViewById(R.id.searchResultsStateDrawer);
        m_resultsDrawer.addDrawerListener(drawerListener);
        DrawerState initialState = getSearchIntent().getInitialDrawerState();
        m_resultsDrawer.setState(initialState != null ? initialState : DrawerState.EXPANDED,
                TransitionStyle.INSTANT);
    }

    @Override
    public void onShow(@NonNull TransitionStyle style, @Nullable Class<? extends ActivityState> prevState) {
        super.onShow(style, prevState);

        if (PlaceDetailsState.class.equals(prevState)) {
            // A single result is opened directly by handleSearchComplete. So coming back from its
            // details leaves this state instead of showing a one-item list.
            if (getResultSet().size() == 1) {
                // Got back from PlaceDetailsState.
                m_activity.popState();
                return;
            }
        }

        if (isWaypointSearch()) {
            Analytics.log(new AnalyticsEvent.WaypointSearchResultsScreenLoaded(getWaypointType()));
        }

        if (!getResultSet().isEmpty()) {
            // results are already there
            handleSearchComplete(true);
            showSearchResults(DisplayableError.NONE, false);
        } else if (mapCanvasView.isMapAttached() && mapCanvasView.hasValidMapSize()) {
            mapReadyListener.onMapReadyToDraw();
        } else {
            // delay search until map is fully ready
            mapCanvasView.addListener(mapReadyListener);
        }
    }

    @Override
    public boolean onBackPressed() {
        // A waypoint search resets the whole stack and consumes the back press. Otherwise the
        // default back handling applies.
        if (isWaypointSearch()) {
            m_activity.resetStack();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    @NonNull
    public MapLongPressController createLongPressController() {
        // Without a quick-access destination the context menu handles the long press. With one,
        // the pressed point is resolved to a place and returned as the result.
        if (hasNoQuickAccessDestination()) {
            return super.createLongPressController();
        }
        return new ReverseGeoLongPressController(this, mapStateActivity) {
            @Override
            public void openPlaceDetails(@NonNull LocationPlaceLink placeLink) {
                returnPlaceResult(placeLink);
            }
        };
    }

    @Override
    public void onHide(@NonNull TransitionStyle style, @Nullable Class<? extends ActivityState> nextState) {
        // The drawer, and the list in it, hide with the state's views.
        super.onHide(style, nextState);
        if (m_searchLayer != null) {
            m_searchLayer.setVisible(false);
        }
        mapCanvasView.removeListener(mapReadyListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (searchBarController != null) {
            searchBarController.setSearchBarEnabled(true);
            Category category = parseGlobalCategory(getSearchIntent().getStringExtra(SearchResultIntent.EXTRA_CATEGORY_ID));
            searchBarController.setSearchBarText(category != null ? category.getName() : getSearchText());
            if (getQuickAccessDestination() != null) {
                searchBarController.setQuickAccessDestination(getQuickAccessDestination(),
                        createResultIntent());
            }
        } else if (waypointChooser != null) {
            RouteWaypointData routeWaypointData =
                    Preconditions.checkNotNull(getSearchIntent().getWaypointData());
            waypointChooser.onChanged(routeWaypointData, true);
        }

        viewportTracker.start();
        mapCanvasView.getVenueLayerManager().addVenueSelectionListener(venueLayerHelper);
        mapCanvasView.getVenueLayerManager().setOnTapListener(venueLayerHelper);

        m_activity.hideSoftKeyboard();
        m_resultsDrawer.setListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopWaitingForPosition();

        cancelPendingRefresh();
        viewportTracker.stop();

        // Cleared before cancelling so the title stops showing progress. The request is dropped so
        // no later result is applied.
        m_isSearching = false;
        if (m_subscriptionRequest != null) {
            m_subscriptionRequest.cancel();
            m_subscriptionRequest = null;
        }
        if (m_searchRequest != null) {
            m_searchRequest.cancel();
            m_searchRequest = null;

            cancelSearch();
        }

        mapCanvasView.getVenueLayerManager().removeVenueSelectionListener(venueLayerHelper);
        mapCanvasView.getVenueLayerManager().setOnTapListener(null);
        m_resultsDrawer.setListener(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        m_resultsDrawer.startListFragment();

        // Free tracking mode is set only when the compass rotator is off.
        if (!mapCanvasView.getCompassMapRotator().isCompassOn()) {
            this.mapCanvasView.setTrackingMode(HereMap.TrackingMode.FREE_MODE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The layer is cleared and removed from the map so no markers remain after the state is
        // destroyed.
        if (m_searchLayer != null) {
            m_searchLayer.clear();
            mapCanvasView.getLayers().remove(m_searchLayer);
        }

        m_resultsDrawer.removeListFragment();
    }

    @NonNull
    public SearchResultSet getResultSet() {
        return getSearchIntent().getSearchResultSet();
    }

    public final void setResultSet(@NonNull SearchResultSet searchResultSet) {
        getSearchIntent().setSearchResultSet(searchResultSet);
    }

    /**
     * When the drawer's list refreshes its contents.
     */
    @Override
    public void onContentsChanged() {
    }

    @Override
    public String onGetSearchResultsTitleRequested(@NonNull boolean[] outShouldProgress) {
        int count = getResultSet().size();

        // don't show results while we are searching
        if (m_isSearching) {
            // outShouldProgress must have at least one element, and index 0 is written on every
            // path. For a set of 12 results the title is the count string formatted with 12.
            outShouldProgress[0] = true;
            return getString(R.string.app_progressSearching);
        } else if (count == 0) {
            outShouldProgress[0] = false;
            return getString(R.string.app_results_zero);
        } else {
            outShouldProgress[0] = false;
            if (isWaypointSearch()) {
                // Waypoint index 1 means the destination is being picked; any other index means
                // the starting point.
                return getString(getSearchIntent().getWaypointIndex() == 1 ?
                        R.string.rp_pickdestination : R.string.rp_pick_startingpoint);
            } else {
                return getString(R.string.app_results_count, count);
            }
        }
    }

    @Override
    public void onSearchResultItemClicked(@NonNull LocationPlaceLink placeLink, int position) {
        if (!TextUtils.isEmpty(placeLink.getName())) {
            RecentsManager.instance().addPlace(placeLink, RecentsContext.SEARCH);
        }
        if (isWaypointSearch()) {
            Analytics.log(new AnalyticsEvent.WaypointSearchResultClick(getNetworkState(), position + 1,
                    getResultSet().size(), getWaypointType()));
        }
        if (isResultRequested()) {
            returnPlaceResult(placeLink);
        } else if (isWaypointSearch()) {
            GetDirectionsIntent directionsIntent = new GetDirectionsIntent();
            directionsIntent.setStateFlags(1024);
            directionsIntent.setDestinationPlaceLink(placeLink);
            directionsIntent.setStartRoutingOnShow(true);
            m_activity.start(directionsIntent);
        } else {
            openPlaceDetails(placeLink, true, SearchContext.LISTVIEW);
        }
    }

    @Nullable
    public final QuickAccessDestination getQuickAccessDestination() {
        return getSearchIntent().getQuickAccessDestination();
    }

    public final boolean hasNoQuickAccessDestination() {
        return getQuickAccessDestination() == null;
    }

    /**
     * @return the current map viewport bounds, or null if there are none.
     */
    @Nullable
    public final GeoBoundingBox getCurrentViewport() {
        return getMapViewport().getViewportBoundingBox();
    }

    /**
     * @return the connection state based on the app's online setting
     */
    public final AnalyticsEvent.ConnectionAllowed getNetworkState() {
        return isAppOnline() ? AnalyticsEvent.ConnectionAllowed.ONLINE
                : AnalyticsEvent.ConnectionAllowed.OFFLINE;
    }

    public static boolean isAppOnline() {
        return GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get();
    }

    /**
     * @return the intent of this state as a SearchResultIntent.
     */
    @NonNull
    public final SearchResultIntent getSearchIntent() {
        // Wraps the state intent once and stores it back with setStateIntent. The result set lives
        // on this intent, so getResultSet and setResultSet read and write through it.
        if (m_searchIntent == null) {
            StateIntent stateIntent = getStateIntent();
            if (stateIntent instanceof SearchResultIntent) {
                m_searchIntent = (SearchResultIntent) stateIntent;
            } else {
                m_searchIntent = new SearchResultIntent(stateIntent);
            }

            setStateIntent(m_searchIntent);
        }
        return m_searchIntent;
    }

    /**
     * Initiates a search.
     *
     * @param inViewportOnly whether only results inside the current viewport are kept
     */
    public void search(boolean inViewportOnly) {
        m_isSearching = true;
        m_resultsDrawer.notifyContentsChanged();

        final GeoBoundingBox bounds = getCurrentViewport();
        GeoCoordinate searchCenter = null;
        SearchResultIntent searchResultIntent = getSearchIntent();
        // Center priority: the intent's search center, then the current position (only for
        // external launches and only if it is valid), then the viewport center. A viewport-only
        // refresh skips the first two, so it always centers on the viewport. The center stays null
        // if there are no viewport bounds either.
        if (!inViewportOnly) {
            if (searchResultIntent.getCoordinate() != null) {
                searchCenter = searchResultIntent.getCoordinate();
            } else if (searchResultIntent.shouldHandleExternalLaunch()) {
                GeoPosition currentPosition = PositioningManager.getInstance().getPosition();
                if (currentPosition != null && currentPosition.getCoordinate() != null
                        && currentPosition.getCoordinate().isValid()) {
                    // use as search center only if available.
                    searchCenter = currentPosition.getCoordinate();
                }
            }
        }

        if (searchCenter == null) {
            if (bounds != null) {
                searchCenter = bounds.getCenter();
            }
        }

        final GeoBoundingBox bbox = bounds;

        SearchDataStore searchService = DataStoreProvider.getStore(SearchDataStore.STORE);
        Preconditions.checkNotNull(searchService);

        DiscoveryRequestProxy.RequestCompletedListener searchListener = (searchResultSet, errorCode) -> {
            // Cleared first so that onPause does not cancel a request that has already completed.
            m_searchRequest = null;

            assertMainThread();

            // if the search was requested for a particular bounding box, remember it
            m_lastSearchBox = bbox;

            // A cancelled request ends the search and pops this state if it is resumed, and shows
            // no error.
            if (errorCode == ErrorCode.CANCELLED) {
                cancelSearch();
                return;
            }

            // When inViewportOnly is set, a link is kept only if it has a position inside bbox.
            // With a null bbox every link is dropped. Without inViewportOnly every link passes.
            Predicate<LocationPlaceLink> filter = placeLink -> !inViewportOnly
                    || (bbox != null && placeLink != null && placeLink.getPosition() != null
                    && bbox.contains(placeLink.getPosition()));

            // Drop duplicated links
            Map<String, LocationPlaceLink> uniqueLinks = new LinkedHashMap<String, LocationPlaceLink>();
            // Existing links are inserted before new ones, and only the first link seen for each
            // id is kept. So old [A, B] plus new [B, C] gives [A, B, C], with B taken from the old
            // set. The same filter applies to both lists, so a viewport refresh also drops earlier
            // results that now lie outside the box.
            addUniqueLinks(uniqueLinks, Iterables.filter(getResultSet().links, filter).iterator());
            addUniqueLinks(uniqueLinks, Iterables.filter(searchResultSet.links, filter).iterator());
            searchResultSet.links.clear();
            searchResultSet.links.addAll(uniqueLinks.values());
            setResultSet(searchResultSet);

            m_isSearching = false;
            m_resultsDrawer.notifyContentsChanged();

            if (!isWaypointSearch()) {
                Analytics.log(new AnalyticsEvent.SearchResultsShown(AnalyticsEvent.Ui.INPALM,
                        getNetworkState(), "ALL", getResultSet().size(), getSearchText().length()));
            } else {
                Analytics.log(new AnalyticsEvent.WaypointSearchResultsShown(getNetworkState(),
                        getResultSet().size(), getSearchText().length(), getWaypointType()));
            }

            // The check runs on the merged set. An error is shown only when neither the earlier
            // nor the new results survived the filter.
            if (!searchResultSet.isEmpty()) {
                handleSearchComplete(inViewportOnly);
            } else {
                if (m_searchLayer != null) {
                    m_searchLayer.clear();
                }
                // error/failure states
                showSearchResults(getErrorType(errorCode, searchResultSet.hasSelection,
                        NetworkManager.getInstance().isConnected(), isAppOnline()), inViewportOnly);
            }
        };

        // maplings search: the items of one subscription in the viewport
        String subscriptionId = getSearchIntent().getMaplingsSubscriptionId();
        if (subscriptionId != null) {
            searchMaplings(subscriptionId, bounds, searchCenter, searchListener);
            return;
        }

        // category search
        String categoryId = getSearchIntent().getStringExtra(
                SearchResultIntent.EXTRA_CATEGORY_ID);
        if (!TextUtils.isEmpty(categoryId)) {

            Category category = parseGlobalCategory(categoryId);

            // unknown category: close the activity
            if (category == null) {
                m_activity.finish();
                return;
            }

            SearchDataStore.ExploreOptions options = new SearchDataStore.ExploreOptions();
            options.m_searchArea = bounds;
            options.m_searchCenter = searchCenter;
            options.m_category = category;
            m_searchRequest = searchService.explore(options, searchListener);
        } else {
            SearchDataStore.SearchOptions options = new SearchDataStore.SearchOptions();
            options.m_searchArea = bounds;
            options.m_searchCenter = searchCenter;
            options.m_customHeaders = getSearchIntent().getCustomHeaders();
            m_searchRequest = searchService.search(getSearchText(), options, searchListener);
        }
    }

    /**
     * Searches the items of a maplings subscription: the subscription is loaded by its id, then
     * its items around the center are reported to the listener as place links.
     */
    public void searchMaplings(@NonNull String subscriptionId, @Nullable GeoBoundingBox bounds,
            @Nullable GeoCoordinate center,
            @NonNull DiscoveryRequestProxy.RequestCompletedListener listener) {
        MaplingsDataStore store = Preconditions.checkNotNull(
                DataStoreProvider.getStore(MaplingsDataStore.STORE));
        final BoundingBox area = bounds == null ? null : new BoundingBox(
                new Geolocation(bounds.getTopLeft().getLatitude(), bounds.getTopLeft().getLongitude()),
                new Geolocation(bounds.getBottomRight().getLatitude(),
                        bounds.getBottomRight().getLongitude()));
        final Geolocation position = center == null ? null
                : new Geolocation(center.getLatitude(), center.getLongitude());
        m_subscriptionRequest = store.requestSubscriptions((errorCode, subscriptions) -> {
            m_subscriptionRequest = null;
            // An unknown subscription finds nothing.
            if (subscriptions == null || subscriptions.isEmpty()) {
                listener.onCompleted(new SearchResultSet(),
                        errorCode == ErrorCode.NONE ? ErrorCode.NOT_FOUND : errorCode);
                return;
            }
            MaplingsSubscriptionItemsRequest request = new MaplingsSubscriptionItemsRequest(
                    subscriptions.get(0), area, position, map.getZoomLevel());
            m_searchRequest = request;
            request.execute(listener);
        }, Collections.singletonList(subscriptionId));
    }

    /**
     * The error shown for an empty result.
     *
     * @param hasSelection whether the result set has a selected link
     * @param deviceConnected whether the device has a network connection
     * @param appOnline whether the app may go online
     */
    @NonNull
    public static DisplayableError getErrorType(@NonNull ErrorCode errorCode, boolean hasSelection,
            boolean deviceConnected, boolean appOnline) {
        switch (errorCode) {
            // For this case the error type depends on device connectivity first, then on
            // the app's online setting, then on whether the result set has a selection.
            case NONE:
                if (deviceConnected) {
                    if (appOnline) {
                        return hasSelection ? DisplayableError.OTHER
                                : DisplayableError.DEVICE_ONLINE_AND_APP_ONLINE;
                    }
                    return DisplayableError.DEVICE_ONLINE_AND_APP_OFFLINE;
                }
                return DisplayableError.DEVICE_OFFLINE;
            case NETWORK_COMMUNICATION:
                return DisplayableError.DEVICE_OFFLINE;
            case NETWORK_REQUIRED:
                return appOnline ? DisplayableError.DEVICE_OFFLINE
                        : DisplayableError.DEVICE_ONLINE_AND_APP_OFFLINE;
            default:
                return DisplayableError.OTHER;
        }
    }

    public final synchronized void scheduleSearchRefresh() {
        // Cancels any earlier refresh first, so at most one is pending. Map changes within 500 ms
        // of each other lead to a single refresh.
        cancelPendingRefresh();
        m_pendingRefresh = new Runnable() {
            @Override
            public void run() {
                // Returns early without clearing m_pendingRefresh.
                if (!isShown()) {
                    // State has been hidden already.
                    return;
                }

                // Search again only if the viewport has changed and the drawer is collapsed.
                GeoBoundingBox viewport = getCurrentViewport();
                if (viewport != null && !viewport.equals(m_lastSearchBox)
                        && m_resultsDrawer.getState() == DrawerState.COLLAPSED) {
                    search(true);
                }
                m_pendingRefresh = null;
            }
        };
        m_mainHandler.postDelayed(m_pendingRefresh, 500L);
    }

    /**
     * Cancels a scheduled search refresh, if any.
     *
     * @see #scheduleSearchRefresh()
     */
    public final synchronized void cancelPendingRefresh() {
        if (m_pendingRefresh != null) {
            m_mainHandler.removeCallbacks(m_pendingRefresh);
            m_pendingRefresh = null;
        }
    }

    public static void assertMainThread() {
        Preconditions.checkState(Thread.currentThread() == Looper.getMainLooper().getThread(), "must be called from main thread");
    }

    public final boolean isWaypointSearch() {
        // Needs both a waypoint index other than -1 and waypoint data.
        return (getSearchIntent().getWaypointIndex() != -1
                && getSearchIntent().getWaypointData() != null);
    }

    public final AnalyticsEvent.WaypointField getWaypointType() {
        // Index 1 maps to DESTINATION, and every other index maps to START.
        return getSearchIntent().getWaypointIndex() == 1
                ? AnalyticsEvent.WaypointField.DESTINATION
                : AnalyticsEvent.WaypointField.START;
    }

    public final boolean isResultRequested() {
        // A result counts as requested only with a request code other than -1 and a return state.
        return getRequestCode() != -1 && getSearchIntent().getCallbackState() != null;
    }

    /**
     * Parse to generate a Global Category from the String that was input.
     *
     * @param globalCategoryString Global Category in as a String
     * @return Global category object as a Category
     */
    @Nullable
    public final Category parseGlobalCategory(@Nullable String globalCategoryString) {
        Category.Global[] values = Category.Global.values();

        // Compare the string with each of the global categories
        for (final Category.Global global : values) {
            // The match is an exact, case-sensitive comparison against each global category's
            // toString. Null or unmatched input returns null.
            if (global.toString().equals(globalCategoryString)) {
                return Category.globalCategory(global);
            }
        }
        return null;
    }

    /**
     * Updates the search results panel and the map after a search; a single result is opened or
     * returned directly.
     */
    public final void handleSearchComplete(boolean inViewportOnly) {
        this.mapStateActivity.turnCompassOff();
        this.mapCanvasView.setTrackingMode(HereMap.TrackingMode.FREE_MODE);
        // If the drawer is still animating, the layer is added later by m_layerRunnable once the
        // drawer state change has been handled.
        this.drawerAnimating = !m_resultsDrawer.isStateChangeFinished();
        if (!this.drawerAnimating) {
            addSearchLayer();
        }

        boolean singleResult = getResultSet().size() == 1;

        // Only a full search auto-handles a single result. Viewport refreshes never open or return
        // one.
        if (!inViewportOnly && singleResult) {
            LocationPlaceLink link = Preconditions.checkNotNull(getResultSet().links.get(0));

            // When true, the single result is returned to the requesting state without showing
            // details, unless the intent asks for single-result details.
            boolean returnResult = isResultRequested()
                    && !getSearchIntent().getBooleanExtra(
                    SearchResultIntent.EXTRA_SHOW_SINGLE_RESULT_DETAILS, false);

            if (returnResult) {
                returnPlaceResult(link);
            } else {
                openPlaceDetails(link, true, SearchContext.LISTVIEW);
            }

        } else {
            showSearchResults(DisplayableError.NONE, inViewportOnly);
        }
    }

    public final void showSearchResults(@NonNull DisplayableError errorType, boolean inViewportOnly) {
        if (errorType == DisplayableError.NONE) {
            // Successful results are filtered by the drawer and written back to the intent,
            // replacing the stored result set.
            final SearchResultSet filteredResults =
                    m_resultsDrawer.filterResults(getResultSet());
            getSearchIntent().setSearchResultSet(filteredResults);
        } else {
            m_resultsDrawer.setErrorResults(errorType);
        }

        final SearchResultIntent intent = getSearchIntent();

        // Runs only for a new query's full search. The flag is reset to false so later calls do not
        // move the camera again.
        if (intent.getNewQuery() && !inViewportOnly && m_searchLayer != null) {
            // Zoom to the results only once.
            intent.setNewQuery(false);
            viewportTracker.reportApplicationTriggeredMapTransform();
            m_searchLayer.focusWithNoTransitionStrategy(m_searchLayer.getObjects());
        }
    }

    /**
     * Passes the selected place result back to the parent state.
     *
     * @param placeLink Place to return.
     */
    public final void returnPlaceResult(@NonNull LocationPlaceLink placeLink) {
        final QuickAccessDestination quickAccessDestination = getQuickAccessDestination();
        // With a quick-access destination, the place goes to the route planner setup together with
        // the return state, which must be non-null. Otherwise it is returned as the search result
        // with NO_ERROR and the result intent is started.
        if (quickAccessDestination != null) {
            SetupQuickAccessDestinationIntent.Builder builder =
                    SetupQuickAccessDestinationIntent.builder();
            builder.setDestination(quickAccessDestination);
            builder.setPlaceLink(placeLink);
            Class<? extends ActivityState> state = getSearchIntent().getCallbackState();
            Preconditions.checkNotNull(state);
            builder.setReturnState(state);
            SetupQuickAccessDestinationIntent routePlannerIntent = builder.build();
            mapStateActivity.startStateForResult(routePlannerIntent, getRequestCode());
        } else {
            final Intent data = new Intent();
            data.putExtra(SearchIntent.getResultKey(), placeLink);

            setResult(SearchIntentResult.NO_ERROR.getNumVal(), data);
            m_activity.start(createResultIntent());
        }
    }

    /**
     * Opens the place details of a result; a maplings result opens the maplings details.
     *
     * @param location   Selected location.
     * @param resetMap   If true, resets map properties to remove heading indicator and render
     *                   correct map state.
     * @param fromSource Where the item was selected from.
     */
    @VisibleForTesting
    public void openPlaceDetails(@NonNull LocationPlaceLink location, boolean resetMap,
                                 @NonNull SearchContext fromSource) {

        if (resetMap) {
            // Disable compass to keep map from rotating.
            this.mapStateActivity.turnCompassOff();
            this.mapCanvasView.setTrackingMode(HereMap.TrackingMode.FREE_MODE);
        }

        m_activity.start(createDetailsIntent(location, fromSource));
    }

    /**
     * Pass all the search results in the details intent to enable horizontal scrolling.
     * No matter from which source the location was selected, we scroll through all
     * the search results.
     */
    @NonNull
    public PlaceDetailsIntent createDetailsIntent(@NonNull LocationPlaceLink location,
                                                  @NonNull SearchContext fromSource) {
        PlaceDetailsIntent detailsIntent = location instanceof ItemLocationPlaceLink
                ? new MaplingsDetailsIntent() : new PlaceDetailsIntent();
        // Works on a new SearchResultSet built from the current one. Selecting a link and setting
        // its source here does not touch the state's own set.
        SearchResultSet resultSet = new SearchResultSet(getResultSet());

        // A location that is not among the results is shown on its own, and the full result set is
        // passed separately as EXTRA_ALL_RESULTS.
        if (!resultSet.links.contains(location)) {
            detailsIntent.putExtra(PlaceDetailsIntent.EXTRA_ALL_RESULTS, resultSet);
            resultSet = new SearchResultSet(location);
        }
        resultSet.selectLink(location);
        resultSet.selectedPlaceDetailsSearchContext = fromSource;

        detailsIntent.setResultSet(resultSet);
        detailsIntent.putExtra(ContextStateIntent.SEARCH_QUERY, getSearchText());
        if (m_searchLayer != null) {
            detailsIntent.setMapLayerId(m_searchLayer.getId());
        }

        // When a result is awaited, the search intent and an expanded drawer state go along, and
        // the result goes back to the asking state.
        if (isResultRequested()) {
            detailsIntent.setSearchIntent(getSearchIntent());
            detailsIntent.putExtra(PlaceDetailsIntent.EXTRA_DRAWER_STATE, DrawerState.EXPANDED);
            detailsIntent.setCallbackState(getSearchIntent().getCallbackState());
        }
        return detailsIntent;
    }

    @NonNull
    public final String getSearchText() {
        return Strings.nullToEmpty(getSearchIntent().getSearchQuery());
    }

    public final void addUniqueLinks(@NonNull Map<String, LocationPlaceLink> uniqueLinks,
                                     @NonNull Iterator<LocationPlaceLink> placeLinkIterator) {
        while (placeLinkIterator.hasNext()) {
            LocationPlaceLink placeLink = placeLinkIterator.next();
            // Keys are place ids, so links sharing an id collapse into one entry. If getId returns
            // null, all such links share the single null key.
            if (!uniqueLinks.containsKey(placeLink.getId())) {
                uniqueLinks.put(placeLink.getId(), placeLink);
            }
        }
    }

    public final void cancelSearch() {
        assertMainThread();
        m_isSearching = false;
        m_resultsDrawer.notifyContentsChanged();
        // Popping happens only while resumed.
        if (isResumed()) {
            m_activity.popState();
        }
    }

    /**
     * Runs the search that waited for a position, once.
     */
    public final void searchAfterPosition() {
        if (m_waitingForPosition) {
            stopWaitingForPosition();
            search(false);
        }
    }

    public final void stopWaitingForPosition() {
        m_waitingForPosition = false;
        m_mainHandler.removeCallbacks(m_positionTimeout);
        PositioningManager.getInstance().removeListener(positionListener);
    }

    /**
     * Selection listener for the map's PlaceLinks.
     *
     * @param placeLink The selected place link.
     */
    @Override
    public void onMapPlaceLinkSelected(@NonNull LocationPlaceLink placeLink) {
        // With a quick-access destination a selected place is returned as the result. Otherwise
        // details open without resetting the map.
        if (!hasNoQuickAccessDestination()) {
            returnPlaceResult(placeLink);
        } else {
            openPlaceDetails(placeLink, false, SearchContext.MAPVIEW);
        }
    }

    /**
     * Cancels any pending search refresh.
     */
    @Override
    public void onMapTransformStart() {
        super.onMapTransformStart();
        cancelPendingRefresh();
    }

    /**
     * After a transform that the user made, the results are refreshed for the new viewport.
     */
    @Override
    public void onMapTransformEnd(@NonNull MapState mapState, boolean manualPanEnd) {
        if (manualPanEnd) {
            scheduleSearchRefresh();
        }
    }

    public void addSearchLayer() {
        if (m_searchLayer == null) {
            m_searchLayer = new PlaceLinkMarkerLayer(getContext(), map);
        }
        // The contains check keeps the layer from being added twice. Results and ownership are
        // refreshed on every call.
        if (!mapCanvasView.getLayers().contains(m_searchLayer)) {
            mapCanvasView.getLayers().add(m_searchLayer);
        }

        m_searchLayer.clear();
        m_searchLayer.merge(getResultSet().links);
        m_searchLayer.setVisible(true);
        this.mapStateActivity.acquireMapLayerOwnership(this, m_searchLayer.getId());
    }

    @NonNull
    public final HereDrawerListener drawerListener = new SimpleHereDrawerListener() {

        @Override
        public void onDrawerStateChanged(@NonNull HereDrawer drawer, @NonNull HereDrawerStateTransition transition) {
            // A collapsed drawer exposes more map, so the viewport may now differ from the last
            // search box.
            if (transition.getTargetState() == DrawerState.COLLAPSED) {
                // check for viewport changes after drawer resize
                scheduleSearchRefresh();
            }
            // Reposts the layer runnable after every drawer state change, so only the latest one
            // runs.
            m_mainHandler.removeCallbacks(m_layerRunnable);
            m_mainHandler.post(m_layerRunnable);
        }

    };
}
