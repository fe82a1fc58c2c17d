package com.here.app.search;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.common.UnintializedMapEngineException;
import com.here.android.mpa.guidance.MapMatcherMode;
import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.mapping.MapState;
import com.here.android.mpa.search.Category;
import com.here.android.mpa.search.CategoryFilter;
import com.here.android.mpa.search.ErrorCode;
import com.here.app.common.MapTransformTracker;
import com.here.experience.topbar.SearchTopBarController;
import com.here.app.common.ViewportUtils;
import com.here.app.maps.R;
import com.here.app.states.placedetails.PlaceDetailsState;
import com.here.components.analytics.BackPressedEvent;
import com.here.components.analytics.IntentEvent;
import com.here.components.analytics.NetworkState;
import com.here.components.analytics.PlaceSelectionEvent;
import com.here.components.analytics.SearchOrigin;
import com.here.components.analytics.SearchResultClickEvent;
import com.here.components.analytics.SearchResultsEvent;
import com.here.components.analytics.WaypointResultClickEvent;
import com.here.components.analytics.WaypointSearchResultsEvent;
import com.here.components.analytics.WaypointSearchShowEvent;
import com.here.components.analytics.WaypointType;
import com.here.components.core.AppSettings;
import com.here.components.core.ServiceLocator;
import com.here.components.data.LocationPlaceLink;
import com.here.components.geocoding.ReverseGeocodeRequest;
import com.here.components.helpers.IntentAnalytics;
import com.here.components.utils.Strings;
import com.here.components.network.ConnectionState;
import com.here.components.placesearch.BaseSearchRequest;
import com.here.components.placesearch.CategorySearchProvider;
import com.here.components.placesearch.CategorySearchRequest;
import com.here.components.placesearch.SearchRequest;
import com.here.components.placesearch.SearchRequestFactory;
import com.here.components.placesearch.SearchResultCode;
import com.here.components.placesearch.SearchResultSource;
import com.here.components.positioning.PositioningUtils;
import com.here.components.quickaccess.QuickAccessDestination;
import com.here.components.recents.RecentsContext;
import com.here.components.recents.RecentsManager;
import com.here.components.routing.RouteWaypointData;
import com.here.components.search.SearchIntent;
import com.here.components.search.SearchResultSet;
import com.here.components.searchresults.SearchErrorType;
import com.here.components.searchresults.SearchResultListItem;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.ContextStateIntent;
import com.here.components.states.StateIntentMatcher;
import com.here.components.states.ActivityState;
import com.here.components.states.StateIntent;
import com.here.utils.Preconditions;
import com.here.components.utils.StringPairParcelable;
import com.here.components.widget.Drawer;
import com.here.components.widget.DrawerState;
import com.here.components.widget.DrawerStateChange;
import com.here.components.widget.DrawerStateListener;
import com.here.components.widget.DrawerStateListenerAdapter;
import com.here.components.widget.HereSearchBar;
import com.here.components.widget.ListViewWrapper;
import com.here.components.widget.SearchBarView;
import com.here.components.widget.StateHost;
import com.here.components.widget.TopBarView;
import com.here.components.widget.TopBarViewBase;
import com.here.components.widget.ViewportOccluder;
import com.here.experience.HereMapActivityState;
import com.here.experience.StateDrawerSetup;
import com.here.experience.contextmenu.HereContextMenuOverlay;
import com.here.experience.contextmenu.PlaceLongPressController;
import com.here.experience.errors.MapEngineException;
import com.here.experience.routeplanner.GetDirectionsIntent;
import com.here.experience.topbar.TextDisplay;
import com.here.experience.topbar.TopBarBackListener;
import com.here.experience.topbar.TopBarController;
import com.here.experience.topbar.TopBarWaypointChooserController;
import com.here.experience.venues.VenueLayerHelper;
import com.here.mapcanvas.LongPressController;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.MapEngine2;
import com.here.mapcanvas.MapViewport;
import com.here.mapcanvas.MapViewportManager;
import com.here.mapcanvas.camera.CameraUtils;
import com.here.mapcanvas.layers.MapLayerList;
import com.here.mapcanvas.layers.MarkerLayer;
import com.here.mapcanvas.layers.SearchResultsLayer;
import com.here.mapcanvas.mapobjects.MapMarker;
import com.here.mapcanvas.mapobjects.MapObject2;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.mapcanvas.states.PlaceDetailsIntent;
import com.here.components.search.SearchResultIntent;
import com.here.routeplanner.intents.SetupQuickAccessDestinationIntent;

import com.google.common.base.Predicate;

import h.b.h_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * State for displaying search results in a list panel and on the map. Allows selecting a search
 * result to load more details for that item.
 */
