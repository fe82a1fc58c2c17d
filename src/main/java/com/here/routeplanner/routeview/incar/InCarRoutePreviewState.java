package com.here.routeplanner.routeview.incar;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.guidance.MapMatcherMode;
import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.routing.RouteResult;
import com.here.android.mpa.routing.RoutingError;
import com.here.components.R;
import com.here.components.analytics.RoutePlanParams;
import com.here.components.analytics.TimeOptions;
import com.here.components.config.AppConfig;
import com.here.components.core.HereIntent;
import com.here.components.data.LocationPlaceLink;
import com.here.components.places.PlaceData;
import com.here.components.reporting.Preconditions;
import com.here.components.routing.Route;
import com.here.components.routing.RouteFailure;
import com.here.components.routing.RouteItem;
import com.here.components.routing.RouteOptions;
import com.here.components.routing.RouteQueryFragment;
import com.here.components.routing.RouteResults;
import com.here.components.routing.RouteTask;
import com.here.components.routing.RouteWaypoint;
import com.here.components.routing.RouteWaypointData;
import com.here.components.routing.TransportMode;
import com.here.components.states.State;
import com.here.components.states.StateBundle;
import com.here.components.states.StatefulActivity;
import com.here.components.utils.DrawerUtils;
import com.here.components.utils.RouteIntentParser;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.DrawerPosition;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereSwipeHintView;
import com.here.components.widget.StateHost;
import com.here.experience.HereMapOverlayView;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.MapEngine2;
import com.here.mapcanvas.MapViewConfiguration;
import com.here.mapcanvas.overlay.MapOverlay;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.routeplanner.AbstractRoutePlannerState;
import com.here.routeplanner.DisplayMode;
import com.here.routeplanner.InCarRoutePlannerMapViewConfiguration;
import com.here.routeplanner.RouteController;
import com.here.routeplanner.RouteInfo;
import com.here.routeplanner.RouteRenderer;
import com.here.routeplanner.RouteSet;
import com.here.routeplanner.SimulationMode;
import com.here.routeplanner.cards.RouteCardListener;
import com.here.routeplanner.errors.ErrorFragment;
import com.here.routeplanner.errors.ErrorFragmentListener;
import com.here.routeplanner.errors.ErrorFragments;
import com.here.routeplanner.widget.CardListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.UUID;

/**
 * A state that displays the route from the current position to the given destination.
 */
