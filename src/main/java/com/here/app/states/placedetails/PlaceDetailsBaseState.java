package com.here.app.states.placedetails;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.internal.Extras;
import com.here.app.maps.R;
import com.here.app.states.venues.VenueBaseState;
import com.here.components.data.LocationPlaceLink;
import com.here.components.data.TransitStopPlaceLink;
import com.here.components.routing.RouteWaypoint;
import com.here.components.routing.RouteWaypointData;
import com.here.components.search.SearchResultSet;
import com.here.components.widget.ActionButtonGroup;
import com.here.components.widget.HereTopBarView;
import com.here.components.widget.TopBarView;
import com.here.experience.HereMapActivityState;
import com.here.experience.HereMapOverlayView;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.mapcanvas.states.PlaceDetailsIntent;
import com.here.placedetails.PlaceDetailsContainer;

import internal.core.app.states.placedetails.CardChangeListener;
import internal.core.app.states.placedetails.DirectionsButtonListener;
import internal.core.app.states.placedetails.PlaceShareAction;
import com.here.components.analytics.AnalyticsEvent;
import internal.core.components.data.PlaceCardItem;
import internal.core.components.data.PlaceLinkResultHandler;
import internal.core.components.settings.AppSettings;
import internal.core.components.states.State;
import com.here.components.states.StateBundle;
import com.here.components.states.ViewCache;
import internal.core.components.tracking.LaunchTracker;
import internal.core.components.utils.Preconditions;
import com.here.components.widget.DrawerState;
import internal.core.components.widget.StateHost;
import internal.core.experience.CarSwipingBehavior;
import internal.core.experience.ContainerBehavior;
import internal.core.experience.InfoBubbleController;
import internal.core.experience.topbar.TopBarController;
import internal.core.experience.topbar.ViewController;
import com.here.mapcanvas.layer.MapLayer;
import com.here.mapcanvas.MapViewport;
import internal.core.placedetails.PageBackHandler;
import internal.core.placedetails.PlaceCardView;
import internal.core.placedetails.PlaceDataProvider;
import internal.core.placedetails.PlaceDetailsPresenter;
import internal.core.placedetails.PlaceLinkObserver;
import internal.core.placedetails.model.PlaceDetailsExtras;
import internal.core.placedetails.query.QueryClientFactory;
import internal.core.placedetails.query.QueryExecutor;
import internal.core.placedetails.query.ReverseGeocodeQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows place details in an overlay on top of the map canvas.
 * A search result set or a place link is required to visit this state.
 */
