package com.here.routeplanner.onthego;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.mapping.MapMarker;
import com.here.android.mpa.mapping.MapRoute;
import com.here.android.mpa.routing.Route;
import com.here.android.mpa.routing.RoutePlan;
import com.here.android.mpa.routing.RouteWaypoint;
import com.here.components.data.LocationPlaceLink;
import com.here.components.routing.RouteOptions;
import com.here.components.routing.RouteWaypointData;
import com.here.components.states.StateIntent;
import com.here.components.states.StatefulActivity;
import com.here.components.widget.ActionButtonGroup;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.TopBarView;
import com.here.experience.HereMapOverlayView;
import com.here.experience.topbar.TopBarWaypointChooserController;
import com.here.mapcanvas.MapLocation;
import com.here.mapcanvas.MapViewConfiguration;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.routeplanner.AbstractRoutePlannerState;
import com.here.routeplanner.intents.OnTheGoIntent;
import com.here.routeplanner.intents.RouteViewTrafficEventsIntent;
import com.here.routeplanner.routeview.OnTheGoDrawer;

import shared.app.base.tracking.analytics.AnalyticsLog;

import app.core.components.analytics.OnlineModeEvent;
import app.core.components.analytics.OnTheGoExitEvent;
import app.core.components.analytics.OnTheGoUpdateEvent;
import app.core.components.analytics.OnTheGoRouteEvent;
import app.core.components.res.Attrs;
import app.core.components.res.Dimens;
import app.core.components.res.Drawables;
import app.core.components.res.Ids;
import app.core.components.res.Layouts;
import com.here.components.utils.Strings;
import app.core.components.routing.PendingRequest;
import app.core.components.routing.RouteRequestBuilder;
import com.here.components.routing.TransportMode;
import com.here.components.core.BaseActivity;
import app.core.components.base.ServiceLocator;
import app.core.components.base.AppSettings;
import app.core.components.location.LocationUtils;
import app.core.components.states.ActivityIntentMatcher;
import app.core.components.states.IntentMatcher;
import app.core.components.states.State;
import com.here.components.sap.PlaceData;
import app.core.components.common.Preconditions;
import app.core.components.util.CoordinateUtils;
import com.here.components.utils.ThemeUtils;
import app.core.components.widget.ActionButtonListener;
import com.here.components.widget.AttachedView;
import app.core.components.widget.AttachedViewUpdates;
import app.core.components.widget.StateHost;
import com.here.components.widget.DrawerState;
import app.core.components.widget.DialogBuilder;
import app.core.experience.topbar.TopBarController;
import app.core.experience.topbar.WaypointLabelProvider;
import app.core.experience.OverlayController;
import app.core.experience.StateOverlayAdapter;
import app.core.mapcanvas.MapEngine2;
import app.core.mapcanvas.layers.MapOverlayLayer;
import app.core.mapcanvas.positioning.LocationSettingsPrompt;
import app.core.mapcanvas.RouteOverlay;
import app.core.mapcanvas.camera.CameraController;
import app.core.mapcanvas.objects.MapObject2;
import app.core.mapcanvas.traffic.TrafficEventUtils;
import app.core.routeplanner.TimeUtils;
import app.core.routeplanner.UsageMode;
import com.here.routeplanner.WaypointsController;
import app.core.routeplanner.onthego.OnTheGoRouteCalculator;

import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * On The Go state
 */