public class InCarRoutePreviewState extends AbstractRoutePlannerState<HereMapOverlayView> implements
        PositioningManager.OnPositionChangedListener {

    /**
     * Implemented by the hosting map activity; startGuidance and startGuidanceLongClick do nothing
     * when the activity does not implement it.
     */
    public static interface RouteActionListener {
        void onRouteActionButtonClicked(@NonNull Route route, @NonNull RouteWaypointData data);
        boolean onRouteActionButtonLongClicked(@NonNull Route route, @NonNull RouteWaypointData data);
    }

    /**
     * Violations the user can change in route options; only a violation of one of these on the
     * first returned route shows the VIOLATES_OPTIONS error.
     */
    public static final EnumSet<RouteResult.ViolatedOption> CONFIGURABLE_OPTIONS = EnumSet.of(
            RouteResult.ViolatedOption.AVOID_HIGHWAYS,
            RouteResult.ViolatedOption.AVOID_TOLL_ROADS,
            RouteResult.ViolatedOption.AVOID_FERRIES,
            RouteResult.ViolatedOption.AVOID_TUNNELS,
            RouteResult.ViolatedOption.AVOID_DIRT_ROADS,
            RouteResult.ViolatedOption.AVOID_CAR_SHUTTLE_TRAINS);

    public final static String TAG = InCarRoutePreviewState.class.getSimpleName();
    /**
     * Bundle key under which the error fragment's tag is saved, so the same fragment can be looked
     * up again after restore.
     */
    public static final String errorFragmentTag = TAG + ".ERROR_FRAGMENT_TAG";
    @Nullable
    public Date m_routeRequestTime;

    public final @NonNull RouteController m_routeController;
    public InCarRouteView m_routeView;
    public InCarRouteCardDrawer m_routeCardDrawer;
    @Nullable
    public RouteQueryFragment m_routeQueryFragment;
    @Nullable
    public ErrorFragment m_errorFragment;
    @Nullable
    public LocationPlaceLink m_destination;

    public InCarRoutePreviewState(@NonNull MapStateActivity stateActivity) {
        super(stateActivity, DisplayMode.IN_CAR);
        m_overlayViewId = R.layout.drive_overlay_buttons;
        m_overlayEnabled = true;
        m_routeController = new RouteController(stateActivity, getTimeProvider());
    }

    public static void dismissErrorFragment(InCarRoutePreviewState state) {
        // Does nothing when no error is shown; clearing the field lets onDoShow start a new query
        // later.
        ErrorFragment errorFragment = state.m_errorFragment;
        if (errorFragment != null) {
            errorFragment.dismiss(state.m_mapActivity);
            state.m_errorFragment = null;
        }
    }

    public static void handleRoutingCancelled(InCarRoutePreviewState state) {
        Preconditions.cancelRouting(state.m_activity, TransportMode.CAR);
        state.resetRouteQuery();
    }

    @Override
    @NonNull
    public MapViewConfiguration getMapViewConfiguration() {
        InCarRoutePlannerMapViewConfiguration mapViewConfiguration = new InCarRoutePlannerMapViewConfiguration();
        // Zero tilt keeps the preview map flat, seen from straight above.
        mapViewConfiguration.tilt = 0.0F;
        mapViewConfiguration.setCenter(mapCanvasView.getMapScheme().center);
        return mapViewConfiguration;
    }

    @Override
    public void onDoCreate() {
        m_locationMethod = PositioningManager.LocationMethod.GPS_NETWORK;
        startPositioning();
        m_mapMatcherMode = MapMatcherMode.CAR;
        if (m_mapMatcherMode != null) {
            MapMatcherMode currentMapMatcherMode = Extras.PositioningManager.getMapMatcherMode();
            // The global map matcher mode is only written when it differs from the current one.
            if (currentMapMatcherMode != m_mapMatcherMode) {
                Extras.PositioningManager.setMapMatcherMode(m_mapMatcherMode);
            }
        }
        mapCanvasView.setPositionHeadingIndicator(false);
        mapCanvasView.setPositionIndicator(
                MapCanvasView.PositionIndicatorType.DOT);
        mapCanvasView.setTrackingMode(
                MapEngine2.TrackingMode.FREE_MODE);

        m_routeCardDrawer = (InCarRouteCardDrawer)registerView(R.layout.incar_route_preview);

        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Landscape uses the medium header height and portrait the larger overview height, so the
        // collapsed drawer shows a different amount of the card in each orientation.
        int headerHeightResId = isLandscape ? R.dimen.drawerHeaderHeightMedium
                : R.dimen.drawerHeaderHeightLargeOverview;
        DrawerPosition collapsedDrawerPosition = CardDrawer.createDrawerPosition(
                m_activity,
                DrawerUtils.getDimensionPixelSize(m_activity,
                        headerHeightResId)
        );
        m_routeCardDrawer.setStatePosition(DrawerState.COLLAPSED, collapsedDrawerPosition);

        m_routeCardDrawer.setState(DrawerState.COLLAPSED, StateHost.ANIMATED);

        // The incar_route_preview layout must hold an InCarRouteView as drawer content, or this
        // cast throws.
        m_routeView = (InCarRouteView) m_routeCardDrawer.getContentView();

        HereSwipeHintView swipeHintView = (HereSwipeHintView) findViewById(R.id.incarRouteSwipeHintView);
        swipeHintView.setSwipeHintDisplayCounter(AppConfig.getInstance().swipeHintDisplayCounter);
        m_routeView.setSwipeHintView(swipeHintView);

        // The destination comes from the launching intent and may be null; onDoResume finishes the
        // state when it is missing or invalid.
        m_destination = new HereIntent(getIntent()).getPlaceLink();
        m_routeController.initialize(m_routeView, m_destination);
    }

    @Override
    public void onDoResume() {
        m_routeView.setRouteCardListener(m_routeCardListener);
        m_routeView.setSelectedCardListener(m_selectedCardListener);

        // Viewports added here are removed again in onDoPause; the two calls must stay paired.
        mapCanvasView.getMapViewportManager().addViewport(m_routeCardDrawer);
        mapCanvasView.getMapViewportManager().addViewport(getTopBarView());

        // Without a valid destination position there is nothing to route to, so the state finishes
        // instead of querying.
        if (m_destination == null
                || m_destination.getPosition() == null
                || !m_destination.getPosition().isValid()) {
            Log.e(TAG, "No destination given");
            finish();
            return;
        }

        // onDoPause detached these listeners, so a fragment still alive from before the pause is
        // handed them again here.
        if (m_errorFragment != null) {
            m_errorFragment.listener = m_errorFragmentListener;
        }
        if (m_routeQueryFragment != null) {
            m_routeQueryFragment.setCallback(m_routeQueryCallback);
        }

        m_routeController.setOnline(m_connectionState.isOnline());
    }

    @Override
    public void onDoDestroy() {
        RouteSet routeSet = m_routeController.routeSet;
        if (routeSet != null) {
            routeSet.removeFrom(m_routeController.mapCanvasView);
        }
        m_routeController.layerManager.removeLayer(m_routeController.routeLayer);
    }

    @Override
    public void onDoPause() {
        // A result arriving while paused must not reach the views; the callback is handed back
        // through setCallback on resume or show.
        if (m_routeQueryFragment != null) {
            RouteTask routeTask = m_routeQueryFragment.task;
            if (routeTask != null) {
                routeTask.callback = null;
            }
        }
        if (m_errorFragment != null) {
            m_errorFragment.listener = null;
        }
        m_routeView.setRouteCardListener(null);
        m_routeView.clearRoute();
        // Removing the listener ends any wait for a GPS fix started by startRouteQueryWhenReady.
        PositioningManager.getInstance().removeListener(this);
        mapCanvasView.getMapViewportManager().removeViewport(m_routeCardDrawer);
        mapCanvasView.getMapViewportManager().removeViewport(getTopBarView());
        // Route layers and camera are only cleared when the activity is finishing; a plain pause
        // keeps them for when the state returns.
        if (m_activity.isFinishing()) {
            m_routeController.routeLayer.clear();
            RouteRenderer routeRenderer = m_routeController.routeRenderer;
            if (routeRenderer != null) {
                routeRenderer.map.getLayers().clear();
                m_routeController.mapCanvasView.getMapGlobalCamera().reset();
            }
        }
    }

    @Override
    public void onDoShow(
            @NonNull StateHost host, @Nullable Class<? extends State> previousState) {
        // If routes don't need to be refreshed or there are routes already displayed, don't trigger
        // a route re-calculation.
        if (m_routeController.hasRoutes() && !m_connectionState.isOnline() && !m_routeController.isActive()) {
            return;
        }

        // Otherwise refresh, and if there are still no routes and no error on screen, either start
        // a new query or reattach to the one already running.
        m_routeController.refresh();
        if (!m_routeController.hasRoutes() && m_errorFragment == null) {
            if (m_routeQueryFragment == null) {
                startRouteQueryWhenReady(m_routeController.getWaypointData());
            } else {
                m_routeQueryFragment.setCallback(m_routeQueryCallback);
            }
        }
    }

    /**
     * Safe to call with no query in progress. The task callback is cut before the fragment is
     * detached, so a late result is dropped rather than delivered.
     */
    public final void resetRouteQuery() {
        m_routeCardDrawer.setEnabled(true);
        m_routeView.setProgressState(InCarRouteView.RouteProgressState.IDLE);
        if (m_routeQueryFragment != null) {
            RouteTask routeTask = m_routeQueryFragment.task;
            if (routeTask != null) {
                routeTask.callback = null;
            }
            m_routeQueryFragment.detach(m_activity);
            m_routeQueryFragment = null;
        }
    }

    public void startRouteQuery(@NonNull RouteWaypointData waypointData) {
        // Only drops the reference; callers that show an error dismiss it before starting a new
        // query.
        m_errorFragment = null;
        m_routeCardDrawer.setState(DrawerState.COLLAPSED, StateHost.INSTANT);
        // The drawer stays collapsed and disabled while calculating; resetRouteQuery enables it
        // again.
        m_routeCardDrawer.setEnabled(false);
        m_routeView.setProgressState(InCarRouteView.RouteProgressState.CALCULATING_ROUTE);
        m_routeRequestTime = new Date();
        EnumSet<RouteOptions.AvoidOption> avoidOptions = AppConfig
                .getInstance()
                .getAvoidOptions();
        RouteOptions options = new RouteOptions(TransportMode.CAR,
                avoidOptions);
        // Requests three routes from the router for this query.
        options.nativeOptions.setRouteCount(3);
        m_routeQueryFragment = RouteQueryFragment.create(m_activity, waypointData, options, m_routeQueryCallback);

        TransportMode[] transportModes = { TransportMode.CAR };
        Intent intent = getIntent();
        Preconditions.checkNotNull(intent);
        Preconditions.startRoutingFor(m_activity, RouteIntentParser.parse(intent),
                transportModes);
    }

    public void startRouteQueryWhenReady(@NonNull RouteWaypointData waypointData) {
        RouteWaypoint firstWaypoint = waypointData.getFirstWaypoint();
        // A missing first waypoint counts as ready; only a first waypoint without a valid
        // coordinate makes the query wait for a position fix.
        boolean hasCurrentPosition = firstWaypoint == null
                || firstWaypoint.hasValidCoordinate();
        if (!hasCurrentPosition) {
            m_routeCardDrawer.setEnabled(false);
            m_routeView.setProgressState(InCarRouteView.RouteProgressState.WAITING_FOR_GPS);
            // The listener is held weakly; onPositionUpdated unregisters it after the first valid
            // fix and calls back into this method.
            PositioningManager.getInstance().addListener(new WeakReference<>(this));
        } else {
            startRouteQuery(waypointData);
        }
    }

    @Override
    public boolean onBackPressed() {
        if (m_routeQueryFragment != null) {
            RouteTask routeTask = m_routeQueryFragment.task;
            if (routeTask != null && routeTask.getStatus() == AsyncTask.Status.RUNNING) {
                if (m_routeQueryFragment.task != null) {
                    m_routeQueryFragment.task.cancel(true);
                    m_routeQueryFragment.task.callback = null;
                    m_routeQueryFragment.task = null;
                }
                Preconditions.cancelRouting(m_activity, TransportMode.CAR);
            }
        }
        return false;
    }

    /**
     * Expects at least one route in the results, because the first route's violations are read
     * below.
     */
    public void handleRoutingDone(RouteResults routeResults) {
        resetRouteQuery();
        m_routeController.routeLayer.clear();
        List<Route> routes = new ArrayList<>();
        for (RouteItem routeItem : routeResults.routes) {
            routes.add(routeItem.route);
        }
        m_routeController.setRoutes(routes);
        // Only the first route's violations decide whether the options error is shown.
        EnumSet<RouteResult.ViolatedOption> violations = routeResults.routes.get(0).getViolatedOptions();
        if (!violations.isEmpty() && !Collections.disjoint(violations, CONFIGURABLE_OPTIONS)) {
            m_errorFragment = ErrorFragments.create(m_activity, RoutingError.VIOLATES_OPTIONS, true);
            m_errorFragment.listener = m_errorFragmentListener;
        }

        long time = -1;
        if (m_routeRequestTime != null) {
            Date resultReceivedTime = new Date();
            // Elapsed milliseconds, for example a request at 10:00:00.000 answered at 10:00:02.500
            // gives 2500.
            time = resultReceivedTime.getTime() - m_routeRequestTime.getTime();
        }
        m_routeRequestTime = null;
        RouteWaypointData waypointData = m_routeController.getWaypointData();
        Intent intent = getIntent();
        Preconditions.checkNotNull(intent);
        TimeOptions timeOptions = RouteIntentParser.parse(intent);

        // Average length over all returned routes.
        int routeCount = 0;
        int totalLength = 0;
        for (RouteItem routeItem : routeResults.routes) {
            totalLength += routeItem.route.getLength();
            routeCount++;
        }
        // Integer division truncates: lengths 12000, 15500 and 13001 sum to 40501 and average
        // 13500. Zero routes give 0 instead of dividing by zero.
        int averageLength = routeCount == 0 ? 0 : totalLength / routeCount;
        Preconditions.showRouteResult(m_activity,
                waypointData, Preconditions.asRoutes(TransportMode.CAR,
                        routeResults.routes),
                Preconditions.asRoutes(TransportMode.PUBLIC_TRANSPORT,
                        routeResults.routes),
                Preconditions.asRoutes(TransportMode.PEDESTRIAN,
                        routeResults.routes),
                Preconditions.asRoutes(TransportMode.BICYCLE, routeResults.routes),
                Preconditions.asRoutes(TransportMode.TAXI, routeResults.routes),
                Preconditions.asRoutes(TransportMode.CAR_SHARE, routeResults.routes),
                averageLength,
                RoutePlanParams.TimeType.DEPARTURENOW,
                time, timeOptions,
                Preconditions.asOption(true));

        m_routeView.showRoutes();
    }

    @Override
    public void onSaveInstanceState(@NonNull StateBundle stateBundle) {
        Bundle bundle = stateBundle.bundle;
        if (m_errorFragment != null) {
            // Only the tag is saved; the fragment itself is found again through the fragment
            // manager on restore.
            bundle.putString(errorFragmentTag, m_errorFragment.getTag());
        }
        m_routeController.saveState(stateBundle);
        super.onSaveInstanceState(stateBundle);
    }

    @Override
    public void onRestoreInstanceState(@NonNull StateBundle stateBundle) {
        Bundle bundle = stateBundle.bundle;
        // Becomes the fragment carrying the saved tag, or null when there is none.
        m_errorFragment = (ErrorFragment)m_activity.getSupportFragmentManager()
                .findFragmentByTag(bundle.getString(errorFragmentTag));
        m_routeController.restoreState(stateBundle);
        super.onRestoreInstanceState(stateBundle);
    }

    @Override
    public void onTimeChanged() {
        m_routeView.refreshTime();
    }

    @Override
    public void onMapSizeChanged(int width, int height) {
        // Redraws the selected route after the map size changes, if a renderer and a selection
        // exist.
        if (m_routeController.routeRenderer != null) {
            RouteSet routeSet = m_routeController.routeSet;
            if (routeSet != null) {
                RouteInfo selectedRouteInfo = routeSet.getSelectedRouteInfo();
                if (selectedRouteInfo != null) {
                    m_routeController.routeRenderer.showRoute(selectedRouteInfo);
                }
            }
        }
    }

    @Override
    public void onPositionFixChanged(PositioningManager.LocationMethod locationMethod,
            PositioningManager.LocationStatus locationStatus) {
    }

    @Override
    public void onPositionUpdated(PositioningManager.LocationMethod locationMethod,
            final GeoPosition geoPosition, boolean b) {
        // Invalid fixes are ignored and the listener stays registered until a valid one arrives.
        if (geoPosition == null || geoPosition.getCoordinate() == null
                || !geoPosition.getCoordinate().isValid()) {
            return;
        }
        PositioningManager.getInstance().removeListener(this);
        RouteWaypointData waypointData = m_routeController.getWaypointData();
        if (waypointData == null) {
            return;
        }

        StatefulActivity activity = m_activity;
        for (RouteWaypoint routeWaypoint : waypointData.waypoints) {
            // Every waypoint marked as my location gets a new place link at the fix coordinate,
            // with a random id so each generated link is distinct.
            if (routeWaypoint != null && routeWaypoint.isMyLocation()) {
                PlaceData placeData = new PlaceData(geoPosition.getCoordinate());
                LocationPlaceLink link = new LocationPlaceLink();
                LocationPlaceLink.AddressParts addressParts = LocationPlaceLink.splitAddress(activity,
                        null);
                link.setName(addressParts.name);
                link.setAddressText(addressParts.addressText);
                link.setPlaceData(placeData);
                link.setId(UUID.randomUUID().toString());
                routeWaypoint.placeLink = link;
                if (routeWaypoint.placeLink != null) {
                    routeWaypoint.coordinate = routeWaypoint.placeLink.getPosition();
                }
            }
        }
        startRouteQueryWhenReady(waypointData);
    }

    @Override
    public void showMapControls() {
        MapOverlay mapOverlay = mapCanvasView.getMapOverlayView();
        if (mapOverlay != null) {
            mapOverlay.setControlVisible(
                    MapOverlay.Control.LAYERS_BUTTON, false
            );
            mapOverlay.setControlVisible(
                    MapOverlay.Control.ZOOM_BUTTONS, false
            );
            mapOverlay.setControlVisible(
                    MapOverlay.Control.COMPASS, true
            );
            mapOverlay.setControlVisible(
                    MapOverlay.Control.POSITION_BUTTON, false
            );
        }
    }

    public @NonNull final RouteTask.Callback m_routeQueryCallback = new RouteTask.Callback() {
        @Override
        public void handleResult(RouteResults routeResults, RouteOptions options) {
            handleRoutingDone(routeResults);
        }

        @Override
        public void handleError(RouteFailure routeFailure, RouteOptions options) {
            // Reports the failure before the query state is reset and the error fragment is shown.
            Preconditions.notifyRouteError(
                    m_activity,
                    options.intent,
                    2,
                    routeFailure
            );
            Log.e(TAG, "Routing failed: " + routeFailure);
            resetRouteQuery();
            handleRouterError(routeFailure.error, false);
        }

        @Override
        public void taskWasCancelled(RouteOptions options) {
            handleRoutingCancelled(InCarRoutePreviewState.this);
        }
    };

    public @NonNull final ErrorFragmentListener m_errorFragmentListener
            = new ErrorFragmentListener() {
        @Override
        public void onChangeOptions() {
            dismissErrorFragment(InCarRoutePreviewState.this);
            m_routeController.openRouteOptions();
        }

        @Override
        public void onRetry() {
            dismissErrorFragment(InCarRoutePreviewState.this);
            if (m_routeQueryFragment != null) {
                m_routeQueryFragment.detach(InCarRoutePreviewState.this.m_activity);
            }
            RouteWaypointData waypointData = m_routeController.getWaypointData();
            if (waypointData != null) {
                startRouteQuery(waypointData);
            }
        }

        @Override
        public void onCancel() {
            dismissErrorFragment(InCarRoutePreviewState.this);
            finish();
        }

        @Override
        public void onRecalculate() {
            dismissErrorFragment(InCarRoutePreviewState.this);
            if (m_routeQueryFragment != null) {
                m_routeQueryFragment.detach(InCarRoutePreviewState.this.m_activity);
            }
            RouteWaypointData waypointData = m_routeController.getWaypointData();
            if (waypointData != null) {
                startRouteQuery(waypointData);
            }
        }
    };

    @NonNull
    public final CardListView.PageSelectionListener m_selectedCardListener = this::setActiveRoute;

    @NonNull
    public final RouteCardListener m_routeCardListener = new RouteOptionsListener() {
        @Override
        public void onManeuverClicked(@NonNull Route route, int distanceLegIndex, int maneuverIndex) {
            // noop
        }

        @Override
        public boolean onRouteActionLongClicked(@NonNull Route route) {
            // Long clicks are consumed without doing anything.
            return true;
        }

        @Override
        public void onRouteActionClicked(@NonNull Route route) {
            RouteSet routeSet = m_routeController.routeSet;
            SimulationMode simulationMode = SimulationMode.SIMULATION_OFF;
            TransportMode transportMode = null;
            if (routeSet != null && routeSet.getSelectedRoute() != null) {
                transportMode = routeSet.getSelectedRoute().getTransportMode();
            }
            if (m_destination != null && transportMode != null) {
                requestAuthorizeNavigationCountry(m_destination, transportMode, simulationMode);
            }
        }

        @Override
        public void openRouteOptions() {
            m_routeController.openRouteOptions();
        }
    };

    @Override
    public void onNavigationCountryAuthorized(@NonNull SimulationMode simMode) {
        RouteSet routeSet = m_routeController.routeSet;
        Route selectedRoute =
                routeSet != null ?
                        routeSet.getSelectedRoute() : null;

        // SIMULATION_ON goes through the long-click path of RouteActionListener, every other mode
        // through the normal click path.
        if (simMode == SimulationMode.SIMULATION_ON) {
            startGuidanceLongClick(selectedRoute);
        } else {
            startGuidance(selectedRoute);
        }
    }

    public void startGuidance(@NonNull Route selectedRoute) {
        if (m_mapActivity instanceof RouteActionListener) {
            RouteActionListener routeActionListener = (RouteActionListener) m_mapActivity;
            routeActionListener.onRouteActionButtonClicked(selectedRoute,
                    m_routeController.getWaypointData());
        }
    }

    public boolean startGuidanceLongClick(Route selectedRoute) {
        if (m_mapActivity instanceof RouteActionListener) {
            RouteActionListener routeActionListener = (RouteActionListener) m_mapActivity;
            return routeActionListener.onRouteActionButtonLongClicked(selectedRoute,
                    m_routeController.getWaypointData());
        }
        return false;
    }

    @Override
    public boolean onResult(int requestCode, int resultCode, Intent data) {
        // Reports only request code 257 as handled; result code and data are ignored.
        return requestCode == 257;
    }

    public void handleRouterError(RoutingError routingError, boolean routeOnSuccess) {
        // Replaces the current error fragment reference and wires its listener to this state.
        m_errorFragment = ErrorFragments.create(m_activity, routingError, routeOnSuccess);
        m_errorFragment.listener = m_errorFragmentListener;
    }

    public void setActiveRoute(int itemNo) {
        // Ignores the call unless renderer, route set and route list view exist and itemNo is in 0
        // to routeInfos.size() - 1; the route set, renderer and list are then updated in that
        // order.
        if (m_routeController.routeRenderer != null) {
            RouteSet routeSet = m_routeController.routeSet;
            if (routeSet != null && m_routeController.routeListView != null && itemNo >= 0
                    && itemNo < routeSet.routeInfos.size()) {
                RouteInfo routeInfo = m_routeController.routeSet.routeInfos.get(itemNo);
                m_routeController.routeSet.setSelectedRouteInfo(routeInfo);
                m_routeController.routeRenderer.showRoute(routeInfo);
                m_routeController.routeListView.setSelectedRouteIndex(itemNo);
            }
        }
    }

    /**
     * Route card listener through which the route card opens the routing options.
     */
    interface RouteOptionsListener extends RouteCardListener {
        public void openRouteOptions();
    }
}
