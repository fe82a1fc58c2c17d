/*
 * Base state for active pedestrian guidance. It owns the dashboard drawer, the maneuver panel and
 * list, the location-name bar, and a GuidanceController built in onCreate. The awaitingRouteStart
 * flag and the shared transformCenter decide the camera path. onShow first computes
 * transformCenter, then either enters compass-driven tracking or places the initial camera. The
 * first onRouteFollowed callback resets rotation and places the initial camera, and clears the
 * flag. onResume and onPause add and remove the same viewport elements and listeners in pairs.
 * Subclasses supply the free-map and route-overview transitions, which are triggered by pan and by
 * tap.
 */
package com.here.guidance.states;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PointF;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.ac;
import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.mapping.Map;
import com.here.components.core.AppSettings;
import com.here.components.data.LocationPlaceLink;
import com.here.components.data.MapLocation;
import com.here.components.map.MapSettings;
import com.here.components.positioning.PositioningUtils;
import com.here.components.res.R;
import com.here.components.routing.Route;
import com.here.components.screen.ScreenMetricsProvider;
import com.here.components.states.StateInfo;
import com.here.components.states.StateMatcher;
import com.here.utils.Preconditions;
import com.here.components.utils.StringUtils;
import com.here.components.widget.DialogBuilder;
import com.here.components.widget.DrawerState;
import com.here.components.widget.DrawerStateListener;
import com.here.components.widget.TransitionStyle;
import com.here.components.widget.ViewHidingDrawerListener;
import com.here.components.widget.viewport.ViewportElement;
import com.here.guidance.GuidanceEnvironment;
import com.here.guidance.controllers.GuidanceController;
import com.here.guidance.dashboard.DashboardController;
import com.here.guidance.engine.GuidanceEngine;
import com.here.guidance.engine.LocationNameProvider;
import com.here.guidance.listeners.GuidanceListener;
import com.here.guidance.widget.DashboardViewportElement;
import com.here.guidance.widget.DrawerStateVisibilityListener;
import com.here.guidance.widget.WalkGuidanceDashboardDrawer;
import com.here.guidance.widget.WalkGuidanceDashboardView;
import com.here.guidance.widget.WalkGuidanceLocationBar;
import com.here.guidance.widget.WalkMapViewConfiguration;
import com.here.guidance.widget.maneuverlist.ManeuverListDrawer;
import com.here.guidance.widget.maneuverpanel.ManeuverPanelController;
import com.here.guidance.widget.maneuverpanel.WalkManeuverPanelView;
import com.here.mapcanvas.CompassRotationListener;
import com.here.mapcanvas.MapScheme;
import com.here.mapcanvas.MapTracking;
import com.here.mapcanvas.MapViewConfiguration;
import com.here.mapcanvas.camera.CompassMapRotator;
import com.here.mapcanvas.camera.LocationTransformer;
import com.here.mapcanvas.controller.MapCanvasContext;
import com.here.mapcanvas.guidance.GuidanceMapSettings;
import com.here.mapcanvas.states.MapActivityState;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.mapcanvas.widget.MapCanvasView;
import com.here.mapcanvas.widget.MapOverlayView;
import com.here.mapcanvas.widget.PositionButton;