public class PlaceDetailsBaseState extends HereMapActivityState<HereMapOverlayView>
        implements PlaceDetailsPresenter.Listener {
    /**
     * The bundle key below is built from this name, so every subclass saves under the same key.
     */
    public static final String TAG = PlaceDetailsState.class.getName();

    public final ContainerBehavior containerBehavior;

    public final QueryExecutor m_placeDetailsQuery;

    /** Bundle key for retaining information about active secondary PDC state. */
    public static final String secondaryPdcStateKey = TAG + ".SECONDARY_PDC_STATE";

    public boolean showingSecondaryState;

    public boolean restoredSecondaryState;

    public PlaceDetailsContainer drawer;

    public TopBarController topBarController4;

    public CarSwipingBehavior carSwipingBehavior;

    public InfoBubbleController infoBubbleController;

    public CardChangeListener cardChangeListener;

    public PlaceDetailsPresenter presenter;

    public PageBackHandler pageBackHandler;

    public int mapLayerId = Integer.MAX_VALUE;

    public SearchResultSet resultSet;

    public PlaceDetailsBaseState(MapStateActivity mapStateActivity) {
        super(mapStateActivity);
        containerBehavior = new ContainerBehavior(mapStateActivity, this);
        containerBehavior.hideable = false;
        containerBehavior.snapEnabled = true;
        m_placeDetailsQuery = new QueryExecutor(QueryClientFactory.create(mapStateActivity));
    }

    /**
     * Returns a {@link LocationPlaceLink} for which this {@link PlaceDetailsState} was created.
     *
     * @return LocationPlaceLink visible in {@link PlaceDetailsState}
     */
    public final @NonNull LocationPlaceLink getPlaceLink() {
        // Reads the intent's result set, not the field. The selected entry wins when its index is
        // in range. Otherwise the intent's single place link is used, and a check fails if that is
        // missing too.
        PlaceDetailsIntent placeDetailsIntent = getPlaceDetailsIntent();
        SearchResultSet resultSet = placeDetailsIntent.getResultSet();
        int resultSetIndex = resultSet.selectedIndex;
        LocationPlaceLink placeLink = null;
        if (resultSetIndex >= 0 && resultSet.places.size() > resultSetIndex) {
            placeLink = resultSet.places.get(resultSetIndex);
        } else {
            placeLink = placeDetailsIntent.getPlaceLink();
        }
        Preconditions.checkNotNull(placeLink,
                "PlaceDetailsState has no SearchResultSet or LocationPlaceLink.");
        return placeLink;
    }

    /**
     * If needed, wraps the current state intent in a PlaceDetailsIntent.
     * @return intent
     */
    public @NonNull PlaceDetailsIntent getPlaceDetailsIntent() {
        // The wrapper replaces the state intent, so later calls return this same instance and
        // writes to it persist.
        if (stateIntent instanceof PlaceDetailsIntent) {
            return (PlaceDetailsIntent) stateIntent;
        }

        PlaceDetailsIntent placeDetailsIntent = new PlaceDetailsIntent(stateIntent);
        setStateIntent(placeDetailsIntent);
        return placeDetailsIntent;
    }


    public static HereTopBarView.ShareAction createTopBarButtonListener(
            PlaceDetailsBaseState placeDetailsState) {
        return new PlaceShareAction(placeDetailsState, placeDetailsState.m_activity);
    }


    public final void hideMapLayer() {
        // The highlight layer is cleared even when no layer with mapLayerId exists.
        mapCanvasView.getLayers().highlightLayer.clear();
        MapLayer layer = mapCanvasView.getLayers().getLayer(mapLayerId);
        if (layer != null) {
            layer.setVisible(false);
        }
    }

    // region MapState

    @Override
    public boolean onBackPressed() {
        if (pageBackHandler.pageStack.canGoBack()) {
            pageBackHandler.pageStack.goBack();
            return true;
        }
        // Drop the temporary card, if there is one.
        PlaceCardView cardView = presenter.cardView;
        int temporaryIndex = cardView.temporaryCardIndex;
        if (temporaryIndex != -1) {
            PlaceCardItem item = cardView.adapter.getItem(temporaryIndex);
            cardView.adapter.remove(item);
            // If the removed card was the selected one, its index is selected again so the pager
            // shows the card that now sits there. Only done when cards remain.
            if (cardView.adapter.getCount() > 0
                    && cardView.pager.getSelectedIndex() == temporaryIndex) {
                cardView.pager.setSelectedIndex(temporaryIndex);
            }
            cardView.temporaryCardIndex = -1;
        }
        // Returns false even after dropping a temporary card, so the host still handles this back
        // press.
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        overlayViewId = R.layout.map_overlay_buttons;
        // Views may only be registered in a modifiable lifecycle step. overlayViewId is assigned
        // before this check.
        if (!viewsModifiable) {
            throw new IllegalStateException(
                    "Attempt to register a view during unmodifiable lifecycle step");
        }
        final FrameLayout placeDetailsContainer = getOverlayContainer();
        ViewCache viewCache = m_activity.getViewCache();
        View placeDetailsView = viewCache.getCachedView(
                R.layout.place_details_container, this);
        // Reuses a cached drawer view when this state owns one. Otherwise it inflates without
        // attaching, registers it once per layout id, and adds it explicitly. A second
        // registration of the same id throws.
        if (placeDetailsView != null) {
            attachCachedView(placeDetailsView);
        } else {
            placeDetailsView = LayoutInflater.from(m_activity).inflate(
                    R.layout.place_details_container, placeDetailsContainer, false);
            Preconditions.assertNotNull(placeDetailsView);
            ViewCache.Entry existingEntry = viewCache.views.get(R.layout.place_details_container);
            if (existingEntry != null) {
                throw new IllegalStateException("The given view with layout id "
                        + R.layout.place_details_container + " is already registered by state "
                        + existingEntry.owner + ". A view can be cached only once.");
            }
            viewCache.views.put(R.layout.place_details_container,
                    new ViewCache.Entry(placeDetailsView, this));
            placeDetailsContainer.addView(placeDetailsView);
        }
        // Recorded in both branches so the view is tracked as registered whether cached or new.
        registeredViewIds.add(R.layout.place_details_container);
        drawer = (PlaceDetailsContainer) placeDetailsView.findViewById(R.id.placeDetailsDrawer);

        // Choose the action button label from the waypoints that are still missing.
        RouteWaypointData routeWaypoints = getPlaceDetailsIntent().getRouteWaypointData();
        // The waypoint index decides both whether a single missing point counts, and which label
        // is used: 0 means start, anything else destination.
        int startPointDisplacement = getPlaceDetailsIntent().getWaypointIndex();
        int actionStringResId;
        if (routeWaypoints != null) {
            List<RouteWaypoint> waypoints = routeWaypoints.waypoints;
            List<Integer> missingPoints = new ArrayList<>();
            for (int placeIndex = 0; placeIndex < waypoints.size(); placeIndex++) {
                RouteWaypoint waypoint = waypoints.get(placeIndex);
                if (waypoint == null || !waypoint.isValid()) {
                    missingPoints.add(placeIndex);
                }
            }
            // Example: waypoints [valid, null] with waypoint index 0 leave one missing slot, 1,
            // which is not the index, so the label is "set start". Waypoints [null, valid] with
            // index 0 miss only the index itself, so the label is "get directions". Two or more
            // missing always give "set start" or "set destination".
            if (missingPoints.size() > 1
                    || (missingPoints.size() == 1 && !missingPoints.contains(
                    startPointDisplacement))) {
                actionStringResId = startPointDisplacement == 0
                        ? R.string.app_details_setstart
                        : R.string.app_details_setdestination;
            } else {
                actionStringResId = R.string.pd_details_getdirections;
            }
        } else {
            actionStringResId = R.string.pd_details_getdirections;
        }

        final Pair<Integer, Integer> drawerActionButtonResIds
                = new Pair<>(actionStringResId, R.drawable.ic_directions_18);
        ActionButtonGroup buttonGroup =
                (ActionButtonGroup) placeDetailsView.findViewById(R.id.actionButtonGroup);
        buttonGroup.setVisibility(View.VISIBLE);

        buttonGroup.setActionButton(Preconditions.createActionButton(
                m_activity,
                new DirectionsButtonListener(this),
                drawerActionButtonResIds.first,
                drawerActionButtonResIds.second));

        drawer.initialize();
        // The drawer starts busy until the presenter has data.
        drawer.markBusy();
        drawer.setBackgroundCanvas(m_mapActivity.getMapCanvasView());

        PlaceDataProvider dataProvider = new PlaceDataProvider(m_activity);
        presenter = new PlaceDetailsPresenter(
                m_activity,
                drawer,
                dataProvider,
                m_placeDetailsQuery);

        pageBackHandler = new PageBackHandler(m_activity);
        // The back handler shares the presenter's data provider.
        pageBackHandler.dataProvider = dataProvider;
        presenter.backHandler = pageBackHandler;

        carSwipingBehavior = new CarSwipingBehavior(m_mapActivity);
        infoBubbleController = new InfoBubbleController(m_mapActivity, drawer);
        cardChangeListener = new CardChangeListener(this);

        containerBehavior.stateHandler.listener = containerBehavior;
        // Transit stops always open expanded, whatever drawer state the intent requests.
        DrawerState initialState = getPlaceLink() instanceof TransitStopPlaceLink
                ? DrawerState.EXPANDED
                : getPlaceDetailsIntent().getDrawerState();
        containerBehavior.initialState = initialState;
        containerBehavior.attach(drawer);
        containerBehavior.setLocked(false);

        // Venue states force container state 3. All others drop keepState.
        if (this instanceof VenueBaseState) {
            containerBehavior.setState(3);
        } else {
            containerBehavior.keepState = false;
        }
    }

    @Override
    public void onDestroy() {
        presenter.cardView.destroy();
        needsRefresh = true;
    }

    @Override
    public void onHide(@NonNull StateHost stateHost, @Nullable Class<? extends State> opener) {
        needsRefresh = true;
        // A following place-details state keeps the layer on screen. Any other opener, or none,
        // hides it.
        if (opener == null || !PlaceDetailsBaseState.class.isAssignableFrom(opener)) {
            hideMapLayer();
        }
    }

    @Override
    public void onMapPlaceLinkSelected(@NonNull LocationPlaceLink placeLink) {
        // Tapping the current place again only highlights the drawer.
        if (getPlaceLink().equals(placeLink)) {
            // Same place selected again
            getDrawer().highlight();
            return;
        }

        // Fetch the address details if necessary
        if (placeLink.address == null) {
            resolveAddress(placeLink);
        }

        // Decision table for a place tapped on the map: in the current result set, switch cards.
        // Initial verified and tapped verified, replace the result set with this place alone.
        // Initial verified and tapped unverified, return to the original result set if the intent
        // carries one, otherwise hand the place back as a result and pop. Initial unverified and
        // tapped verified, open new place details. Both unverified, nothing changes.
        boolean isInitialPlaceVerified = getPlaceLink().verified;
        if (getResultSet() != null && getResultSet().places.contains(placeLink)) {
            setActivePlaceLink(placeLink);
        } else if (isInitialPlaceVerified || !placeLink.verified) {
            if (isInitialPlaceVerified) {
                if (placeLink.verified) {
                    // Not in searchResultSet and verified
                    SearchResultSet newSearchResultSet = new SearchResultSet(placeLink);
                    newSearchResultSet.setSelected(placeLink);
                    setResultSet(newSearchResultSet);
                    mapCanvasView.getLayers().selectionLayer.select(placeLink);
                } else {
                    // Not in searchResultSet and not verified, so back to search result
                    SearchResultSet searchResultSet
                            = (SearchResultSet) getPlaceDetailsIntent().getParcelableExtra(
                            PlaceDetailsIntent.EXTRA_ORIGINAL_RESULT_SET);
                    if (searchResultSet != null) {
                        PlaceDetailsIntent originalRequest = new PlaceDetailsIntent();
                        searchResultSet.setSelected(placeLink);
                        originalRequest.setResultSet(searchResultSet);
                        originalRequest.setSourceIntent(getPlaceDetailsIntent());
                        // Passes the map layer on so the reopened result list shows the same
                        // layer.
                        originalRequest.putExtra(PlaceDetailsIntent.EXTRA_MAP_LAYER_ID, mapLayerId);
                        originalRequest.setStateFlags(8192);

                        m_activity.start(originalRequest);
                    } else {
                        Intent placeLinkResult = new PlaceDetailsIntent();
                        placeLinkResult.putExtra("com.here.intent.extra.PLACE_LINK", placeLink);
                        setResult(2, placeLinkResult);
                        mapCanvasView.getLayers().selectionLayer.clearSelection();
                        m_activity.popState();
                    }
                }
            }
        } else {
            // Not in search result, forward to new place details
            PlaceDetailsIntent placeDetailsIntent = new PlaceDetailsIntent();
            SearchResultSet searchResultSet = new SearchResultSet(placeLink);
            placeDetailsIntent.setResultSet(searchResultSet);
            placeDetailsIntent.setSourceIntent(stateIntent);

            // The result request code defaults to 1. It becomes this state's own request code when
            // one was set and is not -1.
            int requestCodeForAddFavoritePlace = 1;
            if (hasRequestCode && requestCode != -1) {
                requestCodeForAddFavoritePlace = requestCode;
            }

            m_mapActivity.startStateForResult(placeDetailsIntent, requestCodeForAddFavoritePlace);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Presenter callbacks are detached first and reattached at the end of onResume, so none
        // reach this state while paused.
        presenter.cardListener = null;
        presenter.listener = null;
        presenter.backHandler = null;

        // Created in onCreate. A null here means onPause ran without onCreate.
        Preconditions.checkNotNull(carSwipingBehavior, "CarSwipingBehavior object is null");
        presenter.cardView.pager.removeSwipeListener(carSwipingBehavior);
        infoBubbleController.setActive(false);
        presenter.stopUpdates();
        presenter.releaseDetails(presenter.selectedPlace);
        presenter.locationTracker.removeListener(presenter.distanceListener);
        presenter.placeLinkObserver.stop();
        presenter.locationTracker.removeListener(presenter.locationListener);
        presenter.cardView.setActive(false);
        // Any dialog the presenter left open is cancelled with the pause.
        Dialog dialog = presenter.dialog;
        if (dialog != null) {
            dialog.cancel();
        }

        // cancel possible pending queries
        m_placeDetailsQuery.cancel();

        // The layer stays visible only when keepMapLayer is set.
        if (!keepMapLayer) {
            hideMapLayer();
        }
    }

    @Override
    public void onRestoreInstanceState(@NonNull StateBundle bundle) {
        super.onRestoreInstanceState(bundle);

        // Kept until onShow, which folds it into showingSecondaryState.
        restoredSecondaryState = bundle.bundle.getBoolean(secondaryPdcStateKey);
        presenter.locationTracker.reset();
        presenter.wasExpanded = bundle.bundle.getBoolean(PlaceDetailsPresenter.KEY_EXPANDED);
        pageBackHandler.restoreInstanceState(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();

        m_activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        m_placeDetailsQuery.resume();

        presenter.locationTracker.addListener(presenter.locationListener);
        presenter.startUpdates();
        PlaceCardView cardView = presenter.cardView;
        // Swiping is enabled only with more than one card.
        cardView.pager.setScrollable(cardView.adapter.getCount() > 1);
        cardView.pager.setAdapter(cardView.adapter);

        if (presenter.selectedPlace != null) {
            // update navigation controls
            SearchResultSet searchResultSet = presenter.resultSet;
            if (searchResultSet != null && searchResultSet.size() > 0) {
                presenter.cardView.setNavigationState(presenter.calculateNavigationControlState(
                        searchResultSet));


                presenter.cardView.showPlace(presenter.selectedPlace, StateHost.INSTANT);
            }
        }

        PlaceLinkObserver locationPlaceLinkHandler
                = presenter.placeLinkObserver;
        // Restarts the observer stopped in onPause. It listens to its source, and to its place
        // when one is bound.
        locationPlaceLinkHandler.active = true;
        LocationPlaceLink place = locationPlaceLinkHandler.placeLink;
        locationPlaceLinkHandler.source.addListener(locationPlaceLinkHandler.sourceListener);
        if (place != null) {
            place.addListener(locationPlaceLinkHandler.placeListener);
        }
        presenter.refresh();

        // Details are loaded only when no request exists yet.
        if (presenter.detailsRequest == null) {
            presenter.loadDetails(presenter.selectedPlace);
        }

        Preconditions.checkNotNull(carSwipingBehavior,
                "onResume(): CarSwipingBehavior object is null");
        presenter.cardView.pager.addSwipeListener(carSwipingBehavior);

        presenter.cardListener = cardChangeListener;
        presenter.listener = PlaceDetailsBaseState.this;
        presenter.backHandler = pageBackHandler;
        mapCanvasView.setPositionIndicator(MapCanvasView.PositionIndicatorType.DOT);
        // The heading indicator is turned on only while compass rotation is off.
        if (!mapCanvasView.getCompassMapRotator().isEnabled()) {
            mapCanvasView.setPositionHeadingIndicator(true);
        }
        infoBubbleController.setActive(true);
    }

    @Override
    public void onSaveInstanceState(@NonNull StateBundle bundle) {
        super.onSaveInstanceState(bundle);

        bundle.bundle.putBoolean(secondaryPdcStateKey, showingSecondaryState);
        presenter.saveInstanceState(bundle);
        pageBackHandler.saveInstanceState(bundle);

        PlaceDetailsIntent placeDetailsIntent = getPlaceDetailsIntent();
        if (placeDetailsIntent != null && presenter.resultSet != null) {
            placeDetailsIntent.setResultSet(presenter.resultSet);
        }
    }

    public void onSelectedCardChanged(@NonNull LocationPlaceLink selectedPlaceLink) {
        boolean cardIsSwiped = presenter.cardView.pager.isSwiping();
        infoBubbleController.placeLink = selectedPlaceLink;
        // No focus while the user is swiping, so the map does not jump between cards mid-swipe.
        InfoBubbleController.FocusMode focusMode = cardIsSwiped
                ? InfoBubbleController.FocusMode.NO_FOCUS
                : InfoBubbleController.FocusMode.FOCUS;
        InfoBubbleController.BubbleMode bubbleMode =
                InfoBubbleController.BubbleMode.WITH_INFO_BUBBLE;
        MapViewport.Config viewportConfig = new MapViewport.Config(
                MapViewport.Mode.KEEP_VIEWPORT);
        double targetZoom = getPlaceDetailsIntent().getZoomLevel();
        // Zoom from the intent is applied only within 0 to 20 inclusive. For example, -1 or 25
        // keeps the current viewport zoom.
        boolean hasValidZoom = (0.0 <= targetZoom) && (targetZoom <= 20.0);
        if (hasValidZoom) {
            viewportConfig.zoomLevel = getPlaceDetailsIntent().getZoomLevel();
        }
        infoBubbleController.update(focusMode, bubbleMode, viewportConfig);

    }

    @Override
    public void onShow(@NonNull StateHost stateHost, @Nullable Class<? extends State> opener) {
        super.onShow(stateHost, opener);

        MapLayer layer = mapCanvasView.getLayers().getLayer(mapLayerId);
        if (layer != null) {
            layer.setVisible(true);
        }

        // Also true after restoring a saved secondary state. It forces the cards to be repopulated
        // below even when the result set is unchanged.
        showingSecondaryState = restoredSecondaryState
                || (opener != null
                && PlaceDetailsState.class.isAssignableFrom(opener));

        SearchResultSet searchResultSet = resultSet;
        Preconditions.checkNotNull(searchResultSet, "onShow(): ResultSet object is null");
        Preconditions.checkState(!searchResultSet.isEmpty(), "onShow(): the ResultSet is empty");

        PlaceDetailsExtras placeDetailsIntentExtras = new PlaceDetailsExtras();
        placeDetailsIntentExtras.searchQuery = searchResultSet.query;
        presenter.extras = placeDetailsIntentExtras;
        // With selection suppressed, the presenter extras are still set, but no card or map
        // selection is made.
        if (getPlaceDetailsIntent().getBooleanExtra(
                PlaceDetailsIntent.EXTRA_SUPPRESS_SELECTION, false)) {
            return;
        }
        // first place is active if index is not set explicitly
        int resultSetIndex = searchResultSet.selectedIndex == -1
                ? 0
                : searchResultSet.selectedIndex;

        searchResultSet.setSelectedIndex(resultSetIndex);
        LocationPlaceLink newPlaceLink = presenter.selectedPlace;
        // A changed result set, or a return from a secondary screen, reloads all cards. Otherwise
        // only the active card is moved, or refreshed in place.
        if (presenter.resultSet == null || !presenter.resultSet.equals(searchResultSet)
                || showingSecondaryState) {
            // The result set changed or a secondary screen was shown: repopulate the cards.
            presenter.setResultSet(searchResultSet);
            newPlaceLink = searchResultSet.places.get(resultSetIndex);
        } else {
            // The result set has not changed: bring the active result up to date.
            if (newPlaceLink != null
                    && !newPlaceLink.equals(searchResultSet.places.get(resultSetIndex))) {
                newPlaceLink = searchResultSet.places.get(resultSetIndex);
                presenter.setActivePlace(newPlaceLink);
            } else {
                // Simulate a card change so that the data is refreshed.
                LocationPlaceLink selectedPlaceLink = searchResultSet.getSelected();
                Preconditions.checkNotNull(selectedPlaceLink,
                        "onShow(): Selected LocationPlaceLink is null");
                onSelectedCardChanged(selectedPlaceLink);
                presenter.detailsView.update();
            }
        }

        // Only verified places are marked on the selection layer.
        if (newPlaceLink != null && newPlaceLink.verified) {
            mapCanvasView.getLayers().selectionLayer.select(newPlaceLink);
        }
        LocationPlaceLink activePlaceLink = searchResultSet.getSelected();
        if (activePlaceLink != null && activePlaceLink.address == null) {
            resolveAddress(activePlaceLink);
        }

        final TopBarView topBar = getTopBarView();
        if (topBar != null) {
            topBar.setCollectAction(
                    createTopBarCallback(newPlaceLink));
        }
    }

    /**
     * Returns a basic TopBarView collection action that updates the top bar with the
     * {@code placeLink}.
     */
    public final @NonNull HereTopBarView.CollectAction createTopBarCallback(
            @Nullable LocationPlaceLink placeLink) {
        // The link passed in only sets the initial collected flag. On click, the presenter's place
        // selected at that moment is collected, and the top bar is rebuilt for it.
        return new HereTopBarView.CollectAction(m_activity,
                placeLink != null && placeLink.isFavorite()) {
            @Override
            public void onCollect() {
                PlaceDetailsPresenter currentPresenter = PlaceDetailsBaseState.this.presenter;
                LocationPlaceLink currentLink = currentPresenter.selectedPlace;
                if (currentLink != null) {
                    currentPresenter.collectPlace(currentLink,
                            view -> updateTopBar(PlaceDetailsBaseState.this, currentLink));
                }
            }
        };
    }

    @Override
    public void onStart() {
        needsRefresh = true;
        PlaceDetailsIntent newIntent = getPlaceDetailsIntent();
        cardChangeListener.hasReturnData = newIntent.getReturnData() != null;
        // Integer.MAX_VALUE is also the field default and means no layer id was passed. Layer
        // lookups below tolerate a missing layer.
        mapLayerId = newIntent.getIntExtra(PlaceDetailsIntent.EXTRA_MAP_LAYER_ID, Integer.MAX_VALUE);
        boolean acquireMapLayerOwnership
                = newIntent.getBooleanExtra(PlaceDetailsIntent.EXTRA_ACQUIRE_MAP_LAYER, false);
        // Ownership of the layer is taken only when the opener explicitly asks for it.
        if (acquireMapLayerOwnership) {
            m_mapActivity.acquireMapLayerOwnership(this, mapLayerId);
        }

        infoBubbleController.mapLayerId = mapLayerId;
        carSwipingBehavior.mapLayerId = mapLayerId;

        // If no valid selection exists, the intent's place link is wrapped into a one-place result
        // set and stored back on the intent. Starting with neither fails the check.
        SearchResultSet newResultSet = newIntent.getResultSet();
        int resultSetIndex = newResultSet.selectedIndex;
        if (resultSetIndex < 0 || newResultSet.places.size() <= resultSetIndex) {
            LocationPlaceLink placeLink = newIntent.getPlaceLink();
            Preconditions.checkNotNull(placeLink,
                    "PlaceDetailsState started without SearchResultSet or LocationPlaceLink.");
            newResultSet = new SearchResultSet(placeLink);
            newIntent.setResultSet(newResultSet);
        }
        resultSet = newResultSet;
        Preconditions.checkState(!resultSet.isEmpty(), "onStart(): the ResultSet is empty");

        // Tracked as a launch, then the external-launch extra is set to false on the intent.
        if (newIntent.isExternalLaunch()) {
            LaunchTracker.trackLaunch(newIntent, AnalyticsEvent.Action.SHOWPLACEONMAP,
                    "Success");
            newIntent.putExtra("com.here.intent.extra.HANDLE_EXTERNAL_LAUNCH", false);
        }
        // Null until createTopBarController has run.
        if (topBarController4 != null) {
            topBarController4.stateIntent = newIntent;
        }
    }

    // endregion MapState

    public void resolveAddress(@NonNull LocationPlaceLink placeLink) {
        // Nothing is queried while the executor is disabled. The connectivity flag, 1 for online
        // and 0 for offline, picks the mode passed to the result handler. A place without a
        // position fails the check.
        if (m_placeDetailsQuery.enabled) {
            int connectivityMode = AppSettings.getInstance().onlineMode.isEnabled() ? 1 : 0;
            GeoCoordinate position = placeLink.getPosition();
            Preconditions.checkNotNull(position, "Coordinate in LocationplaceLink is null");
            ReverseGeocodeQuery geocodeQuery = new ReverseGeocodeQuery(
                    m_activity,
                    position,
                    connectivityMode);
            m_placeDetailsQuery.execute(geocodeQuery)
                    .setListener((query, discoveryResponse) -> new PlaceLinkResultHandler(
                    m_activity,
                    placeLink).handle(discoveryResponse.getErrorCode(),
                            discoveryResponse.results,
                    connectivityMode == 1
                            ? Extras.RequestCreator.ConnectivityMode.ONLINE
                            : Extras.RequestCreator.ConnectivityMode.OFFLINE));
        }
    }

    /**
     * Updates the top bar of the given state with a collect action for the place link.
     *
     * @param placeDetailsState For invoking UI methods.
     * @param placeLink         The new place link to be used for the updater.
     */
    public static void updateTopBar(
            PlaceDetailsBaseState placeDetailsState,
            LocationPlaceLink placeLink) {
        TopBarView topBarView = placeDetailsState.getTopBarView();
        if (topBarView != null) {
            topBarView.setCollectAction(
                    placeDetailsState.createTopBarCallback(placeLink));
        }
    }

    @Override
    @Nullable
    public ViewController<TopBarView> createTopBarController() {
        topBarController4 = new TopBarController(m_activity) {
            @Override
            public void onTopBarAttached(@NonNull TopBarView topBarView) {
                super.onTopBarAttached(topBarView);
                topBarView.clear();
                topBarView.setShareAction(createTopBarButtonListener(
                        PlaceDetailsBaseState.this));
                topBarView.setCollectAction(createTopBarCallback(
                        presenter.selectedPlace));
            }
        };
        return topBarController4;
    }

    public @NonNull PlaceDetailsContainer getDrawer() {
        PlaceDetailsContainer drawer = this.drawer;
        Preconditions.checkNotNull(drawer, "getDrawer(): PlaceDetailsContainer is null");
        return (PlaceDetailsContainer) drawer;
    }

    @Nullable
    public SearchResultSet getResultSet() {
        return resultSet;
    }

    /**
     * The result set must be non-null here. Callers check that it contains the place.
     */
    public void setActivePlaceLink(@NonNull LocationPlaceLink placeLink) {
        presenter.setActivePlace(placeLink);
        resultSet.setSelected(placeLink);
    }

    /**
     * Keeps the field, the presenter and the state intent on the same result set.
     */
    public void setResultSet(@NonNull SearchResultSet inResultSet) {
        resultSet = inResultSet;
        presenter.setResultSet(inResultSet);
        getPlaceDetailsIntent().setResultSet(inResultSet);
    }
}
