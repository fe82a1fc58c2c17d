/*
 * Follows one route from the device's current position to a fixed destination carried by an
 * OnTheGoIntent, draws it on the map, and shows arrival time, distance and the time since the last
 * update in a collapsed drawer. onCreate builds the drawer, the Update button and an OnTheGoRouter
 * that reports back through routeListener. On the first onResume the state takes the intent's
 * route. onShow draws the route or asks the router for one, and onPause cancels routing and undoes
 * what onShow changed. Router results and the Update button both go through updateRoute, which
 * restarts the timer behind getElapsedTime and redraws through showRoute.
 */
package com.here.routeplanner.onthego;

import android.os.AsyncTask;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.mapping.MapMarker;
import com.here.android.mpa.mapping.MapRoute;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.core.BaseActivity;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.data.LocationPlaceLink;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.routeplanner.R;
import com.here.components.routing.Route;
import com.here.components.routing.RouteWaypoint;
import com.here.components.routing.RouteWaypointData;
import com.here.components.routing.TransportMode;
import com.here.components.states.ActivityState;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntent;
import com.here.components.states.StateIntentMatcher;
import com.here.components.states.StatefulActivity;
import com.here.components.utils.GeoCoordinateUtils;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.Action;
import com.here.components.widget.ActionButtonGroup;
import com.here.components.widget.AttachedVerticalView;
import com.here.components.widget.AttachedView;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.DrawerState;
import com.here.components.widget.TopBarView;
import com.here.components.widget.TransitionStyle;
import com.here.experience.ActionButtonGroupModelFactory;
import com.here.experience.HereMapOverlayView;
import com.here.experience.topbar.BaseTopBarController;
import com.here.experience.topbar.SimpleActionListener;
import com.here.experience.topbar.TopBarWaypointChooserController;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapLocation;
import com.here.mapcanvas.MapRouteHolder;
import com.here.mapcanvas.MapViewConfiguration;
import com.here.mapcanvas.layer.MapRouteLayer;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.mapcanvas.traffic.TrafficMapObjectHandler;
import com.here.routeplanner.AbstractRoutePlannerState;
import com.here.routeplanner.DisplayMode;
import com.here.routeplanner.RouteAnalyticsUtils;
import com.here.routeplanner.RouteRequestFactory;
import com.here.routeplanner.WaypointsController;
import com.here.routeplanner.intents.OnTheGoIntent;
import com.here.routeplanner.intents.RouteViewTrafficEventsIntent;
import com.here.routeplanner.routeview.OnTheGoDrawer;
import com.here.utils.Preconditions;

import java.util.Date;
import java.util.List;

/**
 * On The Go state
 */