public class OnTheGoState
        extends AbstractRoutePlannerState<HereMapOverlayView> {

    /**
     * Matches intents with the on-the-go action in the maps category.
     */
    public static final IntentMatcher MATCHER = new ActivityIntentMatcher(OnTheGoState.class) {
        @Override
        public void configure() {
            addAction("com.here.intent.action.ON_THE_GO");
            addCategory("com.here.intent.category.MAPS");
        }
    };

    public final int buttonGroupHeight;

    public TopBarWaypointChooserController topBarController;

    @NonNull
    public final OverlayController overlayController;

    @Nullable
    public PendingRequest currentRoute;

    @Nullable
    public OnTheGoRouteCalculator routeTask;

    @NonNull
    public final MapOverlayLayer routeRenderer;

    @NonNull
    public final RouteOverlay mapRouteOverlay;

    @NonNull
    public final CameraController locationMarkerController;

    public long startTimeMillis;

    public CardDrawer cardDrawer;

    public OnTheGoDrawer drawer;

    public OnTheGoState(@NonNull MapStateActivity activity) {
        super(activity, UsageMode.IN_PALM);

        overlayButtonsLayoutId = Layouts.map_overlay_buttons;

        routeRenderer = new MapOverlayLayer(mapCanvasView.getLayers(), mapCanvasView);
        mapRouteOverlay = new RouteOverlay(activity);

        locationMarkerController = new CameraController(
                getMapViewport(),
                mapCanvasView.getMapGlobalCamera());

        // Read once, in pixels. Used to lift the offsets above the action buttons.
        buttonGroupHeight = getResources().getDimensionPixelSize(
                Dimens.button_group_height);
        overlayController = new OverlayController(
                new StateOverlayAdapter(m_mapActivity, this));
    }

    @Nullable
    @Override
    public TopBarController<TopBarView> createTopBarController() {
        // No waypoint chooser listener is set. Cancel leaves the state through exitToMap, which
        // logs the exit.
        topBarController = new TopBarWaypointChooserController(
                m_activity, new WaypointLabelProvider());

        topBarController.waypointChooserListener = null;
        topBarController.cancelActionObserver = new TopBarView.CancelAction() {
            @Override
            public void onCancel() {
                exitToMap(OnTheGoState.this);
            }
        };

        return topBarController;
    }

    @NonNull
    @Override
    public synchronized MapViewConfiguration getMapViewConfiguration() {
        MapViewConfiguration config = super.getMapViewConfiguration();
        // Zoom controls are turned on over the base configuration.
        config.zoomControlEnabled = true;
        return config;
    }

    @NonNull
    public final String getRouteName() {
        return getIntent().name;
    }

    @NonNull
    public final TransportMode getWaypointData() {
        return getIntent().mode;
    }

    /**
     * stateIntent must be set and must be an OnTheGoIntent. Any other type makes the cast throw.
     */
    @NonNull
    public final OnTheGoIntent getIntent() {
        StateIntent intent = stateIntent;
        Preconditions.checkNotNull(intent);
        return (OnTheGoIntent) intent;
    }

    public final void calculateRoute() {
        GeoCoordinate start = LocationUtils.getLastKnownCoordinate(
                (Context) m_activity);
        if (routeTask != null) {
            // Recalculate only once the user is at least 10 m away from the current route's start
            boolean shouldRoute = start != null
                    && (currentRoute == null
                    || currentRoute.getStartCoordinate().distanceTo(start) >= 10);
            if (shouldRoute) {
                // Online mode is read again on every calculation, so turning it on from the
                // failure dialog takes effect on the retry.
                routeTask.online = AppSettings.getInstance().onlineMode.get();
                OnTheGoRouteCalculator calculator = routeTask;
                // The calculator is reset before each attempt so that state from the previous
                // request is not reused.
                calculator.reset();
                if (!CoordinateUtils.isValid(start)) {
                    // The failure goes straight to routeListener on this thread, so its dialog can
                    // appear before this method returns.
                    calculator.listener.onRouteFailed(
                            OnTheGoRouteCalculator.Failure.START_LOCATION_MISSING);
                } else {
                    RouteRequestBuilder builder = calculator.requestBuilder;
                    GeoCoordinate destination = calculator.destination;
                    // The plan always has exactly two waypoints: the current position and the
                    // fixed destination from the intent.
                    RoutePlan plan = new RoutePlan();
                    plan.addWaypoint(new RouteWaypoint(start));
                    plan.addWaypoint(new RouteWaypoint(destination));
                    builder.waypointData = new RouteWaypointData(plan);
                    builder.online = calculator.online;
                    builder.routeOptions = calculator.routeOptions;
                    calculator.runningTask = builder.build();
                    // runningTask is kept so that onPause can cancel it.
                    calculator.runningTask.executeOnExecutor(calculator.executor, new Void[0]);
                }
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        TransportMode transportMode;
        // The overlay gets the back press first. Only when it does not handle it is the exit
        // logged and the stack reset.
        if (overlayController.handleBackPressed()) {
            return false;
        }

        transportMode = getWaypointData();
        AnalyticsLog.log(new OnTheGoExitEvent(Preconditions
                .toAnalyticsMode(transportMode)));

        m_activity.resetStack();
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        final View view = registerView(Layouts
                .on_the_go_drawer_with_action_button);
        final ActionButtonGroup actionButtonGroup = (ActionButtonGroup) findViewById(
                Ids.actionButtonGroup);

        actionButtonGroup.setButtons(Preconditions.createActionButtons(m_activity,
                updateButtonListener,
                Strings.rp_onthego_buttontext_update,
                Drawables.ic_refresh_18));

        cardDrawer = (CardDrawer) view.findViewById(Ids.onTheGoDrawerContainer);

        cardDrawer.setStateHeight(DrawerState.COLLAPSED,
                CardDrawer.adjustHeaderHeight(m_activity,
                        ThemeUtils.getAttributeDimension(m_activity, Attrs.drawerHeaderHeightMedium)));
        cardDrawer.setScrollable(false);

        drawer = (OnTheGoDrawer) cardDrawer.getContentView();

        final GeoCoordinate coordinate = getDestinationCoordinate();
        RouteOptions options = Preconditions.toRouteOptions(
                getWaypointData());

        // The calculator is built once per creation. Its destination and options come from the
        // intent and do not change.
        routeTask = new OnTheGoRouteCalculator(
                m_activity, coordinate, options,
                AsyncTask.THREAD_POOL_EXECUTOR, routeListener);

        // These flags let the screen appear over the lock screen. onDestroy clears the same pair.
        m_activity.getWindow()
                .addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        WaypointsController waypointController = getWaypointsController();

        GeoCoordinate start = LocationUtils.getLastKnownCoordinate(
                (Context) m_activity);
        GeoCoordinate end = getDestinationCoordinate();
        String destinationName = getIntent().name;
        // The start waypoint uses the last known position, which may be null. The destination is
        // named after the intent.
        waypointController.setWaypoints(new RouteWaypointData(
                new com.here.components.routing.RouteWaypoint(start, null),
                new com.here.components.routing.RouteWaypoint(createPlaceLink(end, destinationName))));
    }

    @Override
    public void onDestroy() {
        // This clears the window flags added in onCreate, so other states are not shown over the
        // lock screen.
        m_activity.getWindow()
                .clearFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        // Remove the route overlay
        routeRenderer.remove(mapRouteOverlay);

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // This undoes the addListener in onResume. Without it the top bar would keep getting
        // waypoint updates while paused.
        getWaypointsController()
                .listeners.remove(topBarController);
        if (routeTask != null) {
            AsyncTask runningTask = routeTask.runningTask;
            if (runningTask != null) {
                // The request is cancelled with interruption and then dropped, so a result that
                // arrives late is not drawn.
                runningTask.cancel(true);
                routeTask.runningTask = null;
            }
        }

        getMapViewportManager()
                .removeOffsetProvider(viewportOffsetProvider);

        // This resets the bottom area that onShow moved up above the drawer.
        getMapOverlayView().offsetBottomArea(0.0F);

        overlayController.detach();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only the first resume takes the route from the intent and starts the timer. Later
        // resumes keep the shown route and the elapsed time.
        if (currentRoute == null) {
            currentRoute = getIntent().place;
            startTimeMillis = System.currentTimeMillis();
            drawer.setTimeSinceLastUpdate(0L);
        }
        mapCanvasView.setCameraMode(
                MapEngine2.CameraMode.TRACKING_MODE);

        topBarController.clearPanel();
        getWaypointsController()
                .addListener(topBarController);
    }

    @Override
    public void onShow(@NonNull StateHost stateHost,
                       @Nullable Class<? extends State> previous) {
        super.onShow(stateHost, previous);

        // If the intent carried a route, it is drawn at once. Otherwise one is calculated from the
        // last known position.
        if (currentRoute != null) {
            showRoute(currentRoute);
        } else {
            calculateRoute();
        }

        cardDrawer.show();

        final GeoCoordinate current = LocationUtils
                .getLastKnownCoordinate((Context) m_activity);
        if (CoordinateUtils.isValid(current)) {
            MapLocation location = new MapLocation(mapCanvasView.getMap());
            location.setCoordinate(current);
            // The zoom is clamped to at least 15 and never zooms out. For example, 12 becomes 15,
            // while 17 stays 17.
            location.zoomLevel = Math.max(15.0,
                    mapCanvasView.getMap().getZoomLevel());
            locationMarkerController.targetLocation = location;
            locationMarkerController.moveToTarget();
        }

        // The offset provider added here is removed in onPause, so each show has a matching pause.
        getMapViewportManager()
                .addOffsetProvider(viewportOffsetProvider);

        getMapOverlayView()
                .offsetBottomArea(
                        -viewportOffsetProvider.getViewOffsetHeight());

        overlayController.attach(cardDrawer);
        overlayController.enabled = true;
    }

    @Override
    public void onTimeChanged() {
        drawer.setTimeSinceLastUpdate(getElapsedTime());
    }

    @NonNull
    public final LocationPlaceLink createPlaceLink(@NonNull GeoCoordinate coordinate,
                                                   @NonNull String name) {
        StatefulActivity context = m_activity;
        // A null coordinate gives empty place data instead of failing.
        PlaceData placeData = coordinate == null ? new PlaceData() : new PlaceData(coordinate);

        LocationPlaceLink.AddressParts addressParts;
        LocationPlaceLink placeLink = new LocationPlaceLink();

        // With a name, only the name is shown and the address text is cleared.
        if (name != null) {
            placeLink.setName(name);
            placeLink.setAddressText(null);
        } else {
            addressParts = LocationPlaceLink.splitAddress(context, null);

            placeLink.setName(addressParts.primary);
            placeLink.setAddressText(addressParts.secondary);
        }

        placeLink.setPlaceData(placeData);
        // Every call creates a new random id, so two links for the same place never share one.
        placeLink.setId(UUID.randomUUID().toString());

        return placeLink;
    }

    public final void showRoute(@NonNull PendingRequest pendingRequest) {
        currentRoute = pendingRequest;

        Route route = pendingRequest.getRoute();
        LocationPlaceLink placeLink = (LocationPlaceLink) currentRoute.getDestinationLink();
        // When the request has no destination link, one is built from the intent's coordinate and
        // name.
        if (placeLink == null) {
            placeLink = createPlaceLink(getDestinationCoordinate(),
                    getRouteName());
        }

        // The old overlay is removed before it is added again, so only one route is drawn.
        routeRenderer.remove(mapRouteOverlay);

        MapRoute mapRoute = new MapRoute();
        mapRoute.setRoute(route);

        MapMarker mapMarker = new MapMarker();

        mapMarker.setCoordinate(route.getDestination());
        mapRouteOverlay.setDestinationMarker(mapMarker, placeLink);
        mapRouteOverlay.setMapRoute(mapRoute);
        mapRouteOverlay.setMapScheme(mapCanvasView.getMapScheme());
        routeRenderer.add(mapRouteOverlay);

        long travelTime = pendingRequest.getDuration();

        // The duration is added to TimeUtils.now() as it is, so both must use the same unit.
        Date arrivalTime = new Date(TimeUtils.now() + travelTime);
        drawer.setArrivalTime(arrivalTime);

        final int length = pendingRequest.getLength();
        drawer.setDistance(length, AppSettings.getInstance().unitSystem.get());
    }

    /**
     * Places map content above the drawer and the action button group.
     */
    private class OnTopOfDrawerProvider implements AttachedView.OffsetProvider {

        @Override
        public void refresh() {
        }

        @Override
        public int getViewOffsetHeight() {
            // The drawer offset plus the button group height. For example, a 200 px drawer and a
            // 48 px group give 248 px.
            return cardDrawer.getViewOffsetHeight() + buttonGroupHeight;
        }

        @Override
        public int getViewportOffsetHeight() {
            return cardDrawer.getViewportOffsetHeight() + buttonGroupHeight;
        }

        @Override
        public void setAttachedViewUpdateListener(@Nullable AttachedViewUpdates.Listener viewportOffsetProviderListener) {
            // The listener is not kept
        }
    }

    @NonNull
    public final AttachedView.OffsetProvider viewportOffsetProvider = new OnTopOfDrawerProvider();

    @NonNull
    public final ActionButtonListener updateButtonListener = new ActionButtonListener() {

        @Override
        public void onButtonStateChanged(@NonNull ActionButtonListener.ButtonState data) {
        }

        @Override
        public void onClick() {
            TransportMode mode;
            long elapsedTime;

            // When location is off, only the settings prompt is shown. Nothing is logged and
            // nothing is recalculated.
            if (!LocationUtils.isLocationEnabled(
                    m_activity)) {
                final StatefulActivity context = getStatefulActivity(OnTheGoState.this);
                Object prompt = ServiceLocator.get(LocationSettingsPrompt.SERVICE_KEY);
                Preconditions.checkNotNull(prompt);
                ((LocationSettingsPrompt) prompt)
                        .show(context, LocationSettingsPrompt.Mode.NORMAL, null);
            } else {
                mode = waypointOf(OnTheGoState.this);
                elapsedTime = getElapsedTime();
                AnalyticsLog.log(new OnTheGoUpdateEvent(Preconditions
                        .toAnalyticsMode(mode), elapsedTime));
                // The timer is reset and the current route redrawn before a new calculation, which
                // may send no request if the user is still near the start.
                updateRoute(OnTheGoState.this, currentRoute);
                calculateRoute();
            }
        }
    };

    public final void resetTimer() {
        startTimeMillis = System.currentTimeMillis();
        drawer.setTimeSinceLastUpdate(0L);
    }

    @NonNull
    public final OnTheGoRouteCalculator.Listener routeListener = new OnTheGoRouteCalculator.Listener() {
        @Override
        public void onRouteCalculated(@NonNull PendingRequest pendingRequest) {
            TransportMode mode;
            int length;
            long duration;

            mode = pendingRequest.getTransportMode();
            length = pendingRequest.getLength();
            duration = pendingRequest.getDuration();
            AnalyticsLog.log(new OnTheGoRouteEvent(
                    Preconditions.toAnalyticsMode(mode), length, duration));
            // A new route resets the "time since update" timer and replaces the drawn route.
            updateRoute(OnTheGoState.this, pendingRequest);
        }

        @Override
        public void onRouteFailed(@NonNull OnTheGoRouteCalculator.Failure error) {
            BaseActivity activity;
            DialogBuilder dialogBuilder;

            // The branches depend on the enum's declaration order, so reordering Failure changes
            // which dialog is shown.
            switch (error.ordinal()) {
                case 1:
                    activity = getHostActivity(OnTheGoState.this);

                    // The positive button turns online mode on, logs the switch and recalculates
                    // the route.
                    final DialogInterface.OnClickListener click1 = (dialog, which) -> {
                        AppSettings.getInstance().onlineMode.set(true);
                        AnalyticsLog.log(new OnlineModeEvent(
                                OnlineModeEvent.Mode.ONLINE));
                        recalculateRoute(OnTheGoState.this);
                    };
                    // Each dialog is skipped when the activity is unavailable. All three share the
                    // tag "ON_THE_GO_ERROR".
                    if (!Preconditions.isActivityUnavailable(
                            activity)) {
                        dialogBuilder = new DialogBuilder(activity);
                        dialogBuilder.setMessage(Strings.rp_onthego_error_appoffline_text);
                        dialogBuilder.setTitle(Strings.rp_onthego_error_appoffline_title);
                        dialogBuilder.setPositiveButton(Strings.rp_onthego_error_appoffline_buttontext);
                        dialogBuilder.setNegativeButton(Strings.comp_cancel);
                        dialogBuilder = dialogBuilder.setPositiveListener(click1);
                        dialogBuilder.setCancelable(true);
                        activity.showFragmentSafely(dialogBuilder.build(), "ON_THE_GO_ERROR");
                    }
                    break;
                case 2:
                    activity = getFallbackActivity(OnTheGoState.this);
                    // Here the positive button only retries. Online mode is left unchanged.
                    final DialogInterface.OnClickListener click = (dialog, which) -> {
                        recalculateRoute(OnTheGoState.this);
                    };
                    if (!Preconditions.isActivityUnavailable(
                            activity)) {
                        dialogBuilder = new DialogBuilder(activity);
                        dialogBuilder.setMessage(Strings.rp_onthego_error_deviceoffline_text);
                        dialogBuilder.setTitle(Strings.rp_onthego_error_deviceoffline_title);
                        dialogBuilder.setPositiveButton(Strings.rp_onthego_error_deviceoffline_buttontext);
                        dialogBuilder.setNegativeButton(Strings.comp_cancel);
                        dialogBuilder = dialogBuilder.setPositiveListener(click);
                        dialogBuilder.setCancelable(true);
                        activity.showFragmentSafely(dialogBuilder.build(), "ON_THE_GO_ERROR");
                    }
                    break;
                default:
                    activity = getDialogActivity(OnTheGoState.this);
                    if (!Preconditions.isActivityUnavailable(
                            activity)) {
                        dialogBuilder = new DialogBuilder(activity);
                        dialogBuilder.setMessage(Strings.rp_onthego_error_noroute);
                        dialogBuilder.setPositiveButton(Strings.comp_app_preferences_dialogs_ok);
                        // This dialog is not cancelable and has no listener, so closing it never
                        // retries.
                        dialogBuilder.setCancelable(false);
                        activity.showFragmentSafely(dialogBuilder.build(), "ON_THE_GO_ERROR");
                    }
                    break;
            }
        }

    };

    /**
     * Milliseconds since the last reset. For example, a start at 1,000 and a current time of
     * 61,000 give 60,000 ms.
     */
    public final long getElapsedTime() {
        return System.currentTimeMillis() - startTimeMillis;
    }

    public static void exitToMap(OnTheGoState onTheGoState) {
        TransportMode waypointData = onTheGoState.getWaypointData();
        AnalyticsLog.log(new OnTheGoExitEvent(Preconditions
                .toAnalyticsMode(waypointData)));
        onTheGoState.m_activity.resetStack();
    }

    /**
     * The timer is always reset, even when there is no request to show.
     */
    public static void updateRoute(OnTheGoState _this, PendingRequest pendingRequest) {
        _this.resetTimer();

        if (pendingRequest != null) {
            _this.showRoute(pendingRequest);
        }
    }

    public static StatefulActivity getStatefulActivity(OnTheGoState _this) {
        return _this.m_activity;
    }

    public static StatefulActivity getHostActivity(OnTheGoState _this) {
        return _this.m_activity;
    }

    public static TransportMode waypointOf(OnTheGoState _this) {
        return _this.getWaypointData();
    }

    public static void recalculateRoute(OnTheGoState _this) {
        _this.calculateRoute();
    }

    public static StatefulActivity getDialogActivity(OnTheGoState _this) {
        return _this.m_activity;
    }

    public static StatefulActivity getFallbackActivity(OnTheGoState _this) {
        return _this.m_activity;
    }

    @NonNull
    public final GeoCoordinate getDestinationCoordinate() {
        return getIntent().getCoordinate();
    }

    @Override
    public void onTrafficEventSelected(@NonNull List<MapObject2<?>> mapObjects) {
        RouteViewTrafficEventsIntent.launch(m_activity,
                TrafficEventUtils.fromMapObjects(mapObjects));
    }
}