public class SearchResultsState extends HereMapActivityState
        implements SearchResultsDrawer.DrawerListener, MapTransformTracker.Listener {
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

    @NonNull
    public final MapStateActivity mapStateActivity;

    @Nullable
    public ListViewWrapper listViewWrapper;

    public SearchResultsDrawer m_resultsDrawer;


    @NonNull
    public final SearchResultsLayer m_searchLayer;

    @NonNull
    public final VenueLayerHelper venueLayerHelper;

    public boolean m_successLogged;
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
    public final MapTransformTracker viewportTracker;

    @Nullable
    public SearchTopBarController searchBarController;

    @Nullable
    public TopBarWaypointChooserController waypointChooser;

    /**
     * Currently running search request.
     */
    public SearchRequest m_searchRequest;

    /**
     * True while the drawer animates; the search layer is added afterwards.
     */
    public boolean drawerAnimating;

    public h.b.o.b positionDisposable;
    public h.b.u.a<GeoCoordinate> positionSubject = new h.b.u.a<>();

    public PositioningManager.OnPositionChangedListener positionListener = new PositioningManager.OnPositionChangedListener() {
        @Override
        public void onPositionUpdated(PositioningManager.LocationMethod locationMethod, GeoPosition geoPosition, boolean b) {
            positionSubject.a(geoPosition.getCoordinate());
        }

        @Override
        public void onPositionFixChanged(PositioningManager.LocationMethod locationMethod, PositioningManager.LocationStatus locationStatus) {
            // Fix changes other than AVAILABLE are ignored. An available fix reports the last
            // known coordinate, and only if one exists.
            if (locationStatus != PositioningManager.LocationStatus.AVAILABLE) {
                return;
            }
            GeoCoordinate geoCoordinate = PositioningUtils.getLastKnownCoordinate();
            if (geoCoordinate != null) {
                positionSubject.a(geoCoordinate);
            }

        }
    };

    /**
     * Starts the search once the map is ready, waiting for a position first if requested.
     */
    @NonNull
    public final MapCanvasView.MapReadyListener mapReadyListener = () -> {
        beginMapUpdate();

        if (getSearchIntent().getBooleanExtra(SearchResultIntent.EXTRA_WAIT_FOR_POSITION, false)) {
            PositioningManager positioningManager = PositioningManager.getInstance();
            PositioningManager.LocationStatus status =
                    PositioningUtils.getLocationStatus(PositioningUtils.getLocationMethod());
            GeoCoordinate currentGeoCoordinate = PositioningUtils.getLastKnownCoordinate();
            boolean hasPosition = currentGeoCoordinate != null && currentGeoCoordinate.isValid();

            // The search starts at once only when the location status is AVAILABLE and a valid
            // last-known coordinate exists. Otherwise it waits for positionListener to report a
            // coordinate.
            if (status == PositioningManager.LocationStatus.AVAILABLE && hasPosition) {
                search(false);
            } else {

                // The manager is handed a WeakReference, so the positionListener field is what
                // keeps the listener reachable. A listener held only in a local variable could be
                // collected.
                positioningManager.addListener(new WeakReference<>(positionListener));

                // registering the listener may not immediately return a result
                positionDisposable = positionSubject.a(5L, TimeUnit.SECONDS)
                        .a(h_2.b(positioningManager.getLastKnownPosition().getCoordinate()))
                        .a(h.b.n.a.a.a())
                        .b(coord -> {
                            // Disposed before searching. onPause also disposes it if it is still
                            // active, so leaving the state stops the wait.
                            positionDisposable.dispose();
                            search(false);
                        });
            }
        } else {
            search(false);
        }
    };

    public SearchResultsState(@NonNull MapStateActivity activity) {
        super(activity);
        mapStateActivity = activity;
        m_searchLayer = new SearchResultsLayer(m_activity, map);

        venueLayerHelper = new VenueLayerHelper(mapStateActivity);

        viewportTracker = new MapTransformTracker(mapCanvasView, this);
    }

    @Override
    @Nullable
    public TopBarController<TopBarView> createTopBarController() {
        if (isWaypointSearch()) {
            waypointChooser = new TopBarWaypointChooserController(
                    this.m_activity, new TopBarBackListener() {
                @Override
                public void onBackClicked() {
                    m_activity.popState();
                }
            });
            return waypointChooser;
        } else {
            searchBarController = new SearchTopBarController(this.mapStateActivity);
            return searchBarController;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        requestedMapMatcherMode = MapMatcherMode.PEDESTRIAN;
        initMapSettings();
        overlayViewId = R.layout.map_overlay_buttons;

        View contents = registerView(R.layout.search_results_state_contents);
        m_resultsDrawer = contents.findViewById(R.id.searchResultsStateDrawer);
        m_resultsDrawer.setInitialState(DrawerState.EXPANDED);
        m_resultsDrawer.addStateListener(drawerListener);

        StateDrawerSetup config = new StateDrawerSetup(this.mapStateActivity, this);

        config.drawerState = getSearchIntent().getDrawerState();
        config.transition = isAnimated() ? StateHost.ANIMATED : StateHost.INSTANT;
        config.setMode(1);
        config.controller.setup = config;
        config.attach(m_resultsDrawer);
        config.enabled = true;
    }

    @Override
    public void onShow(@NonNull StateHost stateHost, @Nullable Class<? extends ActivityState> prevState) {
        super.onShow(stateHost, prevState);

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
            e.a.b.b.g.h_2.a(new WaypointSearchShowEvent(getWaypointType()));
        }

        boolean success = !m_successLogged && getSearchIntent().isStandalone();
        if (success) {
            IntentAnalytics.logIntent(getSearchIntent(), IntentEvent.Action.SEARCH,
                    null, IntentEvent.ErrorType.NONE,
                    "Success");
            m_successLogged = true;
        }

        if (!getResultSet().isEmpty()) {
            // results are already there
            handleSearchComplete(true);
            showSearchResults(SearchErrorType.NONE, false);
            endSearchUpdate();
        } else {
            boolean mapReady = mapCanvasView.isReadyToDraw();
            if (mapReady) {
                mapReadyListener.onMapReadyToDraw();
            } else {
                // delay search until map is fully ready
                mapCanvasView.addMapReadyListener(mapReadyListener);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        if (getQuickAccessDestination() != null) {
            e.a.b.b.g.h_2.a(new BackPressedEvent(BackPressedEvent.Screen.SEARCHRESULTSSTATE));
        }

        // A waypoint search or a standalone search resets the whole stack and consumes the back
        // press. Otherwise false is returned so default back handling applies.
        if (waypointChooser != null || getSearchIntent().isStandalone()) {
            m_activity.resetStack();
            return true;
        }
        return false;
    }

    @Override
    public boolean onShowInfoBubbleOnMapObjectSelection(MapObject2<?> mapObject) {
        return hasNoQuickAccessDestination() && super.onShowInfoBubbleOnMapObjectSelection(mapObject);
    }

    @Override
    public boolean onLongPressEvent(PointF point) {
        // Without a quick-access destination the drawer handles the long press. With one, the
        // pressed point is resolved to a place and returned as the result.
        if (hasNoQuickAccessDestination()) {

            return getDrawer().handleLongPress();
        } else {
            GeoCoordinate geoCoordinate = mapStateActivity.getMap().hereMap.pixelToGeo(point);
            boolean isOnline = AppSettings.getInstance().onlineMode.get();
            ReverseGeocodeRequest request = new ReverseGeocodeRequest(
                    mapStateActivity, (isOnline ? Extras.RequestCreator.ConnectivityMode.ONLINE : Extras.RequestCreator.ConnectivityMode.OFFLINE));

            // The place is returned only when reverse geocoding succeeds with a non-null place.
            // The press counts as handled either way.
            request.start(geoCoordinate, (locationPlaceLink, errorCode) -> {
                if (errorCode == ErrorCode.NONE && locationPlaceLink != null) {
                    returnPlaceResult(locationPlaceLink);
                }
            });
            return true;
        }
    }

    @Override
    @NonNull
    public LongPressController createLongPressController() {
        MapStateActivity activity = mapStateActivity;
        HereContextMenuOverlay overlay = contextMenuOverlay;
        Preconditions.checkNotNull(overlay);
        PlaceLongPressController.Listener listener =
                placeLink -> openPlaceDetails(placeLink, true, PlaceSelectionEvent.Source.MAPVIEW);
        return new PlaceLongPressController(this, activity, overlay, listener);
    }

    @Override
    public void onHide(@NonNull StateHost stateHost, @Nullable Class<? extends ActivityState> nextState) {
        dirty = true;

        m_resultsDrawer.hideListFragment();
        m_searchLayer.setVisible(false);
        mapCanvasView.removeMapReadyListener(mapReadyListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        // ListView might have re-created itself.
        if (listViewWrapper != null) {
            // Set again on every resume because the ListView may have been re-created and onPause
            // clears this listener. It must stay the same as the listener set in
            // onContentsChanged.
            listViewWrapper.onItemClickListener = (AdapterView.OnItemClickListener) (adapterView, view, i, l) -> {
                Object item = adapterView.getItemAtPosition(i);
                if (item instanceof SearchResultListItem) {
                    SearchResultListItem result = (SearchResultListItem) item;
                    e.a.b.b.g.h_2.a(new SearchResultClickEvent());
                    openPlaceDetails(((LocationPlaceLink) result.data), true, PlaceSelectionEvent.Source.LISTVIEW);
                }
            };
        }

        if (searchBarController != null) {
            SearchBarView searchBarView = searchBarController.searchBarView;
            if (searchBarView != null) {
                HereSearchBar searchWidget = searchBarView.getSearchBar();
                if (searchWidget != null) {
                    searchWidget.setEnabled(true);
                }
            }
            Category category = parseGlobalCategory(getSearchIntent().getStringExtra(SearchResultIntent.EXTRA_CATEGORY_ID));
            if (category != null) {
                String name = category.getName();
                TextDisplay titleView = searchBarController.searchBarView;
                if (titleView != null) {
                    titleView.setText(name);
                }
            } else {
                String title = getSearchText();
                if (title == null) {
                    title = "";
                }
                TextDisplay titleView = searchBarController.searchBarView;
                if (titleView != null) {
                    titleView.setText(title);
                }
            }
        } else if (waypointChooser != null) {
            RouteWaypointData routeWaypointData = getSearchIntent().getWaypointData();
            Preconditions.checkNotNull(routeWaypointData);
            waypointChooser.setWaypoints(routeWaypointData, true);
            waypointChooser.waypointPanel.refresh();
        }


        viewportTracker.target.addListener(viewportTracker.listener);
        viewportTracker.target.addTransformListener(
                (com.here.android.mpa.mapping.Map.OnTransformListener) viewportTracker.listener);
        mapCanvasView.getVenueLayerManager().addListener(venueLayerHelper);
        mapCanvasView.getVenueLayerManager().selectionListener = venueLayerHelper;

        if (!mapCanvasView.getCompassMapRotator().isEnabled()) {
            // Show position indicator.
            mapCanvasView.setPositionHeadingIndicator(true);
        }
        // The steps below run only when resumeGuard allows initialization.
        if (!resumeGuard.shouldInitialize()) {
            return;
        }

        m_activity.hideSoftKeyboard();

        mapCanvasView.getVenueLayerManager().selectVenue(null);
        mapCanvasView.setPositionIndicator(MapCanvasView.PositionIndicatorType.DOT);

        MapViewportManager mapViewportManager = getMapViewportManager();
        ViewportOccluder topBarView = getTopBarView();
        Preconditions.checkNotNull(topBarView);

        mapViewportManager.addOccluder(topBarView);
        m_resultsDrawer.setListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (positionDisposable != null && !positionDisposable.isDisposed()) {
            positionDisposable.dispose();
        }

        if (listViewWrapper != null) {
            listViewWrapper.onItemClickListener = null;
        }

        // Show the top bar again when leaving the state.
        MapViewportManager mapViewportManager = getMapViewportManager();
        TopBarViewBase topBarView = getTopBarView();
        Preconditions.checkNotNull(topBarView);
        // The top bar is shown again, and the viewport re-anchored, only if it was still
        // registered as an occluder.
        boolean removed = mapViewportManager.occluders.remove(topBarView);

        if (removed) {
            topBarView.show();
            // Forces reanchoring.
            mapViewportManager.reanchor();
        }
        if (searchBarController != null) {
            SearchBarView searchBarView = searchBarController.searchBarView;
            if (searchBarView != null) {
                HereSearchBar searchWidget = searchBarView.getSearchBar();
                if (searchWidget != null) {
                    searchWidget.setEnabled(true);
                }
            }
        }

        cancelPendingRefresh();

        viewportTracker.target.removeListener(viewportTracker.listener);
        viewportTracker.target.removeTransformListener(
                (com.here.android.mpa.mapping.Map.OnTransformListener) viewportTracker.listener);

        // Cleared before cancelling so the title stops showing progress. The request is dropped so
        // no later result is applied.
        m_isSearching = false;
        if (m_searchRequest != null) {
            ((BaseSearchRequest) m_searchRequest).cancel();
            m_searchRequest = null;

            cancelSearch();
        }

        mapCanvasView.getVenueLayerManager().removeListener(venueLayerHelper);

        mapCanvasView.getVenueLayerManager().selectionListener = null;
    }

    @Override
    public void onStart() {
        dirty = true;
        m_resultsDrawer.getListFragment().waypointMode = isWaypointSearch();

        if (searchBarController != null && getQuickAccessDestination() != null) {
            searchBarController.quickAccessDestination = getQuickAccessDestination();
            searchBarController.resultIntent = createResultIntent();
        }

        m_resultsDrawer.startListFragment();

        // Free tracking mode is set only when the compass rotator is off.
        if (!mapCanvasView.getCompassMapRotator().isEnabled()) {
            this.mapCanvasView.setTrackingMode(MapEngine2.TrackingMode.FREE_MODE);
        }
    }

    @Override
    public void onDestroy() {
        dirty = true;

        // The layer is cleared and removed from the map so no markers remain after the state is
        // destroyed.
        m_searchLayer.clear();

        mapCanvasView.getLayers().removeLayer(m_searchLayer);

        m_resultsDrawer.removeListFragment();
    }

    @NonNull
    public SearchResultSet getResultSet() {
        return getSearchIntent().getResultSet();
    }

    public final void setResultSet(@NonNull SearchResultSet searchResultSet) {
        getSearchIntent().setResultSet(searchResultSet);
    }

    /**
     * When the drawer's ListFragment refreshes its contents.
     */
    @Override
    public void onContentsChanged() {
        if (listViewWrapper == null) {
            ListView listView = m_resultsDrawer.getListFragment().getListView();
            Preconditions.checkNotNull((Object) listView, (Object) "SearchResults ListView not found");
            listViewWrapper = Preconditions.wrapListView(listView);
            // The click listener is attached only while resumed; otherwise onResume attaches it.
            if (isResumed()) {
                listViewWrapper
                        .onItemClickListener = (AdapterView.OnItemClickListener) (adapterView, view, i, l) -> {
                    Object item = adapterView.getItemAtPosition(i);
                    if (item instanceof SearchResultListItem) {
                        SearchResultListItem result = (SearchResultListItem) item;
                        e.a.b.b.g.h_2.a(new SearchResultClickEvent());
                        openPlaceDetails(((LocationPlaceLink) result.data), true, PlaceSelectionEvent.Source.LISTVIEW);
                    }
                };
            }
        }
    }

    @Override
    public String onGetSearchResultsTitleRequested(@NonNull boolean[] outShouldProgress) {
        int count = getResultSet().size();

        // don't show results while we are searching
        if (m_isSearching) {
            // outShouldProgress must have at least one element, and index 0 is written on every
            // path. For a set of 12 results the title is the count string formatted with 12.
            outShouldProgress[0] = true;
            return getResources().getString(R.string.app_progressSearching);
        } else if (count == 0) {
            outShouldProgress[0] = false;
            return getResources().getString(R.string.app_results_zero);
        } else {
            outShouldProgress[0] = false;
            if (isWaypointSearch()) {
                // Waypoint index 1 means the destination is being picked; any other index means
                // the starting point.
                return getString(getSearchIntent().getWaypointIndex() == 1 ?
                        R.string.rp_pickdestination : R.string.rp_pick_startingpoint);
            } else {
                return String.format(
                        getResources().getString(R.string.app_results_count), count);
            }
        }
    }

    @Override
    public void onSearchResultItemClicked(@NonNull LocationPlaceLink placeLink, int position) {
        if (placeLink != null && !placeLink.getName().isEmpty()) {
            RecentsManager.instance().addPlace(placeLink, RecentsContext.SEARCH);
        }
        if (isWaypointSearch()) {
            e.a.b.b.g.h_2.a(new WaypointResultClickEvent(getNetworkState(), position + 1,
                    getResultSet().size(), getWaypointType()));
        }
        if (isResultRequested()) {
            returnPlaceResult(placeLink);
        } else if (isWaypointSearch()) {
            GetDirectionsIntent directionsIntent = new GetDirectionsIntent();
            directionsIntent.putExtra("com.here.intent.extra.STATE_FLAGS", 1024);
            directionsIntent.destinationPlaceLink = placeLink;
            directionsIntent.putExtra("com.here.intent.extra.PLACE_LINK", placeLink);
            directionsIntent.putExtra(GetDirectionsIntent.startRoutingOnShowExtra, true);
            m_activity.start(directionsIntent);
        } else {
            openPlaceDetails(placeLink, true, PlaceSelectionEvent.Source.LISTVIEW);
        }
    }

    @Nullable
    public final QuickAccessDestination getQuickAccessDestination() {
        return getSearchIntent().getParcelableExtra(SearchResultIntent.EXTRA_QUICK_ACCESS_DESTINATION);
    }

    public final boolean hasNoQuickAccessDestination() {
        return getQuickAccessDestination() == null;
    }

    public final boolean isAnimated() {
        return getSearchIntent().isStandalone();
    }

    /**
     * @return the current map viewport bounds, or null if there are none.
     */
    @Nullable
    public final GeoBoundingBox getCurrentViewport() {
        return getMapViewport().getBoundingBox(false);
    }

    /**
     * @return NetworkState based on the app's online setting
     */
    public final NetworkState getNetworkState() {
        return AppSettings.getInstance().onlineMode.get() ? NetworkState.ONLINE : NetworkState.OFFLINE;
    }

    /**
     * @return the intent of this state as a SearchResultIntent.
     */
    @NonNull
    public final SearchResultIntent getSearchIntent() {
        // Wraps the state intent once and stores it back with setStateIntent. The result set lives
        // on this intent, so getResultSet and setResultSet read and write through it.
        if (m_searchIntent == null) {
            StateIntent stateIntent = this.stateIntent;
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
            if (searchResultIntent.getSearchCenter() != null) {
                searchCenter = searchResultIntent.getSearchCenter();
            } else if (searchResultIntent
                    .hasExtra("com.here.intent.extra.HANDLE_EXTERNAL_LAUNCH")) {
                GeoCoordinate currentPosition = PositioningUtils.getCurrentCoordinate((Context) this.m_activity);
                if (currentPosition != null && currentPosition.isValid()) {
                    // use as search center only if available.
                    searchCenter = currentPosition;
                }
            }
        }

        if (searchCenter == null) {
            if (bounds != null) {
                searchCenter = bounds.getCenter();
            }
        }

        ArrayList<StringPairParcelable> searchParameters =
                getSearchIntent().getParcelableArrayListExtra(SearchResultIntent.EXTRA_SEARCH_PARAMETERS);
        Map<String, String> parametersMap = null;
        // A null or empty parameter list leaves the map null. If a key repeats, the later value
        // replaces the earlier one.
        if (searchParameters != null && !searchParameters.isEmpty()) {
            parametersMap = new HashMap<>(searchParameters.size());
            for (StringPairParcelable param : searchParameters) {
                parametersMap.put(param.pair.first, param.pair.second);
            }
        }

        final GeoBoundingBox bbox = bounds;

        Object searchService = ServiceLocator.get(SearchRequestFactory.SERVICE_KEY);
        Preconditions.checkNotNull(searchService);
        SearchRequestFactory searchRequestFactory = (SearchRequestFactory) searchService;

        SearchResultSource.Listener searchListener = (searchResultSet, errorCode) -> {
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
            addUniqueLinks(uniqueLinks, e.a.b.b.g.h_2.a(getResultSet().links, filter).iterator());
            addUniqueLinks(uniqueLinks, e.a.b.b.g.h_2.a(searchResultSet.links, filter).iterator());
            searchResultSet.links.clear();
            searchResultSet.links.addAll(uniqueLinks.values());
            setResultSet(searchResultSet);

            m_isSearching = false;
            m_resultsDrawer.notifyContentsChanged();

            if (!isWaypointSearch()) {
                e.a.b.b.g.h_2.a(new SearchResultsEvent(SearchOrigin.INPALM, getNetworkState(),
                        "ALL",
                        getResultSet().size(), getSearchText().length()));
            } else {
                e.a.b.b.g.h_2.a(new WaypointSearchResultsEvent(getNetworkState(), getResultSet().size(),
                        getSearchText().length(), getWaypointType()));
            }

            // The check runs on the merged set. An error is shown only when neither the earlier
            // nor the new results survived the filter.
            if (!searchResultSet.isEmpty()) {
                handleSearchComplete(inViewportOnly);
            } else {
                m_searchLayer.clear();

                // Resolve error based on result type
                boolean hasSelection = searchResultSet.hasSelection;
                boolean appIsOnline = AppSettings.getInstance().onlineMode.get();

                SearchErrorType errorType;
                // Cases are ErrorCode ordinals.
                switch (errorCode.ordinal()) {
                    // For this case the error type depends on device connectivity first, then on
                    // the app's online setting, then on whether the result set has a selection.
                    case 0:
                        if (ConnectionState.INSTANCE.isConnected()) {
                            if (appIsOnline) {
                                if (!hasSelection) {
                                    errorType = SearchErrorType.DEVICE_ONLINE_AND_APP_ONLINE;
                                } else {
                                    errorType = SearchErrorType.OTHER;
                                }
                            } else {
                                errorType = SearchErrorType.DEVICE_ONLINE_AND_APP_OFFLINE;
                            }
                        } else {
                            errorType = SearchErrorType.DEVICE_OFFLINE;
                        }
                        break;
                    case 5:
                        errorType = SearchErrorType.DEVICE_OFFLINE;
                        break;
                    case 19:
                        if (!appIsOnline) {
                            errorType = SearchErrorType.DEVICE_ONLINE_AND_APP_OFFLINE;
                        } else {
                            errorType = SearchErrorType.DEVICE_OFFLINE;
                        }
                        break;
                    default:
                        errorType = SearchErrorType.OTHER;
                }

                // error/failure states
                showSearchResults(errorType, inViewportOnly);
            }

            endSearchUpdate();
        };

        SearchRequestFactory.Options requestOptions = new SearchRequestFactory.Options();
        requestOptions.center = searchCenter;
        requestOptions.viewport = bounds;
        requestOptions.parameters = parametersMap;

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

            requestOptions.category = category;

            CategorySearchRequest categoryRequest =
                    ((CategorySearchProvider.Factory) searchRequestFactory.categorySearchProvider.factory)
                            .create(searchRequestFactory.context);
            GeoBoundingBox viewport = requestOptions.viewport;
            if (viewport != null) {
                categoryRequest.request.setMapViewport(viewport);
            }
            GeoCoordinate center = requestOptions.center;
            if (center != null) {
                categoryRequest.request.setSearchCenter(center);
            }
            Category requestCategory = requestOptions.category;
            categoryRequest.category = requestCategory;
            CategoryFilter categoryFilter = null;
            if (requestCategory != null) {
                categoryFilter = new CategoryFilter();
                categoryFilter.add(requestCategory);
            }
            categoryRequest.request.setCategoryFilter(categoryFilter);
            categoryRequest.execute(searchListener);
            // The category request is stored only after it has been started.
            m_searchRequest = categoryRequest;
        } else {
            m_searchRequest = searchRequestFactory.search(getSearchText(), requestOptions, searchListener);
        }
    }

    public final synchronized void scheduleSearchRefresh() {
        // Cancels any earlier refresh first, so at most one is pending. Map changes within 500 ms
        // of each other lead to a single refresh.
        cancelPendingRefresh();
        enterSearchSection();
        m_pendingRefresh = new Runnable() {
            @Override
            public void run() {
                exitSearchSection();
                // Returns early without clearing m_pendingRefresh.
                if (!shown) {
                    // State has been hidden already.
                    return;
                }

                // Search again only if the viewport has changed and the drawer is collapsed.
                if (ViewportUtils.hasChanged(m_lastSearchBox, getCurrentViewport())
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

            exitSearchSection();
        }
    }

    public static synchronized void enterSearchSection() {
    }

    public static synchronized void exitSearchSection() {
    }

    public static synchronized void beginMapUpdate() {
    }

    public static synchronized void endSearchUpdate() {
    }

    public static void assertMainThread() {
        Preconditions.checkState(Thread.currentThread() == Looper.getMainLooper().getThread(), "must be called from main thread");
    }

    public final boolean isWaypointSearch() {
        // Needs both a waypoint index other than -1 and waypoint data.
        return (getSearchIntent().getWaypointIndex() != -1
                && getSearchIntent().getWaypointData() != null);
    }

    public final WaypointType getWaypointType() {
        // Index 1 maps to DESTINATION, and every other index maps to START.
        return getSearchIntent().getWaypointIndex() == 1
                ? WaypointType.DESTINATION
                : WaypointType.START;
    }

    public final boolean isResultRequested() {
        // A result counts as requested only with a request code other than -1 and a return state.
        return requestCode != -1 && getSearchIntent().getReturnState() != null;
    }

    /**
     * Parse to generate a Global Category from the String that was input.
     *
     * @param globalCategoryString Global Category in as a String
     * @return Global category object as a Category
     */
    public final Category parseGlobalCategory(String globalCategoryString) {
        try {
            Category.Global[] values = Category.Global.values();

            // Compare the string with each of the global categories
            for (final Category.Global global : values) {
                // The match is an exact, case-sensitive comparison against each global category's
                // toString. Null or unmatched input returns null. An uninitialized map engine is
                // rethrown as MapEngineException.
                if (global.toString().equals(globalCategoryString)) {
                    return Category.globalCategory(global);
                }
            }
        } catch (UnintializedMapEngineException exception) {
            Log.wtf(TAG, g.g.c.a.m_2.a(exception), exception.getCause());
            throw new MapEngineException("SearchResultState.parseToGlobalCategory()", exception);
        }
        return null;
    }

    /**
     * Updates the search results panel and the map after a search; a single result is opened or
     * returned directly.
     */
    public final void handleSearchComplete(boolean inViewportOnly) {
        this.mapStateActivity.turnCompassOff();
        this.mapCanvasView.setTrackingMode(MapEngine2.TrackingMode.FREE_MODE);
        ValueAnimator viewAnimator = this.m_resultsDrawer.getViewAnimator();
        // If the drawer is still animating, the layer is added later by m_layerRunnable once the
        // drawer state change has been handled.
        this.drawerAnimating = viewAnimator != null && viewAnimator.isRunning();
        if (!this.drawerAnimating) {

            addSearchLayer();
        }

        boolean singleResult = getResultSet().size() == 1;

        // Only a full search auto-handles a single result. Viewport refreshes never open or return
        // one.
        if (!inViewportOnly && singleResult) {
            Object searchResult = getResultSet().links.get(0);
            Preconditions.checkNotNull(searchResult);
            LocationPlaceLink link = (LocationPlaceLink) searchResult;

            // When true, the single result is returned to the requesting state without showing
            // details, unless the intent asks for single-result details.
            boolean openPlaceDetails = isResultRequested()
                    && !getSearchIntent().getBooleanExtra(
                    SearchResultIntent.EXTRA_SHOW_SINGLE_RESULT_DETAILS, false);

            if (openPlaceDetails) {
                returnPlaceResult(link);
            } else {
                openPlaceDetails(link, true, PlaceSelectionEvent.Source.LISTVIEW);
            }

        } else {
            showSearchResults(SearchErrorType.NONE, inViewportOnly);
        }
    }

    public final void showSearchResults(@NonNull SearchErrorType errorType, boolean inViewportOnly) {
        if (errorType == SearchErrorType.NONE) {
            // Successful results are filtered by the drawer and written back to the intent,
            // replacing the stored result set.
            final SearchResultSet filteredResults =
                    m_resultsDrawer.filterResults(getResultSet());
            getSearchIntent().setResultSet(filteredResults);
        } else {
            m_resultsDrawer.setErrorResults(errorType);
        }

        final SearchResultIntent intent = getSearchIntent();

        // Runs only for a full search. The extra is reset to false so later calls do not move the
        // camera again.
        if (intent.getBooleanExtra(
                SearchResultIntent.EXTRA_ZOOM_TO_RESULTS, false)
                && !inViewportOnly) {
            // Zoom to the results only once.
            intent.putExtra(SearchResultIntent.EXTRA_ZOOM_TO_RESULTS, false);

            Collection<MapMarker> markers =
                    m_searchLayer.getMarkers();
            // The zoom level is saved before zooming to the markers.
            if (!markers.isEmpty()) {
                // Remember current zoom level.
                viewportTracker.savedZoomLevel =
                        viewportTracker.mapView.getZoomLevel();

                m_searchLayer.zoomToMarkers(markers);
            } else {
                // Fit the camera to the result coordinates.
                MarkerLayer layer = m_searchLayer;
                MapViewport viewport = layer.viewportSource.viewport;
                GeoBoundingBox visibleBox = viewport.getVisibleBoundingBox();
                // With no visible box yet, the zoom is handed to the layer to run later instead of
                // being computed now.
                if (visibleBox == null) {
                    layer.scheduleZoom(markers);
                } else {
                    List<GeoCoordinate> coordinates = MarkerLayer.coordinatesOf(markers);
                    GeoBoundingBox mapBox = MarkerLayer.boundingBoxOf(layer.map);
                    GeoCoordinate mapCenter = layer.map.getCenter();
                    if (mapCenter == null) {
                        throw new IllegalStateException("Map center is null");
                    }
                    List<GeoCoordinate> inVisibleBox = layer.filterInside(coordinates, visibleBox);
                    List<GeoCoordinate> onScreen = new ArrayList<>();
                    for (GeoCoordinate coordinate : inVisibleBox) {
                        MapEngine2 layerMap = layer.map;
                        Preconditions.checkNotNull(coordinate);
                        if (MapViewport.isOnScreen(layerMap, coordinate)) {
                            onScreen.add(coordinate);
                        }
                    }
                    List<GeoCoordinate> inMapBox = layer.filterInside(coordinates, mapBox);
                    float onScreenCount = onScreen.size();
                    float inMapBoxCount = inMapBox.size();
                    // None of the results lie inside the current map box, so the camera is moved
                    // to them. A single result is centered at the current zoom level. Several
                    // results are framed as one box if it is small enough, and by the growing box
                    // below otherwise.
                    if (inMapBoxCount == 0.0F) {
                        GeoBoundingBox resultsBox = Preconditions.boundingBoxOf(coordinates);
                        CameraUtils.applyBoundingBox(viewport, resultsBox, true);
                        if (resultsBox != null) {
                            if (coordinates.size() == 1) {
                                GeoCoordinate single = coordinates.get(0);
                                if (single != null && single.isValid()) {
                                    MarkerLayer.CameraMover mover = layer.cameraMover;
                                    double zoomLevel = layer.map.getZoomLevel();
                                    ((MarkerLayer.DefaultCameraMover) mover).moveToCoordinate(single, zoomLevel, -1.0F, -1.0F, null, null);
                                }
                            } else {
                                // The results box is too large to fit, so a box is grown from the
                                // result nearest the map center instead. Each pass adds the
                                // remaining result nearest to that first result, not to the one
                                // added last. The loop stops when no results remain or when adding
                                // the next one would push sizeOf past 1.5E07. That result and any
                                // farther ones are left out of the framed area, so the fitted box
                                // always holds at least the nearest result.
                                if (!(Preconditions.sizeOf(resultsBox) < 1.5E07)) {
                                    // Grow a box from the result nearest to the map center
                                    // until it gets too large.
                                    List<GeoCoordinate> remaining = new ArrayList<>(coordinates);
                                    GeoCoordinate nearest = layer.findNearest(coordinates, mapCenter);
                                    Preconditions.checkNotNull(nearest);
                                    GeoBoundingBox growingBox = new GeoBoundingBox(nearest, nearest);
                                    Preconditions.expand(growingBox, 1.001);
                                    remaining.remove(nearest);
                                    GeoBoundingBox fittingBox;
                                    while (true) {
                                        fittingBox = growingBox;
                                        if (remaining.isEmpty()) {
                                            break;
                                        }
                                        growingBox = Preconditions.copyOf(fittingBox);
                                        GeoCoordinate next = layer.findNearest(remaining, nearest);
                                        Preconditions.checkNotNull(next);
                                        Preconditions.extend(growingBox, next);
                                        if (Preconditions.sizeOf(growingBox) > 1.5E07) {
                                            break;
                                        }
                                        remaining.remove(next);
                                    }
                                    CameraUtils.applyBoundingBox(viewport, fittingBox, true);
                                    ((MarkerLayer.DefaultCameraMover) layer.cameraMover).moveToBoundingBox(fittingBox, Double.MAX_VALUE, -1.0F, -1.0F, null, null);
                                    return;
                                }
                                ((MarkerLayer.DefaultCameraMover) layer.cameraMover).moveToBoundingBox(resultsBox, Double.MAX_VALUE, -1.0F, -1.0F, null, null);
                            }
                        }
                    } else if (onScreenCount == 0.0F || onScreenCount / inMapBoxCount < 0.125F) {
                        layer.zoomAround(mapCenter, inMapBox);
                    } else if (layer.map.getZoomLevel() < 4.0) {
                        MarkerLayer.CameraMover mover = layer.cameraMover;
                        double zoomLevel = layer.map.getZoomLevel();
                        ((MarkerLayer.DefaultCameraMover) mover).moveToCoordinate(mapCenter, zoomLevel, -1.0F, -1.0F, null, null);
                    }
                }
            }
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
        // the return state, which must be non-null. Otherwise it is put under "SEARCH.RETURNDATA"
        // with NO_ERROR and the result intent is started.
        if (quickAccessDestination != null) {
            SetupQuickAccessDestinationIntent.Builder builder =
                    SetupQuickAccessDestinationIntent.builder();
            builder.setDestination(quickAccessDestination);
            builder.setPlaceLink(placeLink);
            Class state = getSearchIntent().getReturnState();
            Preconditions.checkNotNull(state);
            builder.setReturnState(state);
            SetupQuickAccessDestinationIntent routePlannerIntent = builder.build();
            mapStateActivity.startStateForResult(routePlannerIntent, requestCode);
        } else {
            final Intent data = new Intent();
            SearchIntent.getReturnDataKey();
            data.putExtra("SEARCH.RETURNDATA",
                    placeLink);

            setResult(SearchResultCode.NO_ERROR.code, data);
            final StateIntent stateIntent = createResultIntent();
            m_activity.start(stateIntent);
        }
    }

    /**
     * Opens PlaceDetailsFragment.
     *
     * @param location   Selected location.
     * @param resetMap   If true, resets map properties to remove heading indicator and render
     *                   correct map state.
     * @param fromSource Where the item was selected from.
     */
    @VisibleForTesting
    public void openPlaceDetails(@NonNull LocationPlaceLink location, boolean resetMap,
                                 @NonNull PlaceSelectionEvent.Source fromSource) {

        if (resetMap) {
            // Disable compass to keep map from rotating.
            this.mapStateActivity.turnCompassOff();
            this.mapCanvasView.setTrackingMode(MapEngine2.TrackingMode.FREE_MODE);
        }

        /* Pass all the search results in the details intent to enable horizontal scrolling.
         * No matter from which source the location was selected, we scroll through all
         * the search results. */
        PlaceDetailsIntent detailsIntent = new PlaceDetailsIntent();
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
        resultSet.category = fromSource;

        detailsIntent.setResultSet(resultSet);
        String searchText = getSearchText();
        detailsIntent.putExtra(ContextStateIntent.EXTRA_SEARCH_TEXT, searchText);
        int layerIndex = m_searchLayer.layerId;
        detailsIntent.putExtra(PlaceDetailsIntent.EXTRA_LAYER_ID, layerIndex);

        // When a result is awaited, the search intent and an expanded drawer state go along, and
        // details starts for the same request code.
        if (resultRequested) {
            detailsIntent.setSearchIntent(getSearchIntent());
            detailsIntent.putExtra(SearchResultIntent.EXTRA_DRAWER_STATE, DrawerState.EXPANDED);
            m_activity.startForResult(detailsIntent, requestCode);
        } else {
            m_activity.start(detailsIntent);
        }
    }

    @NonNull
    public final String getSearchText() {
        return Strings.nullToEmpty(getSearchIntent().getQuery());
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
            openPlaceDetails(placeLink, false, PlaceSelectionEvent.Source.MAPVIEW);
        }
    }

    /**
     * Cancels any pending search refresh.
     */
    @Override
    public void onMapTransformStart() {
        cancelPendingRefresh();
    }

    /**
     * After viewport change has finished update.
     */
    public void onMapTransformEnd(@NonNull MapState mapState, boolean zoomChanged) {
        final String text = "onMapTransformEnd: " + zoomChanged;
        // Only zoom changes schedule a refresh. Transform start cancels any refresh that is
        // pending.
        if (zoomChanged) {
            scheduleSearchRefresh();
        }
    }

    public void addSearchLayer() {
        MapLayerList layerList = this.mapCanvasView.getLayers();
        // The contains check keeps the layer from being added twice. Results and ownership are
        // refreshed on every call.
        if (!layerList.contains(this.m_searchLayer)) {
            layerList.add(this.m_searchLayer);
        }

        this.m_searchLayer.setResults(getResultSet().links);
        this.mapStateActivity.acquireMapLayerOwnership(this,
                this.m_searchLayer.layerId);
    }

    @NonNull
    public final DrawerStateListener drawerListener = new DrawerStateListenerAdapter() {

        @Override
        public void onDrawerStateChanged(@NonNull Drawer drawer, @NonNull DrawerStateChange stateAttributes) {
            final DrawerState state = stateAttributes.state;
            // A collapsed drawer exposes more map, so the viewport may now differ from the last
            // search box.
            if (state == DrawerState.COLLAPSED) {
                // check for viewport changes after drawer resize
                scheduleSearchRefresh();
            }
            // Reposts the layer runnable after every drawer state change, delayed by that change's
            // animation duration, so only the latest one runs.
            m_activity.removeCallbacks(m_layerRunnable);
            m_activity.postDelayed(m_layerRunnable, stateAttributes.animationDuration);
        }

    };
}