public abstract class WalkGuidanceState extends MapActivityState implements
        GuidanceListener, MapScheme.OverlayModeListener {
    public static final StateMatcher MATCHER = new WalkGuidanceStateMatcher(
            WalkGuidanceState.class);

    protected WalkGuidanceDashboardDrawer m_dashboardDrawer;

    /* package */GuidanceController guidanceManager;
    private WalkManeuverPanelView maneuverPanel;
    /**
     * Shared, reused point that updateTransformCenter fills and that startInitialCamera hands to
     * the viewport or transformer. It stays at (0,0) until updateTransformCenter has run, which is
     * why onShow calls that method before any camera step.
     */
    final PointF transformCenter = new PointF();
    private LocationNameProvider positionListener;
    private DrawerStateVisibilityListener locationBarDrawer;
    /* package */ ManeuverListDrawer maneuverListDrawer;
    private DrawerStateListener panelVisibility;
    private ManeuverPanelController maneuverPanelController;
    private ViewportElement viewportTracker;
    private DashboardController compassModeController;
    private WalkGuidanceLocationBar locationBar;
    /* package */ String locationText;
    private LocationPlaceLink destinationPlace;
    private Route route;
    private final MapCanvasContext mapCanvasContext;

    /**
     * Set true in onCreate and cleared only by the first onRouteFollowed callback. While it is
     * true, onShow enters tracking mode. Afterwards, onShow places the initial camera instead.
     */
    private boolean awaitingRouteStart;
    /**
     * Screen metrics supplied by the constructor. They are passed unchanged to the
     * GuidanceController built in onCreate.
     */
    private final ScreenMetricsProvider positionProvider;

    private final CompassRotationListener compassListener = new TrackingCompassListener(this);

    private final View.OnClickListener positionClickListener =
            new PositionButtonClickListener(this);

    private final LocationNameProvider.Listener guidanceListener =
            new LocationNameListener(this);

    public WalkGuidanceState(MapStateActivity mapActivity,
                             ScreenMetricsProvider positionListener, MapCanvasContext mapCanvasContext) {
        super(mapActivity);
        positionProvider = positionListener;
        this.mapCanvasContext = mapCanvasContext;

        setKeepScreenOn(true);
    }

    /**
     * Always switches the canvas to FREE_MODE first. It then keeps the viewport-driven camera or
     * animates to the last known position, depending on auto-follow and on whether a position
     * exists and passes the check below. Both branches use transformCenter, so
     * updateTransformCenter must have run beforehand.
     */
    final void startInitialCamera() {
        getMapCanvasView().setTrackingMode(MapTracking.Mode.FREE_MODE);

        GeoCoordinate currentPos = PositioningUtils.getLastKnownCoordinate(getContext());
        boolean isAutoFollowing = GuidanceMapSettings.getInstance().autoFollow.isEnabled();

        // Only one case animates: auto-follow is off, a last known coordinate exists, and its d()
        // check passes. For example, auto-follow off with no fix takes the first branch, but
        // without the two map calls.
        if (isAutoFollowing || currentPos == null || !currentPos.d()) {
            // keep the default camera setup while auto follow is on or the
            // current position can't be used for the initial state
            if (isAutoFollowing) {
                // set zoom level and tilt
                Map map = getMap();
                // These are the same 18.5 and 67.0F values used for the animated target below.
                // Both camera paths therefore aim at the same framing.
                map.a(18.5);
                map.b(67.0F);
            }

            setNavigationMode(NavigationManager.MapUpdateMode.ROADVIEW_NOZOOM);
            getMapViewport().setTransformCenter(transformCenter);
        } else {
            // animate to current position
            LocationTransformer transform = new LocationTransformer(
                    getMapViewport(), getMapCanvasView().getMapGlobalCamera());
            // The target location is built from the coordinate's a() and b() values, zoom 18.5 and
            // tilt 67.0F. The third map value comes from getMap().h().
            transform.setTargetLocation(new MapLocation(currentPos.a(), currentPos.b(),
                    18.5, getMap().h(), 67.0F));

            transform.setTransformCenter(transformCenter);

            transform.start();
            transform.setAnimationListener(new InitialCameraAnimationListener(this));
        }
    }

    /**
     * Passing null clears the position button's click listener instead of setting one. If the
     * overlay or the button is missing, the call does nothing.
     */
    private void setPositionButtonListener(View.OnClickListener listener) {
        MapOverlayView mapOverlayView = getMapCanvasView()
                .getMapOverlayView();
        if (mapOverlayView != null) {
            PositionButton positionButton = (PositionButton)
                    mapOverlayView.getComponent(MapOverlayView.Component.POSITION_BUTTON);
            if (positionButton != null) {
                if (listener != null) {
                    positionButton.setOnClickListener(listener);
                } else {
                    positionButton.clearOnClickListener();
                }
            }
        }
    }

    /**
     * Detaches compassListener, which startTrackingMode attached, before resetting the rotation.
     * The reset therefore runs with no rotation listener. The dashboard is then switched to
     * coordinate mode, the opposite of the COMPASS mode set in startTrackingMode.
     */
    private void startCompassRotation(TransitionStyle transition, CompassMapRotator.Reason appChange) {
        // reset the map rotation
        CompassMapRotator compassController = getMapCanvasView()
                .getCompassMapRotator();
        compassController.setRotationListener((CompassRotationListener) null);
        compassController.resetRotation(transition, appChange);
        // show the coordinate mode on the dashboard
        compassModeController.setCompassMode(DashboardController.CompassMode.COORDINATE);
    }

    private void updateSatelliteMode(MapScheme mapScheme) {
        if (locationBar != null) {
            locationBar.setSatellite(mapScheme.isSatellite());
        }
    }

    /**
     * Does nothing until showMapControls has created the bar. Empty text hides the bar, and any
     * other text makes it visible.
     */
    private void setLocationText(String text) {
        if (locationBar != null) {
            locationBar.setText(text);
            locationBar.setVisibility(StringUtils.isEmpty(
                    text) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Counterpart of startCompassRotation. It sets the global NavigationManager update mode to
     * NONE and switches the canvas to TRACKING_MODE. It also attaches compassListener, enables
     * compass rotation, and puts the dashboard into COMPASS mode.
     */
    final void startTrackingMode() {
        setNavigationMode(NavigationManager.MapUpdateMode.NONE);

        MapCanvasView mapCanvasView = getMapCanvasView();
        mapCanvasView.setTrackingMode(MapTracking.Mode.TRACKING_MODE);

        CompassMapRotator compassController = mapCanvasView.getCompassMapRotator();
        compassController.setRotationListener(compassListener);
        compassController.enableCompassRotation();
        compassModeController.setCompassMode(DashboardController.CompassMode.COMPASS);
    }

    /**
     * Writes to the NavigationManager singleton. The chosen mode therefore applies beyond this
     * state until something else sets it.
     */
    private static void setNavigationMode(NavigationManager.MapUpdateMode mode) {
        NavigationManager navigationManager = NavigationManager.getInstance();
        navigationManager.setMapUpdateMode(mode);
    }

    /**
     * Configuration of the map
     *
     * @return MapViewConfiguration instance that contains the map settings
     */
    @Override
    public synchronized MapViewConfiguration getMapViewConfiguration() {
        return new WalkMapViewConfiguration(
                getMapCanvasView().getMapOptions().viewSettings);
    }

    @Override
    public boolean onBackPressed() {
        // Back always returns true, so the press never reaches the default handler. A fullscreen
        // maneuver list is collapsed to hidden first. In any other drawer state, dialog 4102 asks
        // before stopping navigation.
        if (maneuverListDrawer.getState() == DrawerState.FULLSCREEN) {
            maneuverListDrawer.animateToState(DrawerState.HIDDEN);
        } else {
            showDialog(4102);
        }
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Dashboard drawer used both for the compass-mode controller here and as the state source
        // for the location bar listener in showMapControls.
        m_dashboardDrawer = (WalkGuidanceDashboardDrawer) registerView(R.layout.walk_guidance_dashboard_drawer);
        WalkGuidanceDashboardView dashboardView =
                (WalkGuidanceDashboardView) m_dashboardDrawer.getContentView();
        compassModeController =
                new DashboardController(m_activity, dashboardView,
                        ac.a(), GuidanceEngine
                        .INSTANCE.getSession(), AppSettings.getInstance(),
                        getMapCanvasView().getCompassManager());

        viewportTracker = new DashboardViewportElement(dashboardView);

        positionListener = GuidanceEngine.INSTANCE.getLocationNameProvider();
        getMapCanvasView().getMapScheme().addOverlayModeListener(this);

        // Maneuver panel and maneuverPanelController
        maneuverPanel = (WalkManeuverPanelView) registerView(R.layout.walk_maneuver_panel);
        // This listener is registered on the maneuver list drawer in onResume and removed in
        // onPause. It hides the panel according to the list drawer's HIDDEN state.
        panelVisibility = new ViewHidingDrawerListener(maneuverPanel,
                DrawerState.HIDDEN);

        maneuverPanelController = new ManeuverPanelController(
                m_activity, maneuverPanel, GuidanceEngine
                .INSTANCE.getSession(),
                ac.a(),
                GuidanceEngine.INSTANCE.getGuidanceSettings(), AppSettings.getInstance(), getMapCanvasView()
                .getMapOptionsManager(), GuidanceEngine.INSTANCE
                .getLocationNameProvider());

        ViewGroup viewGroup = (ViewGroup) registerView(R.layout.walk_maneuver_list_drawer);
        maneuverListDrawer = (ManeuverListDrawer) viewGroup.findViewById(
                R.id.wg_maneuver_list_drawer);
        // The list starts hidden with no animation. onBackPressed only collapses it when it is
        // FULLSCREEN.
        maneuverListDrawer.setState(DrawerState.HIDDEN, TransitionStyle.INSTANT);

        maneuverPanel.setManeuverPanelTouchListener(
                new ManeuverPanelTouchListener(this));

        setMapOverlayId(R.layout.map_overlay_buttons);
        setMapMatcherMode(com.here.android.mpa.guidance.d.PEDESTRIAN);

        // The flag is set before the controller is built, so any onRouteFollowed callback already
        // sees it set. The route and destinationPlace passed to the controller are the values
        // setRoute stored before onCreate. If setRoute has not been called, they are null.
        awaitingRouteStart = true;
        guidanceManager = new GuidanceController(
                GuidanceEngine.INSTANCE.getSession(), ac.a(),
                (LocationManager) m_mapActivity.getSystemService(Context.LOCATION_SERVICE),
                positionProvider, new GuidanceEnvironment(),
                mapCanvasContext, GuidanceMapSettings.getInstance(),
                AppSettings.getInstance(),
                getMapCanvasView(), MapSettings.getInstance(), NavigationManager.MapUpdateMode
                .NONE, route, destinationPlace, this);
    }

    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        Dialog dialog;
        DialogBuilder builder = new DialogBuilder(m_activity);

        // Id 4102 is the stop-navigation confirmation opened by onBackPressed. Ids 4103 and 4104
        // build the no-GPS and route-error dialogs. Any other id falls back to the superclass.
        switch (id) {
            case 4102:
                dialog = builder.setMessage(R.string
                        .comp_guid_walk_stop_navigation_dialog_02z)
                        .setCancelable(true)
                        .setNegativeButton(android.R.string.no, new StopNavigationCancelListener(this))
                        .setPositiveButton(android.R.string.yes, new StopNavigationConfirmListener(this))
                        .create();
                break;
            case 4103:
                dialog = builder.setMessage(R.string.comp_gd_no_gps_dialog)
                        .setPositiveButton(R.string.comp_confirmation_dialog_settings, new NoGpsSettingsListener(this))
                        .setOnCancelListener(new NoGpsCancelListener(this))
                        .create();
                // The no-GPS dialog can still be cancelled, for example with back, which runs
                // NoGpsCancelListener. Touching outside it does not dismiss it.
                dialog.setCanceledOnTouchOutside(false);
                break;
            case 4104:
                dialog = builder
                        .setTitle(R.string.guid_error_dialog_04q)
                        .setTitleVisible(false)
                        .setHeadline(m_activity.getString(R.string.guid_error_dialog_04q))
                        .setBodyText(m_activity.getString(R.string.guid_error_dialog_04r))
                        .useSingleButton()
                        .setSingleButtonListener(new RouteErrorDialogListener(this))
                        .setFullWidth(true)
                        .setSize(DialogBuilder.Size.LARGE)
                        .create();
                break;
            default:
                dialog = super.onCreateDialog(id, args);
                break;
        }

        return dialog;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // locationBarDrawer exists only if showMapControls created the location bar, hence the
        // null check before removing it from the dashboard drawer.
        if (locationBarDrawer != null) {
            m_dashboardDrawer.removeStateListener(locationBarDrawer);
        }
        getMapCanvasView().getMapScheme().removeOverlayModeListener(this);
    }

    @Override
    protected void onHide(TransitionStyle direction, StateInfo toState) {
        super.onHide(direction, toState);

        maneuverPanelController.hide();

        // Clearing the click listener keeps the position button from acting on this state while it
        // is hidden. onShow sets the listener again.
        setPositionButtonListener(null);
        // reset the map rotation
        startCompassRotation(direction,
                CompassMapRotator.Reason.APP_CLOSE);

    }

    @Override
    public void onOverlayModeChanged(MapScheme.OverlayMode oldMode,
                                     MapScheme.OverlayMode newMode) {
        updateSatelliteMode(getMapCanvasView().getMapScheme());
    }

    /**
     * On map pan, transition to free map state.
     */
    @Override
    public void onPanStart() {
        super.onPanStart();
        startFreeMapState();
    }

    @Override
    protected void onPause() {
        super.onPause();

        guidanceManager.stop();
        getMapViewportManager().removeViewportElement(maneuverPanel);
        getMapViewportManager().removeViewportElement(viewportTracker);
        maneuverPanelController.pause();
        maneuverListDrawer.removeStateListener(panelVisibility);
        positionListener.removeListener(guidanceListener);
        positionListener.stop();
        compassModeController.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();

        getMapViewportManager().addViewportElement(maneuverPanel);
        getMapViewportManager().addViewportElement(viewportTracker);
        positionListener.addListener(guidanceListener);
        guidanceManager.start();
        maneuverPanelController.resume();
        maneuverListDrawer.addStateListener(panelVisibility);
        positionListener.start();
        compassModeController.start(WalkGuidanceDashboardView.DashboardState.GUIDANCE);
    }

    @Override
    public void onRouteFollowed() {
        // Only the first callback after onCreate acts. Rotation is reset instantly with the
        // CONTEXT_SWITCH reason, and then the initial camera is placed. Later callbacks are
        // ignored.
        if (awaitingRouteStart) {
            awaitingRouteStart = false;
            startCompassRotation(TransitionStyle.INSTANT,
                    CompassMapRotator.Reason.CONTEXT_SWITCH);
            startInitialCamera();
        }
    }

    @Override
    public void onShow(TransitionStyle direction, StateInfo fromState) {
        super.onShow(direction, fromState);

        maneuverPanelController.show();
        maneuverListDrawer.refresh();
        // Computed before either camera path runs, since both startTrackingMode's tracking and
        // startInitialCamera read transformCenter.
        updateTransformCenter();
        setPositionButtonListener(positionClickListener);

        // Before the route is followed, the map tracks the position with compass rotation. Once
        // onRouteFollowed has cleared the flag, showing the state again places the initial camera
        // instead.
        if (awaitingRouteStart == true) {
            startTrackingMode();
        } else {
            startInitialCamera();
        }
    }

    @Override
    public boolean onTapEvent(PointF point) {
        // Any tap on the map leaves for the route overview, and the event is reported as handled.
        startRouteOverviewState();
        return true;
    }

    /**
     * Must be called before onCreate for the values to reach the GuidanceController. Later calls
     * update only these fields.
     */
    protected void setRoute(Route route, LocationPlaceLink destinationPlace) {
        this.route = route;
        this.destinationPlace = destinationPlace;
    }

    /**
     * Start the free map state for pedestrian guidance.
     */
    protected abstract void startFreeMapState();

    /**
     * Start the route overview state for pedestrian guidance.
     */
    protected abstract void startRouteOverviewState();

    /**
     * Shows or hides map control elements.
     */
    @Override
    protected void showMapControls() {
        MapOverlayView mapOverlayView = getMapCanvasView()
                .getMapOverlayView();
        if (mapOverlayView != null) {
            // The location bar is inflated only once, on the first call that finds an overlay
            // view. It is added to the bottom-center container and tied to the dashboard drawer's
            // COLLAPSED and HIDDEN states through DrawerStateVisibilityListener. Later calls only
            // toggle the three buttons below.
            if (locationBar == null) {
                mapOverlayView = Preconditions.checkNotNull(
                        getMapCanvasView().getMapOverlayView());
                mapOverlayView.setComponentVisible(MapOverlayView.Component
                        .BOTTOM_CENTER_CONTAINER, true);
                ViewGroup locationContainer = Preconditions.checkNotNull((ViewGroup)
                        mapOverlayView.getComponent(MapOverlayView.Component.BOTTOM_CENTER_CONTAINER));

                LayoutInflater inflater = LayoutInflater.from(getContext());
                WalkGuidanceLocationBar content = (WalkGuidanceLocationBar) Preconditions.checkNotNull(
                        inflater.inflate(R.layout.walk_guidance_location_bar,
                                locationContainer, false));

                locationContainer.addView(content);

                locationBar = content;
                locationBarDrawer =
                        new DrawerStateVisibilityListener(locationBar, DrawerState.COLLAPSED, DrawerState.HIDDEN);
                m_dashboardDrawer.addStateListener(locationBarDrawer);

                updateSatelliteMode(getMapCanvasView().getMapScheme());
                // Applies any text stored in locationText before the bar existed, along with the
                // current satellite setting. Empty text leaves the bar hidden.
                setLocationText(locationText);
            }
            //XXX: Does not have zoom in/out at screen bottom for walk guidance.
            mapOverlayView.setComponentVisible(MapOverlayView.Component.COMPASS, true);
            mapOverlayView.setComponentVisible(MapOverlayView.Component.LAYERS_BUTTON, true);
            mapOverlayView.setComponentVisible(MapOverlayView.Component.POSITION_BUTTON, true);
        }
    }

    /**
     * Updates center point etc to correct locations for perspective mode.
     */
    protected void updateTransformCenter() {
        // Converts 180 dp into pixels using Android's densityDpi/160 scale, and places the center
        // that far above the bottom edge at the horizontal middle. For example, densityDpi 480
        // gives 3.0 × 180 = 540 px. With width 1080 and height 1920, the center becomes (540,
        // 1380).
        float densityDpi = getContext().getResources().getDisplayMetrics().densityDpi;
        float width = getMap().a();
        float height = getMap().b();
        float x_center = width / 2.0f;
        float y_center = height - ((densityDpi / 160.0f) * 180);

        transformCenter.set(x_center, y_center);
    }
}
