/*
 * Shows a car route preview from the current position to a destination taken from the starting
 * intent. onDoCreate sets up positioning, the map and a collapsible drawer holding the route view,
 * then hands the view and destination to RouteMapViewController. When the state is shown with no
 * routes, it starts a query for three car routes, or waits first for a valid GPS fix if the first
 * waypoint has no coordinate. Results arrive through m_routeQueryCallback. Success stores them in
 * the controller. Failure opens an error dialog whose listener can retry, open settings or finish.
 * Listeners are attached in onDoResume and detached in onDoPause.
 */
package com.here.routeplanner.routeview.incar;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.guidance.MapMatcherMode;
import com.here.android.mpa.routing.RouteResult;
import com.here.android.mpa.routing.RoutingError;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.core.HereIntent;
import com.here.components.data.LocationPlaceLink;
import com.here.components.network.NetworkManager;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.preferences.RoutePersistentValueGroup;
import com.here.components.routeplanner.R;
import com.here.components.routing.Route;
import com.here.components.routing.RouteOptions;
import com.here.components.routing.RouteQuery;
import com.here.components.routing.RouteQueryFragment;
import com.here.components.routing.RouteWaypoint;
import com.here.components.routing.RouteWaypointData;
import com.here.components.routing.RoutingException;
import com.here.components.routing.RoutingResults;
import com.here.components.routing.TransportMode;
import com.here.components.states.ActivityState;
import com.here.components.states.StateBundle;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.AttachableTopBarView;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereSwipeHintView;
import com.here.components.widget.TransitionStyle;
import com.here.experience.HereMapOverlayView;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.MapViewConfiguration;
import com.here.mapcanvas.overlay.MapOverlayView;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.routeplanner.AbstractRoutePlannerState;
import com.here.components.widget.DeviceOfflineDialogBuilder;
import com.here.routeplanner.DisplayMode;
import com.here.routeplanner.DisplayableRoute;
import com.here.routeplanner.InCarRoutePlannerMapViewConfiguration;
import com.here.routeplanner.ManeuverItemData;
import com.here.routeplanner.RouteAnalyticsUtils;
import com.here.routeplanner.RouteMapViewController;
import com.here.routeplanner.RouteRequestFactory;
import com.here.routeplanner.SimulationMode;
import com.here.routeplanner.routeview.RouteCardListener;
import com.here.routeplanner.widget.CardListView;
import com.here.routeplanner.widget.RouteErrorDialogFactory;
import com.here.routeplanner.widget.RoutingErrorActionListener;
import com.here.routeplanner.widget.RoutingErrorFragment;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;

/**
 * A state that displays the route from the current position to the given destination.
 */
