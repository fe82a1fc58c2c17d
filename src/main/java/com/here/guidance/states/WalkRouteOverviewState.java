/*
 * Shows the whole walking route, or a default view when there is no route, with a flat camera
 * while guidance keeps running in the background. onCreate builds a GuidanceController from the
 * session's route and destination, plus a dashboard controller in OVERVIEW mode. onShow frames the
 * camera on the route between the session's overview start and end. Tapping returns to the
 * previous state, and panning or pinch-zooming hands over to the subclass's free-map state. The
 * controllers are started in onResume and stopped in onPause.
 */
package com.here.guidance.states;

import android.content.Context;
import android.graphics.PointF;
import android.location.LocationManager;

import com.here.android.mpa.common.ac;
import com.here.android.mpa.guidance.NavigationManager;
import com.here.components.core.AppSettings;
import com.here.components.map.MapSettings;
import com.here.components.res.R;
import com.here.components.routing.Route;
import com.here.components.screen.ScreenMetricsProvider;
import com.here.components.states.StateInfo;
import com.here.components.states.StateMatcher;
import com.here.components.widget.TransitionStyle;
import com.here.guidance.GuidanceEnvironment;
import com.here.guidance.controllers.GuidanceController;
import com.here.guidance.dashboard.DashboardController;
import com.here.guidance.engine.GuidanceEngine;
import com.here.guidance.engine.GuidanceSession;
import com.here.guidance.listeners.GuidanceListener;
import com.here.guidance.utils.RouteBoundsUtils;
import com.here.guidance.widget.WalkGuidanceDashboardDrawer;
import com.here.guidance.widget.WalkGuidanceDashboardView;
import com.here.guidance.widget.WalkMapViewConfiguration;
import com.here.mapcanvas.MapTracking;
import com.here.mapcanvas.MapViewConfiguration;
import com.here.mapcanvas.camera.OverviewTransformer;
import com.here.mapcanvas.controller.MapCanvasContext;
import com.here.mapcanvas.guidance.GuidanceMapSettings;
import com.here.mapcanvas.states.MapActivityState;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.mapcanvas.widget.MapCanvasView;
import com.here.mapcanvas.widget.MapOverlayView;

/**
 * Shows an overview of the route during walk guidance.
 */
public abstract class WalkRouteOverviewState extends MapActivityState implements GuidanceListener {
    //Matchers
    public static final StateMatcher MATCHER = new WalkRouteOverviewStateMatcher(WalkRouteOverviewState.class);
    //Member variables
    protected WalkGuidanceDashboardDrawer m_dashboardDrawer;

    private GuidanceController guidanceManager;
    /**
     * Drives the dashboard view. Unlike the guidance state, it is built with null in place of a
     * compass manager.
     */
    private DashboardController compassController;
    private final MapCanvasContext mapCanvasContext;
    private WalkGuidanceDashboardView dashboardView;

    public WalkRouteOverviewState(MapStateActivity mapStateActivity, MapCanvasContext mapCanvasContext) {
        super(mapStateActivity);
        this.mapCanvasContext = mapCanvasContext;
    }

    /**
     * Configuration of the map
     *
     * @return MapViewConfiguration instance that contains the map settings
     */
    @Override
    public synchronized MapViewConfiguration getMapViewConfiguration() {
        return new WalkMapViewConfiguration(getMapCanvasView().getMapOptions().viewSettings);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        setMapOverlayId(R.layout.map_overlay_buttons);

        // Route and destination are taken from the session at creation. This state is registered
        // as the GuidanceListener, and the map update mode is NONE.
        guidanceManager = new GuidanceController(
                GuidanceEngine.INSTANCE.getSession(), ac.a(),
                (LocationManager) m_mapActivity.getSystemService(Context.LOCATION_SERVICE),
                new ScreenMetricsProvider(m_mapActivity.getDisplayMetrics(), m_mapActivity), new GuidanceEnvironment(),
                mapCanvasContext, GuidanceMapSettings.getInstance(),
                AppSettings.getInstance(),
                getMapCanvasView(), MapSettings.getInstance(),
                NavigationManager.MapUpdateMode.NONE,
                GuidanceEngine.INSTANCE.getSession().getRoute(), GuidanceEngine.INSTANCE.getSession()
                .getDestination(),
                this
        );
        //Set up dashboard drawer, view and controller
        m_dashboardDrawer = (WalkGuidanceDashboardDrawer) registerView(R.layout.walk_guidance_dashboard_drawer);
        dashboardView = (WalkGuidanceDashboardView) m_dashboardDrawer.getContentView();
        compassController = new DashboardController(
                m_activity, dashboardView, ac.a(),
                GuidanceEngine.INSTANCE.getSession(), AppSettings.getInstance(), null);
    }

