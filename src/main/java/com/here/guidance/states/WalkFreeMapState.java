/*
 * Keeps a freely pannable map on screen while pedestrian guidance goes on, and shows a dot-style
 * position marker with a heading indicator. onCreate builds a GuidanceController from the current
 * guidance session's route and destination, with this state as its listener. onResume starts that
 * controller, switches the canvas to free tracking and shows the position-distance overlay.
 * onPause hides the overlay and stops the controller. When guidance ends, the state pops itself
 * off the state stack.
 */
package com.here.guidance.states;

import android.content.Context;
import android.location.LocationManager;
import android.view.View;

import com.here.android.mpa.common.ac;
import com.here.android.mpa.guidance.NavigationManager;
import com.here.components.core.AppSettings;
import com.here.components.map.MapSettings;
import com.here.components.res.R;
import com.here.components.screen.ScreenMetricsProvider;
import com.here.components.states.StateInfo;
import com.here.components.states.StateMatcher;
import com.here.components.widget.TransitionStyle;
import com.here.guidance.GuidanceEnvironment;
import com.here.guidance.controllers.GuidanceController;
import com.here.guidance.engine.GuidanceEngine;
import com.here.guidance.listeners.GuidanceListener;
import com.here.guidance.widget.WalkMapViewConfiguration;
import com.here.mapcanvas.MapTracking;
import com.here.mapcanvas.MapViewConfiguration;
import com.here.mapcanvas.controller.MapCanvasContext;
import com.here.mapcanvas.guidance.GuidanceMapSettings;
import com.here.mapcanvas.states.FreeMapState;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.mapcanvas.widget.MapCanvasView;
import com.here.mapcanvas.widget.MapOverlayView;

/**
 * Free map state used during pedestrian guidance.
 */
public class WalkFreeMapState extends FreeMapState implements GuidanceListener {
    //Matchers
    public static final StateMatcher MATCHER = new WalkFreeMapStateMatcher(WalkFreeMapState.class);
    //Member variables
    private final MapCanvasContext mapCanvasContext;
    /**
     * Assigned only in onCreate. onResume and onPause dereference it without a check, so they rely
     * on onCreate having run first.
     */
    private GuidanceController guidanceManager;

    public WalkFreeMapState(MapStateActivity mapStateActivity, MapCanvasContext mapCanvasContext) {
        super(mapStateActivity);
        this.mapCanvasContext = mapCanvasContext;
    }

    @Override
    public synchronized MapViewConfiguration getMapViewConfiguration() {
        // Each call builds a new walking configuration from the canvas's current view settings.
        // Later changes to those settings show up on the next call.
        return new WalkMapViewConfiguration(getMapCanvasView().getMapOptions().viewSettings);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        setMapOverlayId(R.layout.map_overlay_buttons);
        // Route and destination are read from the engine session once, here. The controller keeps
        // the references it had at creation time. MapUpdateMode.NONE is passed in, and this state
        // is registered as the GuidanceListener.
        guidanceManager = new GuidanceController(GuidanceEngine.INSTANCE.getSession(), ac.a(),
                (LocationManager) m_mapActivity.getSystemService(Context.LOCATION_SERVICE),
                new ScreenMetricsProvider(m_mapActivity.getDisplayMetrics(), m_mapActivity), new GuidanceEnvironment(),
                mapCanvasContext, GuidanceMapSettings.getInstance(),
                AppSettings.getInstance(),
                getMapCanvasView(), MapSettings.getInstance(),
                NavigationManager.MapUpdateMode.NONE, GuidanceEngine.INSTANCE.getSession().getRoute(),
                GuidanceEngine.INSTANCE.getSession().getDestination(), this);
    }

    @Override
    public void onGuidanceEnded() {
        // Return to the previous state.
        popState();
    }

    @Override
    protected void onPause() {
        //Hide the position distance indicator.
        getMapCanvasView().getMapOverlayView().getComponent(MapOverlayView.Component.POSITION_DISTANCE)
                .setVisibility(View.GONE);
        // The overlay component is hidden before the superclass pauses, and the controller is
        // stopped after it. This reverses the order used in onResume.
        super.onPause();
        guidanceManager.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The controller is started before the canvas is switched to FREE_MODE. The distance
        // overlay hidden in onPause is then shown again.
        guidanceManager.start();
        MapCanvasView mapCanvasView = getMapCanvasView();
        mapCanvasView.setTrackingMode(MapTracking.Mode.FREE_MODE);
        mapCanvasView.getMapOverlayView().setComponentVisible(MapOverlayView.Component.POSITION_DISTANCE, true);
    }

    @Override
    public void onRouteFollowed() {
    }

    @Override
    protected void onShow(TransitionStyle direction, StateInfo oldState) {
        super.onShow(direction, oldState);
        MapCanvasView mapCanvasView = getMapCanvasView();
        // Show the current location as a dot.
        mapCanvasView.setPositionIndicator(MapCanvasView.PositionIndicator.DOT);
        // The heading indicator is turned on together with the dot marker each time the state is
        // shown.
        mapCanvasView.setPositionHeadingIndicator(true);
    }

    @Override
    protected void showMapControls() {
        //XXX: Does not have zoom in/out at screen bottom for walking guidance.
        MapOverlayView mapOverlayView = getMapCanvasView().getMapOverlayView();
        // If no overlay view exists yet, nothing is shown. Only the compass, layers and position
        // buttons are made visible here.
        if (mapOverlayView != null) {
            mapOverlayView.setComponentVisible(MapOverlayView.Component.COMPASS, true);
            mapOverlayView.setComponentVisible(MapOverlayView.Component.LAYERS_BUTTON, true);
            mapOverlayView.setComponentVisible(MapOverlayView.Component.POSITION_BUTTON, true);
        }
    }
}