public class InCarRoutePreviewState extends AbstractRoutePlannerState<HereMapOverlayView> implements
        PositioningManager.OnPositionChangedListener {

    /**
     * Implemented by the hosting activity to begin guidance; if the activity does not implement
     * it, startGuidance does nothing and startGuidanceLongClick returns false.
     */
    public static interface RouteActionListener {
        void onRouteActionButtonClicked(@NonNull Route route, @NonNull RouteWaypointData data);
        boolean onRouteActionButtonLongClicked(@NonNull Route route, @NonNull RouteWaypointData data);
    }

    /**
     * handleRoutingDone opens the error dialog only when the first route violates one of these.
     * For example, a violated AVOID_TOLL_ROADS opens it, while violations outside this set alone
     * do not.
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
     * Key under which onSaveInstanceState stores the error fragment's tag, so
     * onRestoreInstanceState can find that fragment again in the fragment manager.
     */
    public static final String errorFragmentTag = TAG + ".ERROR_FRAGMENT_TAG";
    @Nullable
    public Date m_routeRequestTime;

    /**
     * Holds the routes, waypoints and active route, and draws them on the map; most of the state's
     * route logic goes through it.
     */
    public final @NonNull RouteMapViewController m_routeController;
    /**
     * Both views are assigned in onDoCreate; the lifecycle and query methods assume it has already
     * run.
     */
    public InCarRouteView m_routeView;
    public InCarRouteCardDrawer m_routeCardDrawer;
    @Nullable
    public RouteQueryFragment m_routeQueryFragment;
    @Nullable
    public RoutingErrorFragment m_errorFragment;
    @Nullable
    public LocationPlaceLink m_destination;

    public InCarRoutePreviewState(@NonNull MapStateActivity stateActivity) {
        super(stateActivity, DisplayMode.IN_CAR);
        setMapOverlayId(R.layout.drive_overlay_buttons);
        m_routeController = new RouteMapViewController(stateActivity, getTimeProvider());
    }

    /**
     * Static helper that removes the dialog and clears the reference, so later onDoShow calls can
     * start queries again; it does nothing when no dialog is tracked.
     */
    public static void dismissErrorFragment(InCarRoutePreviewState state) {
        RoutingErrorFragment errorFragment = state.m_errorFragment;
        if (errorFragment != null) {
            errorFragment.remove(state.m_activity);
            state.m_errorFragment = null;
        }
    }

    /**
     * Resetting re-enables the drawer and returns the progress view to idle after logging.
     */
    public static void handleRoutingCancelled(InCarRoutePreviewState state) {
        RouteAnalyticsUtils.logRoutingCancelledEvent(state.m_activity, TransportMode.CAR);
        state.resetRouteQuery();
    }

    @Override
    @NonNull
    public MapViewConfiguration getMapViewConfiguration() {
        InCarRoutePlannerMapViewConfiguration mapViewConfiguration = new InCarRoutePlannerMapViewConfiguration();
        // A zero tilt keeps the preview map flat; light mode is copied from the current map scheme
        // so the configuration matches what is already shown.
        mapViewConfiguration.tilt = 0.0F;
        mapViewConfiguration.extraData.setLightMode(getMapCanvasView().getMapScheme().getLightMode());
        return mapViewConfiguration;
    }

    @Override
    public void onDoCreate() {
        locationMethod = PositioningManager.LocationMethod.GPS_NETWORK;
        startPositioning();
        requestedMapMatcherMode = MapMatcherMode.CAR;
        applyMapMatcherMode();
        getMapCanvasView().setPositionHeadingIndicator(false);
        getMapCanvasView().setPositionIndicator(
                MapCanvasView.PositionIndicatorType.DOT);
        getMapCanvasView().setTrackingMode(
                HereMap.TrackingMode.FREE_MODE);

        // The layout root must be an InCarRouteCardDrawer, and its content view must be an
        // InCarRouteView.
        m_routeCardDrawer = (InCarRouteCardDrawer)registerView(R.layout.incar_route_preview);

        // The collapsed height comes from a theme attribute: the medium header height in
        // landscape, the large one otherwise.
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        int headerHeightAttr = isLandscape ? R.attr.drawerHeaderHeightMedium
                : R.attr.drawerHeaderHeightLarge;
        m_routeCardDrawer.setSnapPoint(DrawerState.COLLAPSED, CardDrawer.createCollapsedSnapPoint(
                m_activity, ThemeUtils.getDimensionPixelSize(m_activity, headerHeightAttr)));

        m_routeCardDrawer.setState(DrawerState.COLLAPSED, TransitionStyle.ANIMATED);

        m_routeView = (InCarRouteView) m_routeCardDrawer.getContentView();

        HereSwipeHintView swipeHintView = (HereSwipeHintView) findViewById(R.id.incarRouteSwipeHintView);
        // The swipe hint's display count is kept in a persistent value, so it carries over beyond
        // this state.
        swipeHintView.setSwipeHintDisplayCounter(
                RoutePersistentValueGroup.getInstance().AltRouteSwipeHintDisplayCounter);
        m_routeView.setSwipeHintView(swipeHintView);

        // No validation happens here; onDoResume checks the destination before any route work.
        m_destination = new HereIntent(getIntent()).getPlaceLink();
        m_routeController.onCreate(m_routeView, m_destination);
    }

    @Override
    public void onDoResume() {
        // Paired with onDoPause, which clears the route card listener.
        m_routeView.setRouteCardListener(m_routeCardListener);
        m_routeView.setSelectedCardListener(m_selectedCardListener);

        // Views attached here are detached again in onDoPause; the two calls must stay paired.
        getMapCanvasView().getMapViewportManager().addAttachedBottomView(m_routeCardDrawer);
        getMapCanvasView().getMapViewportManager().addAttachedTopView(
                (AttachableTopBarView) getTopBarView());

        // This check runs after the views are attached, so those attachments are in place even
        // when the state finishes here.
        if (m_destination == null
                || m_destination.getPosition() == null
                || !m_destination.getPosition().isValid()) {
            Log.e(TAG, "No destination given");
            finish();
            return;
        }

        // Reattaches the listeners that onDoPause removed from the fragments.
        if (m_errorFragment != null) {
            m_errorFragment.setListener(m_errorFragmentListener);
        }
        if (m_routeQueryFragment != null) {
            // Going by its name, this call also delivers a result that finished while no listener
            // was attached.
            m_routeQueryFragment.setListenerAndTriggerEventIfFinished(m_routeQueryCallback);
        }

        m_routeController.onResume(false);
    }

    @Override
    public void onDoDestroy() {
        m_routeController.clearRouteMapLayer();
    }

    @Override
    public void onDoPause() {
        // Detaches fragment callbacks while paused and stops any GPS wait started by
        // startRouteQueryWhenReady.
        if (m_routeQueryFragment != null) {
            m_routeQueryFragment.setListener(null);
        }
        if (m_errorFragment != null) {
            m_errorFragment.removeListener();
        }
        m_routeView.setRouteCardListener(null);
        PositioningManager.getInstance().removeListener(this);
        getMapCanvasView().getMapViewportManager().removeAttachedBottomView(m_routeCardDrawer);
        getMapCanvasView().getMapViewportManager().removeAttachedTopView(
                (AttachableTopBarView) getTopBarView());
        // Routes and camera are only cleared when the activity is finishing; a plain pause
        // keeps them for when the state returns.
        if (m_activity.isFinishing()) {
            m_routeController.clearRouteMapView();
        }
    }

    @Override
    public void onDoShow(
            @NonNull TransitionStyle transitionStyle, @Nullable Class<? extends ActivityState> previousState) {
        // If there are routes already displayed, don't trigger a route re-calculation, unless the
        // route settings changed since they were calculated.
        if (hasRoutes() && !m_routeController.areRestoredRoutingOptionsChanged()) {
            return;
        }

        // Otherwise refresh from the route storage, and if there are still no routes and no error
        // on screen, either start a new query or reattach to the one already running.
        m_routeController.updateRouteViewFromStorage();
        // With no waypoint data, nothing is started.
        RouteWaypointData waypointData = m_routeController.getWaypointData();
        if (!hasRoutes() && m_errorFragment == null && waypointData != null) {
            // Reattaching instead of starting keeps a tracked query from being replaced by a
            // second one.
            if (m_routeQueryFragment == null) {
                startRouteQueryWhenReady(waypointData);
            } else {
                m_routeQueryFragment.setListenerAndTriggerEventIfFinished(m_routeQueryCallback);
            }
        }
    }

    /**
     * A null list and an empty list both count as having no routes.
     */
    private boolean hasRoutes() {
        List<DisplayableRoute> routes = m_routeController.getRoutes();
        return routes != null && !routes.isEmpty();
    }

    /**
     * Safe to call with no query in progress. The task is cancelled without a callback before the
     * fragment is removed, so a late result is dropped rather than delivered.
     */
    public final void resetRouteQuery() {
        // This undoes the disabled drawer and progress state set by startRouteQuery and
        // startRouteQueryWhenReady, even when no query is tracked.
        m_routeCardDrawer.setEnabled(true);
        m_routeView.setProgressState(InCarRouteView.RouteProgressState.IDLE);
        if (m_routeQueryFragment != null) {
            m_routeQueryFragment.reset(m_activity);
            m_routeQueryFragment = null;
        }
    }

    public void startRouteQuery(@NonNull RouteWaypointData waypointData) {
        // Drops the reference to any error dialog; it does not remove the fragment itself.
        m_errorFragment = null;
        // The drawer stays collapsed and disabled while the route is calculated; resetRouteQuery
        // enables it again.
        m_routeCardDrawer.setState(DrawerState.COLLAPSED, TransitionStyle.INSTANT);
        m_routeCardDrawer.setEnabled(false);
        m_routeView.setProgressState(InCarRouteView.RouteProgressState.CALCULATING_ROUTE);
        m_routeRequestTime = new Date();
        RouteOptions options = RouteRequestFactory.getRouteOptions(TransportMode.CAR);
        // Three routes are requested; page selection in the card list picks the active one through
        // setActiveRoute.
        options.nativeOptions.setRouteCount(3);
        m_routeQueryFragment = RouteQueryFragment.createAndExecuteRouteQuery(m_activity,
                waypointData, options, m_routeQueryCallback);

        TransportMode[] transportModes = { TransportMode.CAR };
        RouteAnalyticsUtils.logStartRouteCalculationEvent(m_activity,
                AnalyticsEvent.Trigger.INCAR, transportModes);
    }

    public void startRouteQueryWhenReady(@NonNull RouteWaypointData waypointData) {
        // A missing first waypoint counts as having a position, so the query starts at once. Only
        // a first waypoint whose coordinate is not valid makes the state wait for GPS.
        RouteWaypoint firstWaypoint = waypointData.getFirstWaypoint();
        boolean hasCurrentPosition = firstWaypoint == null
                || firstWaypoint.hasValidCoordinate();
        if (!hasCurrentPosition) {
            m_routeCardDrawer.setEnabled(false);
            m_routeView.setProgressState(InCarRouteView.RouteProgressState.WAITING_FOR_GPS);
            // Held through a weak reference. onPositionUpdated removes it on the first valid fix,
            // and onDoPause removes it too.
            PositioningManager.getInstance().addListener(new WeakReference<>(this));
        } else {
            startRouteQuery(waypointData);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Cancels only a running task and always returns false, so back handling continues as
        // usual.
        if (m_routeQueryFragment != null && m_routeQueryFragment.isTaskRunning()) {
            m_routeQueryFragment.cancelTask();
            RouteAnalyticsUtils.logRoutingCancelledEvent(m_activity, TransportMode.CAR);
        }
        return false;
    }

    public void handleRoutingDone(RoutingResults routingResults) {
        // Resets first, so the drawer is enabled again before the results reach the controller.
        resetRouteQuery();
        m_routeController.setRoutingResults(routingResults);
        // Expects at least one route, since only the first route's violations are checked.
        EnumSet<RouteResult.ViolatedOption> violations =
                routingResults.getRoutes().get(0).getViolatedOptions();
        if (!violations.isEmpty() && !Collections.disjoint(violations, CONFIGURABLE_OPTIONS)) {
            // The routes stay set; the dialog is shown over them with no error code and
            // routeOnSuccess true.
            handleRouterError(RoutingError.NONE, true);
        }

        long time = -1;
        if (m_routeRequestTime != null) {
            Date resultReceivedTime = new Date();
            // For example, a request started at 1000 ms and answered at 3500 ms logs 2500.
            time = resultReceivedTime.getTime() - m_routeRequestTime.getTime();
        }
        m_routeRequestTime = null;
        // The event carries the average length over all returned routes.
        RouteAnalyticsUtils.logRouteCalculatedEventInCar(m_activity,
                m_routeController.getWaypointData(), routingResults.getRoutes(),
                AnalyticsEvent.RoutesCalculated.TimeFilter.DEPARTURENOW, time,
                AnalyticsEvent.Trigger.INCAR);
    }

    @Override
    public void onSaveInstanceState(@NonNull StateBundle stateBundle) {
        Bundle bundle = stateBundle.getBundle();
        if (m_errorFragment != null) {
            // Only the tag is stored; the dialog fragment itself is kept by the fragment manager.
            bundle.putString(errorFragmentTag, m_errorFragment.getTag());
        }
        m_routeController.onSaveInstanceState(stateBundle);
        super.onSaveInstanceState(stateBundle);
    }

    @Override
    public void onRestoreInstanceState(@NonNull StateBundle stateBundle) {
        Bundle bundle = stateBundle.getBundle();
        // Looks up whatever fragment is stored under the saved tag and casts it; the result is
        // null when none is found.
        m_errorFragment = (RoutingErrorFragment) m_activity.getSupportFragmentManager()
                .findFragmentByTag(bundle.getString(errorFragmentTag));
        m_routeController.onRestoreInstanceState(stateBundle);
        super.onRestoreInstanceState(stateBundle);
    }

    @Override
    protected void onTimeChanged() {
        // Only the view reacts; routes are not recalculated.
        m_routeView.onTimeChanged();
    }

    @Override
    public void onMapSizeChanged(int width, int height) {
        // Redraws the selected route after the map size changes, if one is selected.
        m_routeController.refreshRouteMapView();
    }

    /**
     * Fix status changes are ignored; only position updates matter here.
     */
    @Override
    public void onPositionFixChanged(PositioningManager.LocationMethod locationMethod,
            PositioningManager.LocationStatus locationStatus) {
    }

    @Override
    public void onPositionUpdated(PositioningManager.LocationMethod locationMethod,
            final GeoPosition geoPosition, boolean b) {
        // Invalid fixes return before the listener is removed, so the wait continues.
        if (geoPosition == null || geoPosition.getCoordinate() == null
                || !geoPosition.getCoordinate().isValid()) {
            return;
        }
        // Removed on the first valid fix, even if no waypoint data exists.
        PositioningManager.getInstance().removeListener(this);
        RouteWaypointData waypointData = m_routeController.getWaypointData();
        if (waypointData == null) {
            return;
        }

        // If the place link is null, the waypoint keeps its invalid coordinate, and
        // startRouteQueryWhenReady registers the listener again to wait for the next fix.
        for (RouteWaypoint routeWaypoint : waypointData.waypoints) {
            // Every waypoint marked as my location gets the place link of the new position.
            if (routeWaypoint != null && routeWaypoint.isMyLocation()) {
                LocationPlaceLink link = PositioningManagerAdapter.getPositionPlaceLink(m_activity);
                if (link != null) {
                    routeWaypoint.placeLink = link;
                    routeWaypoint.coordinate = link.getPosition();
                }
            }
        }
        startRouteQueryWhenReady(waypointData);
    }

    @Override
    public void showMapControls() {
        // Only the compass stays visible; the layers, zoom and position buttons are hidden.
        MapOverlayView mapOverlay = getMapCanvasView().getMapOverlayView();
        if (mapOverlay != null) {
            mapOverlay.setControlVisible(
                    MapOverlayView.OverlayControl.LAYERS_BUTTON, false
            );
            mapOverlay.setControlVisible(
                    MapOverlayView.OverlayControl.ZOOM_BUTTONS, false
            );
            mapOverlay.setControlVisible(
                    MapOverlayView.OverlayControl.COMPASS, true
            );
            mapOverlay.setControlVisible(
                    MapOverlayView.OverlayControl.POSITION_BUTTON, false
            );
        }
    }

    /**
     * Receives the outcome of the query started in startRouteQuery; each of its three branches
     * ends by resetting the query.
     */
    public @NonNull final RouteQuery.RoutingEventListener m_routeQueryCallback =
            new RouteQuery.RoutingEventListener() {
        @Override
        public void onRoutingDone(RoutingResults routingResults, RouteOptions options) {
            handleRoutingDone(routingResults);
        }

        @Override
        public void onRoutingFailed(RoutingException exception, RouteOptions options) {
            RouteWaypointData waypointData = m_routeController.getWaypointData();
            // Counts the waypoints between start and destination, floored at zero: 4 waypoints
            // give 2, and 1 waypoint gives 0.
            RouteAnalyticsUtils.logRoutingFailedEvent(m_activity, TransportMode.CAR,
                    waypointData != null ? Math.max(0, waypointData.waypoints.size() - 2) : 0,
                    exception);
            Log.e(TAG, "Routing failed: " + exception.getError());
            // The reset comes before the dialog, so the drawer is enabled again beneath it.
            resetRouteQuery();
            handleRouterError(exception.getError(), false);
        }

        @Override
        public void onRoutingCancelled(RouteOptions options) {
            handleRoutingCancelled(InCarRoutePreviewState.this);
        }
    };

    /**
     * Every action except the device offline settings one dismisses the dialog before acting; that
     * action leaves the dialog in place.
     */
    public @NonNull final RoutingErrorActionListener m_errorFragmentListener
            = new RoutingErrorActionListener() {
        @Override
        public void onEditRouteSettingsRequested() {
            dismissErrorFragment(InCarRoutePreviewState.this);
            m_routeController.startRoutingOptionsForDrive();
        }

        @Override
        public void onRetryRequested() {
            dismissErrorFragment(InCarRoutePreviewState.this);
            retryRouteQuery();
        }

        @Override
        public void onCancelled() {
            dismissErrorFragment(InCarRoutePreviewState.this);
            // Cancelling the dialog leaves the preview state entirely.
            finish();
        }

        @Override
        public void onRetryOnlineRequested() {
            dismissErrorFragment(InCarRoutePreviewState.this);
            // Online connection is allowed in the persistent values before retrying.
            GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.setAsync(true);
            retryRouteQuery();
        }

        @Override
        public void onEditDeviceOfflineSettingsRequested() {
            DeviceOfflineDialogBuilder.startSettings(m_activity);
        }
    };

    /**
     * Resets any tracked query before starting a new one; without waypoint data it stops with the
     * drawer enabled and idle. It skips the GPS wait in startRouteQueryWhenReady.
     */
    private void retryRouteQuery() {
        resetRouteQuery();
        RouteWaypointData waypointData = m_routeController.getWaypointData();
        if (waypointData != null) {
            startRouteQuery(waypointData);
        }
    }

    @NonNull
    public final CardListView.PageSelectionListener m_selectedCardListener = this::setActiveRoute;

    @NonNull
    public final RouteCardListener m_routeCardListener = new RouteOptionsListener() {
        @Override
        public void onManeuverItemClick(@NonNull ManeuverItemData item) {
            // noop
        }

        @Override
        public void onManeuverListScrolled(@NonNull Route route, int oldLastVisible,
                int newLastVisible) {
            RouteAnalyticsUtils.logManeuverListScrolled(route, oldLastVisible, newLastVisible);
        }

        @Override
        public boolean onRouteActionButtonLongClicked(@NonNull Route route) {
            // Returning true consumes the long click without doing anything.
            return true;
        }

        @Override
        public void onRouteActionButtonClicked(@NonNull Route route) {
            // A tap always requests simulation off. The route argument is not used; the
            // controller's active route and the destination decide, and nothing happens if either
            // is missing.
            SimulationMode simulationMode = SimulationMode.SIMULATION_OFF;
            Route selectedRoute = m_routeController.getActiveRoute();
            TransportMode transportMode = selectedRoute != null ? selectedRoute.getTransportMode() : null;
            if (m_destination != null && transportMode != null) {
                requestAuthorizeNavigationCountry(m_destination, transportMode, simulationMode);
            }
        }

        @Override
        public void onChangeRouteSettingsClick() {
            openRouteOptions();
        }

        @Override
        public void onSendToGDClick(@NonNull Route route) {
            // in-car cards have no send-to-Gear button
        }

        @Override
        public void openRouteOptions() {
            m_routeController.startRoutingOptionsForDrive();
        }
    };

    @Override
    protected void onNavigationCountryAuthorized(@NonNull SimulationMode simMode) {
        // Runs after country authorization. SIMULATION_ON takes the long-click path to the
        // activity, and any other mode takes the normal path.
        Route selectedRoute = m_routeController.getActiveRoute();

        if (simMode == SimulationMode.SIMULATION_ON) {
            startGuidanceLongClick(selectedRoute);
        } else {
            startGuidance(selectedRoute);
        }
    }

    public void startGuidance(@NonNull Route selectedRoute) {
        if (m_activity instanceof RouteActionListener) {
            RouteActionListener routeActionListener = (RouteActionListener) m_activity;
            routeActionListener.onRouteActionButtonClicked(selectedRoute,
                    m_routeController.getWaypointData());
        }
    }

    public boolean startGuidanceLongClick(Route selectedRoute) {
        if (m_activity instanceof RouteActionListener) {
            RouteActionListener routeActionListener = (RouteActionListener) m_activity;
            return routeActionListener.onRouteActionButtonLongClicked(selectedRoute,
                    m_routeController.getWaypointData());
        }
        return false;
    }

    @Override
    public boolean onResult(int requestCode, int resultCode, Intent data) {
        // Reports only the route settings request as handled; result code and data are ignored.
        return requestCode == RouteMapViewController.REQUEST_CHANGE_INCAR_ROUTE_SETTINGS;
    }

    public void handleRouterError(RoutingError routingError, boolean routeOnSuccess) {
        // Replaces any tracked dialog reference; the listener is attached at once, so dialog
        // actions reach this state.
        m_errorFragment = RouteErrorDialogFactory.showInCarRoutingErrorDialog(m_activity,
                routingError, routeOnSuccess);
        m_errorFragment.setListener(m_errorFragmentListener);
    }

    public void setActiveRoute(int itemNo) {
        // Ignores an itemNo outside the routes; the storage, map and list are updated in that
        // order.
        m_routeController.setActiveRoute(itemNo);
    }

    /**
     * Route card listener through which the route card opens the routing options.
     */
    interface RouteOptionsListener extends RouteCardListener {
        /**
         * Called by the in-car route card's options button and by onChangeRouteSettingsClick.
         */
        public void openRouteOptions();
    }
}