    @Override
    public void onGuidanceEnded() {
        // Return to the previous state.
        popState();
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
        compassController.stop();
    }

    /**
     * When pinch-zooming occurs, transition to free map state.
     */
    @Override
    public boolean onPinchZoomEvent(float zoomLevelChange, PointF anchor) {
        // Any pinch is consumed and leads straight to the free-map state. The zoom change and
        // anchor are not used.
        startFreeMapState();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        guidanceManager.start();
        // The dashboard runs in OVERVIEW mode here, whereas the guidance state uses GUIDANCE.
        compassController.start(WalkGuidanceDashboardView.DashboardState.OVERVIEW);
    }

    @Override
    public void onRouteFollowed() {
    }

    @Override
    public void onShow(TransitionStyle transition, StateInfo fromState) {
        super.onShow(transition, fromState);

        MapCanvasView mapCanvasView = getMapCanvasView();
        mapCanvasView.setTrackingMode(MapTracking.Mode.FREE_MODE);

        GuidanceSession guidance = GuidanceEngine.INSTANCE.getSession();
        Route route = guidance.getRoute();
        OverviewTransformer cameraUpdater;
        // With a route, the camera fits the bounds of the part between the session's overview
        // start and end, both narrowed to int. Without a route, it falls back to a fixed 15.0
        // framing around getMap().l().
        if (route != null) {
            com.here.android.mpa.common.b_2 bbox = RouteBoundsUtils.getBoundingBox(route,
                    (int) guidance.getOverviewStart(), (int) guidance.getOverviewEnd());
            cameraUpdater = OverviewTransformer.forBoundingBox(getMapViewport(), mapCanvasView.getMapGlobalCamera(),
                    bbox);
        } else {
            cameraUpdater = OverviewTransformer.forCenter(getMapViewport(), mapCanvasView.getMapGlobalCamera(), 15.0,
                    getMap().l());
        }

        // The tilt is forced flat, and the transform center is the map's middle. For example,
        // values of 1080 and 1920 from a() and b() give (540, 960).
        cameraUpdater.setTilt(0.0F);
        cameraUpdater.setTransformCenter(new PointF(getMap().a() / 2, getMap().b() / 2));
        cameraUpdater.start();
    }

    @Override
    public boolean onTapEvent(PointF point) {
        // Return to the previous state when the user taps the map.
        popState();
        // The tap is always reported as handled after the state pops.
        return true;
    }

    /**
     * Start the free map state for pedestrian guidance.
     */
    protected abstract void startFreeMapState();

    /**
     * Shows or hides map control elements.
     */
    @Override
    protected void showMapControls() {
        MapOverlayView mapOverlayView = getMapCanvasView().getMapOverlayView();
        // If the overlay view does not exist yet, nothing is shown. Only the compass, layers and
        // position buttons are made visible.
        if (mapOverlayView != null) {
            mapOverlayView.setComponentVisible(MapOverlayView.Component.COMPASS, true);
            mapOverlayView.setComponentVisible(MapOverlayView.Component.LAYERS_BUTTON, true);
            mapOverlayView.setComponentVisible(MapOverlayView.Component.POSITION_BUTTON, true);
        }
    }
}
