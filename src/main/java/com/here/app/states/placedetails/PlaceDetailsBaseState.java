/*
 * Shows a drawer of place details over the map for one place or a set of search results, and keeps
 * the active card, the map marker, the info bubble and the top bar in step. onCreate builds the
 * drawer, the action button, the controller and the drawer and map behaviours; onStart reads the
 * map layer id and the result set from the intent, wrapping a lone place link in a new one-place
 * set; onShow checks that set, picks the selected index, hands it to the controller and marks the
 * place. onResume and onPause start and stop the query, the selection listener and the map
 * movement behaviour. Map taps arrive in onMapPlaceLinkSelected, which switches the active card,
 * replaces the set, opens another place-details state or returns a result. The result set is held
 * in three places (the field, the controller and the state intent), and setResultSet updates all
 * of them.
 */
package com.here.app.states.placedetails;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.internal.Extras;
import com.here.app.maps.R;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.core.HereIntent;
import com.here.components.data.LocationPlaceLink;
import com.here.components.data.TransitStopPlaceLink;
import com.here.components.routing.RouteWaypoint;
import com.here.components.routing.RouteWaypointData;
import com.here.components.search.SearchResultSet;
import com.here.components.states.ActivityState;
import com.here.components.states.StateBundle;
import com.here.components.utils.AnalyticsEventUtils;
import com.here.components.widget.Action;
import com.here.components.widget.ActionButtonGroup;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereTopBarView;
import com.here.components.widget.TopBarView;
import com.here.components.widget.TransitionStyle;
import com.here.experience.ActionButtonGroupModelFactory;
import com.here.experience.CardSwipingBehavior;
import com.here.experience.DrawerMapMovementBehavior;
import com.here.experience.DrawerStateBehavior;
import com.here.experience.HereMapActivityState;
import com.here.experience.HereMapOverlayView;
import com.here.experience.routeplanner.GetDirectionsIntent;
import com.here.experience.share.ShareRequestHelper;
import com.here.experience.topbar.BaseTopBarController;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.layer.AnimatableMapLayer;
import com.here.mapcanvas.layer.MapLayer;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.mapcanvas.states.PlaceDetailsIntent;
import com.here.placedetails.ImageProviderProxy;
import com.here.placedetails.PlaceDetailsContainer;
import com.here.placedetails.PlaceDetailsController;
import com.here.placedetails.datalayer.PlaceDetailsQuery;
import com.here.placedetails.datalayer.PlacesCache;
import com.here.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows place details in an overlay on top of the map canvas.
 * A search result set or a place link is required to visit this state.
 */