public class OnTheGoState
        extends AbstractRoutePlannerState<HereMapOverlayView> {

    /**
     * Matches state intents that carry the ON_THE_GO action and the MAPS category to this state
     * class.
     */
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(OnTheGoState.class) {
        @Override
        public void initialize() {
            addActions("com.here.intent.action.ON_THE_GO");
            addCategories("com.here.intent.category.MAPS");
        }
    };

    /**
     * Pixel height of the action button row, read once in the constructor. OnTopOfDrawerProvider
     * adds it to the drawer's offsets so the map's visible part sits above both.
     */
    public final int buttonGroupHeight;

    /**
     * Assigned in createTopBarController. onResume adds it as a waypoints listener and onPause
     * removes it, so each resume has a matching pause.
     */
    public TopBarWaypointChooserController topBarController;

    /**
     * The route last drawn. It is null until onResume takes the intent's route or showRoute
     * receives one, and calculateRoute uses its start for the 10 m check.
     */
    @Nullable
    public Route currentRoute;

    /**
     * Created in onCreate. Until then it is null, and calculateRoute does nothing.
     */
    @Nullable
    public OnTheGoRouter routeTask;

    /**
     * Route layer on the map canvas. It carries only mapRouteOverlay, which showRoute removes and
     * re-adds and onDestroy removes.
     */
    @NonNull
    public final MapRouteLayer routeRenderer;

    /**
     * The one holder reused for every drawn route: its route, destination marker and scheme are
     * replaced in place.
     */
    @NonNull
    public final MapRouteHolder mapRouteOverlay;

    /**
     * Wall-clock time of the last route update, set by resetTimer and by the first onResume;
     * getElapsedTime measures from it.
     */
    public long startTimeMillis;

    /**
     * Set in onCreate from the registered layout; drawer is its content view.
     */
    public CardDrawer cardDrawer;

    public OnTheGoDrawer drawer;

    /**
     * The route layer, route holder and button height are built once here, which is why they can
     * be final.
     */
    public OnTheGoState(@NonNull MapStateActivity activity) {
        super(activity, DisplayMode.IN_PALM);

        overlayViewId = R.layout.map_overlay_buttons;

        routeRenderer = new MapRouteLayer(mapCanvasView.getLayers(), mapCanvasView);
        mapRouteOverlay = new MapRouteHolder(activity);

        buttonGroupHeight = activity.getResources().getDimensionPixelSize(
                R.dimen.button_group_height);
    }

    @Nullable
    @Override
    public BaseTopBarController<TopBarView> createTopBarController() {
        // The waypoints are fixed: the chooser's actions change nothing. Back (the bar's back
        // action) leaves the state through onBackPressed, which logs the exit.
        topBarController = new TopBarWaypointChooserController(
                m_activity, new SimpleActionListener());

        return topBarController;
    }

    @NonNull
    @Override
    public synchronized MapViewConfiguration getMapViewConfiguration() {
        // Keeps the base configuration and only turns on the zoom controls.
        MapViewConfiguration config = super.getMapViewConfiguration();
        config.zoomControlEnabled = true;
        return config;
    }

    @NonNull
    public final String getRouteName() {
        // The intent's name, used as the title of the destination place link.
        return getIntent().name;
    }

    @NonNull
    public final TransportMode getWaypointData() {
        // Returns the intent's transport mode, which selects the route options in onCreate and
        // fills the analytics events.
        return getIntent().mode;
    }

    /**
     * The state intent must be an OnTheGoIntent. Any other type makes the cast throw.
     */
    @NonNull
    public final OnTheGoIntent getIntent() {
        StateIntent intent = getStateIntent();
        Preconditions.checkNotNull(intent);
        return (OnTheGoIntent) intent;
    }

    /**
     * Reads the position again on each call. Example: if the current route starts 4 m from here,
     * nothing happens; at 12 m the router runs again. Callers are onShow when no route exists, the
     * Update button, and the retry dialogs.
     */
    public final void calculateRoute() {
        GeoCoordinate start = PositioningManagerAdapter.getPosition(m_activity);
        if (routeTask != null) {
            // Recalculate when there is no position, so that it is reported, or once the user is
            // at least 10 m away from the current route's start
            boolean shouldRoute = start == null
                    || currentRoute == null
                    || currentRoute.getStart().distanceTo(start) >= 10;
            if (shouldRoute) {
                // Online mode is read again on every calculation, so turning it on from the
                // failure dialog takes effect on the retry. An invalid start is reported to
                // routeListener as START_LOCATION_MISSING; the plan always has exactly two
                // waypoints: the current position and the fixed destination from the intent.
                routeTask.setOnline(GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get());
                routeTask.reroute(start);
            }
        }
    }

    /**
     * Logs the stop with the transport mode, then resets the activity stack; returning true marks
     * back as handled. These are the same steps as exitToMap.
     */
    @Override
    public boolean onBackPressed() {
        TransportMode transportMode;

        transportMode = getWaypointData();
        Analytics.log(new AnalyticsEvent.OnTheGoStopped(RouteAnalyticsUtils
                .getTransportMode(transportMode)));

        m_activity.resetStack();
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        final View view = registerView(R.layout.on_the_go_drawer_with_action_button);
        final ActionButtonGroup actionButtonGroup = (ActionButtonGroup) view.findViewById(
                R.id.actionButtonGroup);

        // The group has a single Update button, which runs updateButtonAction.
        actionButtonGroup.setButtons(ActionButtonGroupModelFactory.create(m_activity,
                updateButtonAction,
                R.string.rp_onthego_buttontext_update,
                R.drawable.transit_refresh));

        cardDrawer = (CardDrawer) view.findViewById(R.id.onTheGoDrawerContainer);

        // The collapsed height comes from a theme attribute. The drawer starts collapsed and its
        // expanded snap point is removed, so it has no expanded position.
        cardDrawer.setSnapPoint(DrawerState.COLLAPSED,
                CardDrawer.createCollapsedSnapPoint(m_activity,
                        ThemeUtils.getDimensionPixelSize(m_activity, R.attr.drawerHeaderHeightMedium)));
        cardDrawer.setState(DrawerState.COLLAPSED);
        cardDrawer.removeSnapPoint(DrawerState.EXPANDED);

        // The cast requires the container's content view to be an OnTheGoDrawer.
        drawer = (OnTheGoDrawer) cardDrawer.getContentView();

        final GeoCoordinate coordinate = getDestinationCoordinate();

        // The router gets the destination, the route options for the intent's mode and the shared
        // thread pool; every result or error comes back through routeListener.
        routeTask = new OnTheGoRouter(
                m_activity, coordinate, RouteRequestFactory.getRouteOptions(getWaypointData()),
                AsyncTask.THREAD_POOL_EXECUTOR, routeListener);

        // Lets this state show over the lock screen and dismiss the keyguard; onDestroy clears the
        // same two flags.
        m_activity.getWindow()
                .addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        WaypointsController waypointController = getWaypointsController();

        // Waypoint data for the top bar and for traffic events. The start is the raw current
        // position, which may be null, and the end is a place link titled with the intent's name.
        GeoCoordinate start = PositioningManagerAdapter.getPosition(m_activity);
        GeoCoordinate end = getDestinationCoordinate();
        String destinationName = getIntent().name;
        waypointController.setRouteWaypointData(new RouteWaypointData(
                new RouteWaypoint(start, null),
                new RouteWaypoint(createPlaceLink(end, destinationName))));
    }

    @Override
    public void onDestroy() {
        // Clears exactly the flags that onCreate added.
        m_activity.getWindow()
                .clearFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        // Remove the route overlay
        routeRenderer.removeRoute(mapRouteOverlay);

        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Stops top bar updates and cancels any running routing, so no result is handled while
        // paused.
        super.onPause();
        getWaypointsController()
                .removeListener(topBarController);
        if (routeTask != null) {
            routeTask.cancel();
        }

        // This resets the bottom area that onShow moved up above the drawer, and the route's
        // traffic that onShow turned on.
        revertShrinkViewportBottom(viewportOffsetProvider);
        mapCanvasView.getTrafficLayer().setTrafficOnRoute(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs only while no route is held. It takes the intent's route and starts the timer at
        // zero, and later resumes keep both. If the intent has no route, this runs again on the
        // next resume.
        if (currentRoute == null) {
            currentRoute = getIntent().route;
            startTimeMillis = System.currentTimeMillis();
            drawer.setTimeSinceLastUpdate(0L);
        }
        // The map follows the device position while this state is resumed.
        mapCanvasView.setTrackingMode(
                HereMap.TrackingMode.TRACKING_MODE);

        topBarController.showSmallChooserDestinationWaypoint();
        getWaypointsController()
                .addListener(topBarController);
    }

    @Override
    public void onShow(@NonNull TransitionStyle stateHost,
                       @Nullable Class<? extends ActivityState> previous) {
        super.onShow(stateHost, previous);

        // With no route yet, calculateRoute always reroutes, because its check treats a null
        // currentRoute as a reason to route.
        if (currentRoute != null) {
            showRoute(currentRoute);
        } else {
            calculateRoute();
        }

        // Centres on a valid position with animation, at zoom 15 or closer. Example: at zoom 12
        // the map goes to 15; at 17 it stays at 17.
        final GeoCoordinate current = PositioningManagerAdapter.getPosition(m_activity);
        if (GeoCoordinateUtils.isValidLocation(current)) {
            MapLocation location = new MapLocation(mapCanvasView.getMap());
            location.setCoordinate(current);
            location.zoomLevel = Math.max(15.0,
                    mapCanvasView.getMap().getZoomLevel());
            location.applyToMap(mapCanvasView.getMap(), TransitionStyle.ANIMATED);
        }

        // The map's visible part is lifted above the drawer and the buttons, and it shows the
        // route's traffic, as the overview did (its map fragment turned it off as it stopped);
        // onPause reverts both, so each show has a matching pause.
        shrinkViewportBottom(viewportOffsetProvider);
        mapCanvasView.getTrafficLayer().setTrafficOnRoute(true);
    }

    @Override
    protected void onTimeChanged() {
        // Refreshes the drawer's elapsed time whenever the base class reports a time change.
        drawer.setTimeSinceLastUpdate(getElapsedTime());
    }

    /**
     * Used by onCreate for the waypoint and by showRoute for the destination flag.
     */
    @NonNull
    public final LocationPlaceLink createPlaceLink(@NonNull GeoCoordinate coordinate,
                                                   @NonNull String name) {
        // Only the name is shown; the place has no address text.
        return new LocationPlaceLink.Builder(m_activity)
                .setCoordinate(coordinate)
                .setTitle(name)
                .build();
    }

    /**
     * Stores the route, redraws it, then updates the drawer. Removing the holder before changing
     * and re-adding it keeps exactly one route on the layer.
     */
    public final void showRoute(@NonNull Route pendingRequest) {
        currentRoute = pendingRequest;

        // The destination link is built from the intent's coordinate and name.
        LocationPlaceLink placeLink = createPlaceLink(getDestinationCoordinate(),
                getRouteName());

        routeRenderer.removeRoute(mapRouteOverlay);

        MapRoute mapRoute = new MapRoute(pendingRequest.getNativeRoute());

        MapMarker mapMarker = new MapMarker();

        // The marker sits at the route's own destination, while its label comes from the intent.
        mapMarker.setCoordinate(pendingRequest.getDestination());
        mapRouteOverlay.setDestinationFlagMarker(mapMarker, placeLink);
        mapRouteOverlay.setMapRoute(mapRoute);
        mapRouteOverlay.setMapScheme(mapCanvasView.getMapScheme());
        routeRenderer.addRoute(mapRouteOverlay);

        // Example: a duration of 1,200,000 ms gives an arrival time 20 minutes from now.
        long travelTime = pendingRequest.getDurationInMilliSeconds();

        // The duration is added to the current time in the same unit (milliseconds).
        Date arrivalTime = new Date(System.currentTimeMillis() + travelTime);
        drawer.setArrivalTime(arrivalTime);

        // The length is passed with the user's unit system setting, and the drawer formats the
        // distance from both.
        final int length = pendingRequest.getLength();
        drawer.setDistanceToDestination(length, GeneralPersistentValueGroup.getInstance().UnitSystem.get());
    }

    /**
     * Reports offsets as the drawer's offset plus the button row. Example: a 200 px drawer and a
     * 56 px row give 256. onShow passes it to shrinkViewportBottom and onPause to
     * revertShrinkViewportBottom.
     */
    private class OnTopOfDrawerProvider implements AttachedVerticalView.AttachedBottomView {

        @Override
        public int getViewOffsetHeight() {
            return cardDrawer.getViewOffsetHeight() + buttonGroupHeight;
        }

        @Override
        public int getViewportOffsetHeight() {
            return cardDrawer.getViewportOffsetHeight() + buttonGroupHeight;
        }

        @Override
        public void setAttachedViewUpdateListener(@Nullable AttachedView.AttachedViewUpdateListener viewportOffsetProviderListener) {
            // The listener is not kept
        }

        /**
         * Nothing to remove, since setAttachedViewUpdateListener keeps no listener.
         */
        @Override
        public void removeAttachedViewUpdateListener() {
        }
    }

    /**
     * A single instance, so onPause reverts with the same provider that onShow used.
     */
    @NonNull
    public final AttachedVerticalView.AttachedBottomView viewportOffsetProvider = new OnTopOfDrawerProvider();

    /**
     * Attached to the Update button in onCreate.
     */
    @NonNull
    public final Action updateButtonAction = new Action() {

        @Override
        public void accept(@NonNull Visitor visitor) {
        }

        @Override
        public void execute() {
            TransportMode mode;
            long elapsedTime;

            // With positioning disabled, only the dialog is shown. Otherwise the elapsed time is
            // read before updateRoute resets the timer, so the event logs the real age of the
            // route and not zero. The current route is then redrawn, and calculateRoute reroutes
            // only under its 10 m or missing-data rule.
            if (PositioningManagerAdapter.isDisabled()) {
                OnTheGoDialogs.showPositioningDisabledDialog((BaseActivity) getStatefulActivity(OnTheGoState.this));
            } else {
                mode = waypointOf(OnTheGoState.this);
                elapsedTime = getElapsedTime();
                Analytics.log(new AnalyticsEvent.OnTheGoUpdateRequested(RouteAnalyticsUtils
                        .getTransportMode(mode), elapsedTime));
                updateRoute(OnTheGoState.this, currentRoute);
                calculateRoute();
            }
        }
    };

    /**
     * Restarts the elapsed time from now and shows zero in the drawer immediately.
     */
    public final void resetTimer() {
        startTimeMillis = System.currentTimeMillis();
        drawer.setTimeSinceLastUpdate(0L);
    }

    @NonNull
    public final OnTheGoRouter.RoutingResultListener routeListener = new OnTheGoRouter.RoutingResultListener() {
        @Override
        public void onNewRoute(@NonNull Route pendingRequest) {
            TransportMode mode;
            int length;
            long duration;

            mode = pendingRequest.getTransportMode();
            length = pendingRequest.getLength();
            duration = pendingRequest.getDurationInMilliSeconds();
            Analytics.log(new AnalyticsEvent.OnTheGoUpdatedRouteReceived(
                    RouteAnalyticsUtils.getTransportMode(mode), length, duration));
            updateRoute(OnTheGoState.this, pendingRequest);
        }

        @Override
        public void onRoutingError(@NonNull OnTheGoRouter.RoutingError error) {
            // Each dialog is skipped while another error dialog (tag "ON_THE_GO_ERROR") shows.
            switch (error) {
                // Confirming turns online routing on and logs the switch. The retry then picks it
                // up, because calculateRoute reads the setting again.
                case EMPTY_RESULTS_RETRY_ONLINE_POSSIBLE:
                    OnTheGoDialogs.showRetryOnlineDialog((BaseActivity) getHostActivity(OnTheGoState.this),
                            (dialog, which) -> {
                                GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.set(true);
                                Analytics.log(new AnalyticsEvent.OfflineModeChange(
                                        AnalyticsEvent.OfflineModeChange.TargetMode.ONLINE));
                                recalculateRoute(OnTheGoState.this);
                            });
                    break;
                // Confirming retries with the online setting unchanged.
                case CONNECTIVITY_NOT_AVAILABLE:
                    OnTheGoDialogs.showConnectivityError((BaseActivity) getFallbackActivity(OnTheGoState.this),
                            (dialog, which) -> recalculateRoute(OnTheGoState.this));
                    break;
                default:
                    // This dialog has no listener, so closing it never retries.
                    OnTheGoDialogs.showGenericError((BaseActivity) getDialogActivity(OnTheGoState.this));
                    break;
            }
        }

    };

    /**
     * Milliseconds since the last update. Example: startTimeMillis 1,000 and now 61,000 give
     * 60,000.
     */
    public final long getElapsedTime() {
        return System.currentTimeMillis() - startTimeMillis;
    }

    /**
     * Same steps as onBackPressed, callable with a given state.
     */
    public static void exitToMap(OnTheGoState onTheGoState) {
        TransportMode waypointData = onTheGoState.getWaypointData();
        Analytics.log(new AnalyticsEvent.OnTheGoStopped(RouteAnalyticsUtils
                .getTransportMode(waypointData)));
        onTheGoState.m_activity.resetStack();
    }

    /**
     * The timer restarts even when the route is null, and only a non-null route is drawn. The
     * Update button passes currentRoute, which may be null.
     */
    public static void updateRoute(OnTheGoState _this, Route pendingRequest) {
        _this.resetTimer();

        if (pendingRequest != null) {
            _this.showRoute(pendingRequest);
        }
    }

    /**
     * This and the three helpers below all return the state's activity; their callers cast it to
     * BaseActivity to show dialogs.
     */
    public static StatefulActivity getStatefulActivity(OnTheGoState _this) {
        return _this.m_activity;
    }

    public static StatefulActivity getHostActivity(OnTheGoState _this) {
        return _this.m_activity;
    }

    /**
     * Returns the intent's transport mode for analytics.
     */
    public static TransportMode waypointOf(OnTheGoState _this) {
        return _this.getWaypointData();
    }

    /**
     * Routes through calculateRoute, so the same 10 m rule applies to dialog retries.
     */
    public static void recalculateRoute(OnTheGoState _this) {
        _this.calculateRoute();
    }

    public static StatefulActivity getDialogActivity(OnTheGoState _this) {
        return _this.m_activity;
    }

    public static StatefulActivity getFallbackActivity(OnTheGoState _this) {
        return _this.m_activity;
    }

    /**
     * The intent's coordinate is the only destination, used for the router, the waypoint and every
     * destination flag.
     */
    @NonNull
    public final GeoCoordinate getDestinationCoordinate() {
        return getIntent().getCoordinate();
    }

    @Override
    public void onTrafficEventSelected(@NonNull List<MapObjectView<?>> mapObjects) {
        // Opens the traffic events state with the events behind the selected map objects and the
        // current waypoint data.
        RouteViewTrafficEventsIntent.startTrafficEventsState(m_activity,
                TrafficMapObjectHandler.getTrafficEvents(mapObjects),
                getWaypointsController().getRouteWaypointData());
    }
}