public class PlaceDetailsBaseState extends HereMapActivityState<HereMapOverlayView>
        implements PlaceDetailsController.SelectionChangedListener {
    /**
     * Built from PlaceDetailsState's class name, not this class's, and used as the prefix of
     * secondaryPdcStateKey.
     */
    public static final String TAG = PlaceDetailsState.class.getName();

    /**
     * Created in the constructor; onCreate starts its listening, sets the landing state and
     * attaches the drawer to it.
     */
    public final DrawerStateBehavior containerBehavior;

    /**
     * Backed by the shared places cache and also handed to the controller; it is started in
     * onResume and stopped in onPause, and resolveAddress does nothing while it is stopped.
     */
    public final PlaceDetailsQuery m_placeDetailsQuery;

    /** Bundle key for retaining information about active secondary PDC state. */
    public static final String secondaryPdcStateKey = TAG + ".SECONDARY_PDC_STATE";

    /**
     * Recomputed on every onShow: true when the state was restored as secondary or opened from
     * PlaceDetailsState or a subclass; it forces a full reload of the cards and is written to the
     * saved bundle.
     */
    public boolean showingSecondaryState;

    /**
     * Read from the saved bundle and consumed by the next onShow, which resets it to false.
     */
    public boolean restoredSecondaryState;

    /**
     * Set in onCreate; until then it is null, which getDrawer rejects.
     */
    public PlaceDetailsContainer drawer;

    public CardSwipingBehavior carSwipingBehavior;

    /**
     * Enabled only between onResume and onPause; onSelectedCardChanged moves its focus to the
     * selected place.
     */
    public DrawerMapMovementBehavior infoBubbleController;

    /**
     * Created in onCreate; most callbacks and the top bar actions dereference it, so they rely on
     * onCreate having run first.
     */
    public PlaceDetailsController presenter;

    /**
     * Integer.MAX_VALUE until onStart reads the intent extra with the same default; when no layer
     * has this id, the null checks in onShow and hideMapLayer skip it.
     */
    public int mapLayerId = Integer.MAX_VALUE;

    /**
     * Assigned in onStart, which rejects an empty set; onShow also fails if it is still null.
     */
    public SearchResultSet resultSet;

    public PlaceDetailsBaseState(MapStateActivity mapStateActivity) {
        super(mapStateActivity);
        containerBehavior = new DrawerStateBehavior(mapStateActivity, this);
        m_placeDetailsQuery = new PlaceDetailsQuery(PlacesCache.getInstance(mapStateActivity));
    }

    /**
     * Returns a {@link LocationPlaceLink} for which this {@link PlaceDetailsState} was created.
     *
     * @return LocationPlaceLink visible in {@link PlaceDetailsState}
     */
    public final @NonNull LocationPlaceLink getPlaceLink() {
        PlaceDetailsIntent placeDetailsIntent = getPlaceDetailsIntent();
        SearchResultSet resultSet = placeDetailsIntent.getResultSet();
        LocationPlaceLink placeLink = null;
        // The selected entry of the intent's result set is used when its index is in range, e.g.
        // selectedIndex 2 with three links picks links[2], while -1 or 3 falls back to the
        // intent's own place link; the field resultSet is not consulted.
        if (resultSet != null && resultSet.selectedIndex >= 0
                && resultSet.links.size() > resultSet.selectedIndex) {
            placeLink = resultSet.links.get(resultSet.selectedIndex);
        } else {
            placeLink = placeDetailsIntent.getPlaceLink();
        }
        // Fails when neither the set nor the intent yields a place, so callers never see null.
        return Preconditions.checkNotNull(placeLink,
                "PlaceDetailsState has no SearchResultSet or LocationPlaceLink.");
    }

    /**
     * If needed, wraps the current state intent in a PlaceDetailsIntent.
     * @return intent
     */
    public @NonNull PlaceDetailsIntent getPlaceDetailsIntent() {
        // After the first wrap the new intent replaces the state intent, so later calls return the
        // same object and extras written to it persist.
        if (getStateIntent() instanceof PlaceDetailsIntent) {
            return (PlaceDetailsIntent) getStateIntent();
        }

        PlaceDetailsIntent placeDetailsIntent = new PlaceDetailsIntent(getStateIntent());
        setStateIntent(placeDetailsIntent);
        return placeDetailsIntent;
    }


    /**
     * Static and given the state explicitly; the share reads the controller's active place at
     * click time and does nothing when no card is active.
     */
    public static HereTopBarView.ShareAction createTopBarButtonListener(
            PlaceDetailsBaseState placeDetailsState) {
        return new HereTopBarView.ShareAction(placeDetailsState.m_activity) {
            @Override
            public void onClick() {
                LocationPlaceLink place = placeDetailsState.presenter.getActivePlaceLink();
                if (place != null) {
                    ShareRequestHelper.sharePlace(place, null, placeDetailsState.m_activity);
                }
            }
        };
    }


    /**
     * Called from onPause and from onHide unless another place-details state is opening; onShow
     * makes the layer visible again and re-adds a verified marker.
     */
    public final void hideMapLayer() {
        // The highlight layer is cleared even when no layer with mapLayerId exists, with the info
        // bubble of a place that no layer holds (an unverified one, as a long press gives).
        mapCanvasView.getLayers().getActiveMarkerLayer().clear();
        mapCanvasView.getLayers().hideInfoBubble();
        MapLayer<?> layer = mapCanvasView.getLayers().getLayer(mapLayerId);
        if (layer != null) {
            layer.setVisible(false);
        }
    }

    /**
     * The directions button: a place picked for a route planner waypoint goes back to the
     * planner on top of the stack, any other place opens the planner with it as destination.
     */
    public void startRouting(@NonNull LocationPlaceLink placeLink) {
        GetDirectionsIntent intent = new GetDirectionsIntent();
        // The state flag depends only on whether the intent carries waypoint data: 1024 with it,
        // 256 without.
        intent.addStateFlags(getPlaceDetailsIntent().getWaypointData() != null ? 1024 : 256);
        intent.setStartRoutingOnShow(true);
        intent.setDestinationPlaceLink(placeLink);
        m_activity.start(intent);
    }

    /**
     * Requires onCreate to have built infoBubbleController; onResume and onPause also set this
     * flag, so a value set here holds only until the next of them.
     */
    public void setMapMovementBehaviorEnabled(boolean enabled) {
        infoBubbleController.setEnabled(enabled);
    }

    // region MapState

    @Override
    public boolean onBackPressed() {
        // The host handles this back press and leaves the state.
        return false;
    }

    /**
     * Reads the intent through getPlaceLink below, so creation fails when the intent has neither a
     * usable result set nor a place link.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        setMapOverlayId(R.layout.map_overlay_buttons);
        final View placeDetailsView = registerView(R.layout.place_details_container);
        drawer = (PlaceDetailsContainer) placeDetailsView.findViewById(R.id.placeDetailsDrawer);

        // Choose the action button label from the waypoints that are still missing.
        RouteWaypointData routeWaypoints = getPlaceDetailsIntent().getWaypointData();
        // Index of the waypoint slot this place is meant to fill.
        int startPointDisplacement = getPlaceDetailsIntent().getWaypointIndex();
        int actionStringResId;
        if (routeWaypoints != null) {
            List<RouteWaypoint> waypoints = routeWaypoints.waypoints;
            List<Integer> missingPoints = new ArrayList<>();
            // Collects the indices of waypoints that are null or have no valid coordinate.
            for (int placeIndex = 0; placeIndex < waypoints.size(); placeIndex++) {
                RouteWaypoint waypoint = waypoints.get(placeIndex);
                if (waypoint == null || !waypoint.hasValidCoordinate()) {
                    missingPoints.add(placeIndex);
                }
            }
            // "Set start" or "set destination" is shown when another waypoint is missing besides
            // the slot this place fills: for [null, null] with index 0, two points are missing,
            // giving set start; for [null, B] with index 0, only the filled slot is missing,
            // giving get directions.
            if (missingPoints.size() > 1
                    || (missingPoints.size() == 1 && !missingPoints.contains(
                    startPointDisplacement))) {
                // Index 0 counts as the start; any other index counts as the destination.
                actionStringResId = startPointDisplacement == 0
                        ? R.string.app_details_setstart
                        : R.string.app_details_setdestination;
            } else {
                actionStringResId = R.string.pd_details_getdirections;
            }
        } else {
            actionStringResId = R.string.pd_details_getdirections;
        }

        ActionButtonGroup buttonGroup =
                (ActionButtonGroup) placeDetailsView.findViewById(R.id.actionButtonGroup);
        buttonGroup.setVisibility(View.VISIBLE);
        // The button routes to whichever place is active when it is pressed, not the one active
        // when it was built, and ignores presses with no active card.
        buttonGroup.setButtons(ActionButtonGroupModelFactory.create(m_activity, new Action() {
            @Override
            public void execute() {
                LocationPlaceLink place = presenter.getActivePlaceLink();
                if (place != null) {
                    startRouting(place);
                }
            }

            // This action ignores visitors.
            @Override
            public void accept(@NonNull Visitor visitor) {
            }
        }, actionStringResId, R.drawable.ic_directions_18));

        drawer.markBusy();
        drawer.setBackgroundCanvas(m_mapActivity.getMapCanvasView());

        // The controller shares m_placeDetailsQuery, the same object that onResume and onPause
        // start and stop.
        presenter = new PlaceDetailsController(m_activity, drawer,
                new ImageProviderProxy(m_activity), m_placeDetailsQuery);
        // Routing, sharing and the collection links of the details go to this state.
        presenter.setActionListener(new PlaceDetailsActionHandler(this));

        // Its scrolling flag decides in onSelectedCardChanged whether the map moves to the
        // selected card.
        carSwipingBehavior = new CardSwipingBehavior(m_mapActivity);
        presenter.addCardViewListener(carSwipingBehavior);
        infoBubbleController = new DrawerMapMovementBehavior(m_mapActivity, drawer);

        containerBehavior.startListeningState();
        // Transit stops always land expanded; other places use the drawer state carried by the
        // intent.
        DrawerState initialState = getPlaceLink() instanceof TransitStopPlaceLink
                ? DrawerState.EXPANDED
                : getPlaceDetailsIntent().getDrawerState();
        containerBehavior.setDrawerLandingState(initialState);
        containerBehavior.setDrawer(drawer);

        // The drawer lands in the requested state each time the state is shown (venue states
        // change this).
        containerBehavior.setDrawerStateToLandingStateOnShow(true);
    }

    @Override
    public void onDestroy() {
        // The controller is released after the base class has torn down the state.
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onHide(@NonNull TransitionStyle transitionStyle,
                       @Nullable Class<? extends ActivityState> opener) {
        super.onHide(transitionStyle, opener);
        // Opening another place-details state on top keeps the layer, marker and bubble; any other
        // opener, or none, hides them.
        if (opener == null || !PlaceDetailsBaseState.class.isAssignableFrom(opener)) {
            hideMapLayer();
        }
    }

    /**
     * The outcome depends on whether the tapped place is in the current set and whether the first
     * and the tapped places are verified.
     */
    @Override
    public void onMapPlaceLinkSelected(@NonNull LocationPlaceLink placeLink) {
        // Tapping the current place again changes nothing.
        if (getPlaceLink().equals(placeLink)) {
            return;
        }

        // Fetch the address details if necessary
        if (placeLink.address == null) {
            resolveAddress(placeLink);
        }

        boolean isInitialPlaceVerified = getPlaceLink().verified;
        // A place already in the set only becomes the active card.
        if (getResultSet() != null && getResultSet().links.contains(placeLink)) {
            setActivePlaceLink(placeLink);
        } else if (isInitialPlaceVerified || !placeLink.verified) {
            if (isInitialPlaceVerified) {
                if (placeLink.verified) {
                    // Not in searchResultSet and verified
                    SearchResultSet newSearchResultSet = new SearchResultSet(placeLink);
                    newSearchResultSet.selectLink(placeLink);
                    setResultSet(newSearchResultSet);
                    mapCanvasView.getLayers().getActiveMarkerLayer().add(placeLink);
                } else {
                    // Not in searchResultSet and not verified, so back to search result
                    SearchResultSet searchResultSet
                            = (SearchResultSet) getPlaceDetailsIntent().getParcelableExtra(
                            PlaceDetailsIntent.EXTRA_ORIGINAL_RESULT_SET);
                    // With the original search set stored in the intent, the tapped place is
                    // selected in it and a new place-details intent with flag 8192 and this map
                    // layer id is started.
                    if (searchResultSet != null) {
                        PlaceDetailsIntent originalRequest = new PlaceDetailsIntent();
                        searchResultSet.selectLink(placeLink);
                        originalRequest.setResultSet(searchResultSet);
                        originalRequest.setSourceIntent(getPlaceDetailsIntent());
                        originalRequest.putExtra(PlaceDetailsIntent.EXTRA_MAP_LAYER_ID, mapLayerId);
                        originalRequest.setStateFlags(8192);

                        m_activity.start(originalRequest);
                    } else {
                        // Without it, the place is returned to the caller as result code 2 under
                        // the place-link extra, the marker is cleared and this state is popped.
                        Intent placeLinkResult = new PlaceDetailsIntent();
                        placeLinkResult.putExtra("com.here.intent.extra.PLACE_LINK", placeLink);
                        setResult(2, placeLinkResult);
                        mapCanvasView.getLayers().getActiveMarkerLayer().clear();
                        m_activity.popState();
                    }
                }
            }
        } else {
            // Not in search result, forward to new place details
            PlaceDetailsIntent placeDetailsIntent = new PlaceDetailsIntent();
            SearchResultSet searchResultSet = new SearchResultSet(placeLink);
            placeDetailsIntent.setResultSet(searchResultSet);
            placeDetailsIntent.setSourceIntent(getStateIntent());

            // Request code 1 is used unless this state was itself started for a result, whose code
            // is then passed on.
            int requestCodeForAddFavoritePlace = 1;
            if (getRequestCode() != -1) {
                requestCodeForAddFavoritePlace = getRequestCode();
            }

            m_mapActivity.startStateForResult(placeDetailsIntent, requestCodeForAddFavoritePlace);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Presenter callbacks are detached first and reattached in onResume, so none reach this
        // state while paused.
        presenter.setSelectionChangeListener(null);
        presenter.onPause();
        infoBubbleController.setEnabled(false);

        // cancel possible pending queries
        m_placeDetailsQuery.stop();

        // Also clears the marker and the info bubble; onShow adds a verified marker back.
        hideMapLayer();
    }

    @Override
    public void onRestoreInstanceState(@NonNull StateBundle bundle) {
        super.onRestoreInstanceState(bundle);

        // Only stored here; it takes effect at the next onShow.
        restoredSecondaryState = bundle.getBundle().getBoolean(secondaryPdcStateKey);
        presenter.onRestoreInstanceState(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The soft keyboard stays hidden while this state is shown.
        m_activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Started before the controller resumes; from here until onPause, resolveAddress can issue
        // lookups.
        m_placeDetailsQuery.start();
        presenter.setSelectionChangeListener(this);
        presenter.onResume();

        mapCanvasView.setPositionIndicator(MapCanvasView.PositionIndicatorType.DOT);
        // The heading indicator is turned on only while the compass rotation is off.
        if (!mapCanvasView.getCompassMapRotator().m_compassOn) {
            mapCanvasView.setPositionHeadingIndicator(true);
        }
        infoBubbleController.setEnabled(true);
    }

    @Override
    public void onSaveInstanceState(@NonNull StateBundle bundle) {
        super.onSaveInstanceState(bundle);

        bundle.getBundle().putBoolean(secondaryPdcStateKey, showingSecondaryState);
        presenter.onSaveInstanceState(bundle);

        // The controller's current set is written back into the intent, which onStart reads its
        // set from.
        PlaceDetailsIntent placeDetailsIntent = getPlaceDetailsIntent();
        if (presenter.getResultSet() != null) {
            placeDetailsIntent.setResultSet(presenter.getResultSet());
        }
    }

    @Override
    public void onSelectedCardChanged(@NonNull LocationPlaceLink selectedPlaceLink) {
        infoBubbleController.setPlaceLink(selectedPlaceLink);
        // While cards are being swiped, the map is not focused on the place.
        DrawerMapMovementBehavior.PlaceLinkFocusMode focusMode = carSwipingBehavior.m_isScrolling
                ? DrawerMapMovementBehavior.PlaceLinkFocusMode.NO_FOCUS
                : DrawerMapMovementBehavior.PlaceLinkFocusMode.FOCUS;
        AnimatableMapLayer.TransitionOptions options = new AnimatableMapLayer.TransitionOptions(
                AnimatableMapLayer.TransitionStrategy.KEEP_VIEWPORT);
        double targetZoom = getPlaceDetailsIntent().getZoomLevel();
        // The intent's zoom is used only within 0 to 20 inclusive: 15.5 is applied, while -1 or 21
        // leaves the options' zoom unset and the viewport strategy alone.
        boolean hasValidZoom = (0.0 <= targetZoom) && (targetZoom <= 20.0);
        if (hasValidZoom) {
            options.zoomLevel = targetZoom;
        }
        infoBubbleController.focusOnPlaceLink(focusMode,
                DrawerMapMovementBehavior.InfoBubbleMode.WITH_INFO_BUBBLE, options);
        // The collect action is rebuilt so its favourite state matches the new place.
        updateTopBar(this, selectedPlaceLink);
    }

    @Override
    public void onShow(@NonNull TransitionStyle transitionStyle,
                       @Nullable Class<? extends ActivityState> opener) {
        super.onShow(transitionStyle, opener);

        MapLayer<?> layer = mapCanvasView.getLayers().getLayer(mapLayerId);
        if (layer != null) {
            layer.setVisible(true);
        }

        // True when restored as secondary or opened by PlaceDetailsState or a subclass.
        showingSecondaryState = restoredSecondaryState
                || (opener != null
                && PlaceDetailsState.class.isAssignableFrom(opener));
        restoredSecondaryState = false;

        SearchResultSet searchResultSet = resultSet;
        // Fails if onStart has not produced a non-empty set.
        Preconditions.checkNotNull(searchResultSet, "onShow(): ResultSet object is null");
        Preconditions.checkState(!searchResultSet.isEmpty(), "onShow(): the ResultSet is empty");

        // With selection suppressed, no card or map selection is made.
        if (getPlaceDetailsIntent().getBooleanExtra(
                PlaceDetailsIntent.EXTRA_SUPPRESS_SELECTION, false)) {
            return;
        }
        // first place is active if index is not set explicitly
        int resultSetIndex = searchResultSet.selectedIndex == -1
                ? 0
                : searchResultSet.selectedIndex;

        // Written back so an unset index of -1 becomes 0 in the set itself.
        searchResultSet.setSelectedIndex(resultSetIndex);
        LocationPlaceLink newPlaceLink = presenter.getActivePlaceLink();
        // A changed result set, or a return from a secondary screen, reloads all cards. Otherwise
        // only the active card is moved.
        if (presenter.getResultSet() == null || !presenter.getResultSet().equals(searchResultSet)
                || showingSecondaryState) {
            // The result set changed or a secondary screen was shown: repopulate the cards.
            presenter.setResultSet(searchResultSet);
            newPlaceLink = searchResultSet.links.get(resultSetIndex);
        } else if (newPlaceLink == null
                || !newPlaceLink.equals(searchResultSet.links.get(resultSetIndex))) {
            // The result set has not changed: bring the active result up to date.
            newPlaceLink = searchResultSet.links.get(resultSetIndex);
            presenter.setActivePlaceLink(newPlaceLink);
        }

        // Only verified places are marked on the map.
        if (newPlaceLink != null && newPlaceLink.verified) {
            // Unverified places get no marker.
            mapCanvasView.getLayers().getActiveMarkerLayer().add(newPlaceLink);
        }
        // The address of the selected link is looked up when it is missing.
        LocationPlaceLink activePlaceLink = searchResultSet.getSelectedLink();
        if (activePlaceLink != null && activePlaceLink.address == null) {
            resolveAddress(activePlaceLink);
        }

        updateTopBar(this, newPlaceLink);
    }

    /**
     * Returns a basic TopBarView collection action that updates the top bar with the
     * {@code placeLink}.
     */
    public final @NonNull HereTopBarView.CollectAction createTopBarCallback(
            @Nullable LocationPlaceLink placeLink) {
        return new HereTopBarView.CollectAction(m_activity,
                placeLink != null && placeLink.isFavorite()) {
            @Override
            public void onClick() {
                PlaceDetailsController currentPresenter = PlaceDetailsBaseState.this.presenter;
                LocationPlaceLink currentLink = currentPresenter.getActivePlaceLink();
                if (currentLink != null) {
                    currentPresenter.pickCollection(currentLink,
                            view -> updateTopBar(PlaceDetailsBaseState.this, currentLink));
                }
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        PlaceDetailsIntent newIntent = getPlaceDetailsIntent();
        // Same default as the field, so a missing extra leaves it unchanged.
        mapLayerId = newIntent.getIntExtra(PlaceDetailsIntent.EXTRA_MAP_LAYER_ID, Integer.MAX_VALUE);
        boolean acquireMapLayerOwnership
                = newIntent.getBooleanExtra(PlaceDetailsIntent.EXTRA_ACQUIRE_MAP_LAYER, false);
        // Layer ownership is taken only when the intent asks for it.
        if (acquireMapLayerOwnership) {
            m_mapActivity.acquireMapLayerOwnership(this, mapLayerId);
        }

        // Both behaviours get the same layer id so they act on the layer this state shows and
        // hides.
        infoBubbleController.setMapLayerId(mapLayerId);
        carSwipingBehavior.m_mapLayerId = mapLayerId;

        SearchResultSet newResultSet = newIntent.getResultSet();
        // When the intent's set has no usable selection, a lone place link from the intent
        // replaces it: two links with selectedIndex 5 plus a place link become a one-place set.
        // The place link is required only when the set is missing or empty; otherwise, without
        // one, the set is kept as it is.
        if (newResultSet == null || newResultSet.selectedIndex < 0
                || newResultSet.links.size() <= newResultSet.selectedIndex) {
            LocationPlaceLink placeLink = newIntent.getPlaceLink();
            if (newResultSet == null || newResultSet.isEmpty()) {
                Preconditions.checkNotNull(placeLink,
                        "PlaceDetailsState started without SearchResultSet or LocationPlaceLink.");
            }
            if (placeLink != null) {
                newResultSet = new SearchResultSet(placeLink);
                newIntent.setResultSet(newResultSet);
            }
        }
        resultSet = newResultSet;
        Preconditions.checkState(!resultSet.isEmpty(), "onStart(): the ResultSet is empty");

        HereIntent hereIntent = new HereIntent(newIntent);
        // The deep link is logged, then false is written under the handle-external-launch extra of
        // the state intent.
        if (hereIntent.shouldHandleExternalLaunch()) {
            AnalyticsEventUtils.logExternalIntent(hereIntent,
                    AnalyticsEvent.DeepLink.TargetUseCase.SHOWPLACEONMAP, null,
                    AnalyticsEvent.DeepLink.RoutePlannerTransportMode.NONE, "Success");
            newIntent.putExtra("com.here.intent.extra.HANDLE_EXTERNAL_LAUNCH", false);
        }
    }

    // endregion MapState

    public void resolveAddress(@NonNull LocationPlaceLink placeLink) {
        // Nothing is queried while the query is stopped. The online setting picks the mode of the
        // reverse geocode. A place without a position fails the check.
        if (m_placeDetailsQuery.isStarted()) {
            GeoCoordinate position = placeLink.getPosition();
            Preconditions.checkNotNull(position, "Coordinate in LocationplaceLink is null");
            placeLink.resolveAddress(m_activity, GeneralPersistentValueGroup.getInstance()
                    .AllowOnlineConnection.get() ? Extras.RequestCreator.ConnectivityMode.ONLINE
                    : Extras.RequestCreator.ConnectivityMode.OFFLINE, null);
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
        // Does nothing when the state has no top bar view.
        TopBarView topBarView = placeDetailsState.getTopBarView();
        if (topBarView != null) {
            topBarView.setAction(placeDetailsState.createTopBarCallback(placeLink));
        }
    }

    @Override
    @Nullable
    public BaseTopBarController<TopBarView> createTopBarController() {
        // On each view setup, all slots are hidden, then back, share and collect actions are
        // added; the collect action uses the place active at that moment, which can be null before
        // any card is active.
        return new BaseTopBarController<TopBarView>() {
            @Override
            public void initView(@NonNull TopBarView topBarView) {
                topBarView.hideAllSlots();
                topBarView.setAction(createDefaultBackButtonBehavior(m_activity));
                topBarView.setAction(createTopBarButtonListener(PlaceDetailsBaseState.this));
                topBarView.setAction(createTopBarCallback(presenter.getActivePlaceLink()));
            }
        };
    }

    public @NonNull PlaceDetailsContainer getDrawer() {
        // Fails when called before onCreate has set the drawer.
        return Preconditions.checkNotNull(drawer, "getDrawer(): PlaceDetailsContainer is null");
    }

    @Nullable
    public SearchResultSet getResultSet() {
        return resultSet;
    }

    /**
     * Updates the controller and the field set; the intent's set is left as it is, unlike in
     * setResultSet.
     */
    public void setActivePlaceLink(@NonNull LocationPlaceLink placeLink) {
        presenter.setActivePlaceLink(placeLink);
        resultSet.selectLink(placeLink);
    }

    /**
     * Keeps the field, the controller and the state intent on the same set.
     */
    public void setResultSet(@NonNull SearchResultSet inResultSet) {
        resultSet = inResultSet;
        presenter.setResultSet(inResultSet);
        getPlaceDetailsIntent().setResultSet(inResultSet);
    }
}
