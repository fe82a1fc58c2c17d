package com.here.guidance.walk.guidance;

import android.content.Context;
import android.graphics.PointF;
import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.mapping.MapOverlayType;
import com.here.app.states.guidance.HereWalkFreeMapState;
import com.here.app.states.guidance.HereWalkRouteOverviewState;
import com.here.components.states.StateIntent;
import com.here.components.states.StatefulActivity;
import com.here.experience.HereMapOverlayView;
import com.here.guidance.states.AbstractGuidanceState;
import com.here.mapcanvas.states.MapStateActivity;

import base.app.core.R;
import base.app.core.routing.Route;
import base.app.core.settings.AppSettings;
import base.app.core.states.ActivityIntentMatcher;
import base.app.core.states.IntentMatcher;
import base.app.core.states.State;
import base.app.core.ui.StateHost;
import base.app.guidance.controllers.walk.GestureListener;
import base.app.guidance.controllers.walk.WalkGuidanceController;
import base.app.guidance.controllers.walk.WalkNavigationController;
import base.app.guidance.helpers.RouteBounds;
import base.app.guidance.inject.AppComponents;
import base.app.guidance.inject.MapSettings;
import base.app.map.animation.ViewportAnimation;
import com.here.mapcanvas.overlay.MapOverlayView;
import base.app.mapdata.overlays.MapOverlay;
import base.app.mapdata.overlays.OverlayCollection;
import base.app.mapdata.overlays.PlaceMarkerOverlay;
import base.app.mapdata.overlays.RouteOverlay;
import base.lib.collect.ListUtils;

import java.util.EnumSet;
import java.util.HashMap;

/**
 * Overview of the walk route with the dashboard in overview mode. Pan and pinch open free map, and
 * a tap pops this state.
 */
public abstract class WalkRouteOverviewState
        extends AbstractGuidanceState<HereMapOverlayView>
        implements GestureListener {

    /**
     * Matches the walk route overview action in the maps category; no walk category is required.
     */
    public static final IntentMatcher MATCHER = new ActivityIntentMatcher(WalkRouteOverviewState.class) {
        @Override
        public void configure() {
            addAction("com.here.intent.action.WALK_ROUTE_OVERVIEW");
            addCategory("com.here.intent.category.MAPS");
        }
    };

    public long lastInteractionTime;
    public WalkNavigationController routeOverviewManager;
    public WalkGuidanceDashboardDrawer m_dashboardDrawer;
    public WalkGuidanceController dashboardController;

    public WalkRouteOverviewState(@NonNull MapStateActivity activity) {
        super(activity);
    }

    @Override
    @NonNull
    public AbstractGuidanceState<HereMapOverlayView>.StateConfiguration getStateConfiguration() {
        // Keeps the map in free mode once active instead of tracking the position.
        return new FreeModeStateConfiguration(this);
    }

    @Override
    public void onDoCreate() {
        StatefulActivity activity = this.m_activity;
        HashMap overlays = new HashMap<>();
        PlaceMarkerOverlay placeMarkerOverlay =
                new PlaceMarkerOverlay<>(activity, EnumSet.of(PlaceMarkerOverlay.MarkerType.DESTINATION));
        RouteOverlay routeOverlay = new RouteOverlay<>(activity);
        overlays.put(MapOverlayType.FOREGROUND_OVERLAY,
                ListUtils.asList(new MapOverlay[]{routeOverlay, placeMarkerOverlay}));
        OverlayCollection overlayCollection = new OverlayCollection<>(overlays);
        routeOverviewManager = new WalkNavigationController(
                AppComponents.instance.mapSettings,
                PositioningManager.getInstance(),
                (LocationManager) m_mapActivity.getSystemService(Context.LOCATION_SERVICE),
                overlayCollection,
                AppSettings.getInstance(),
                mapCanvasView,
                NavigationManager.MapUpdateMode.NONE,
                this);
        m_dashboardDrawer =
                (WalkGuidanceDashboardDrawer) registerView(R.layout.walk_guidance_dashboard_drawer);
        WalkGuidanceDashboardView dashboardView =
                (WalkGuidanceDashboardView) m_dashboardDrawer.getContentView();

        // Built with no compass manager, unlike in WalkGuidanceState.
        dashboardController = new WalkGuidanceController(
                this.m_activity,
                dashboardView,
                PositioningManager.getInstance(),
                AppComponents.instance.mapSettings,
                AppSettings.getInstance(),
                null);
    }

    @Override
    public void onDoResume() {
        lastInteractionTime = System.currentTimeMillis();
        routeOverviewManager.resume();
        dashboardController.setDashboardMode(WalkGuidanceDashboardView.Mode.OVERVIEW);
    }

    @Override
    public void onDoPause() {
        routeOverviewManager.pause();
        dashboardController.compassManager.removeListener(dashboardController);
    }

    @Override
    public void onDoShow(@NonNull StateHost landing, @Nullable Class<? extends State> landingStateClass) {
        routeOverviewManager.show();
        MapSettings mapSettings = AppComponents.instance.mapSettings;
        Route route = mapSettings.route;
        ViewportAnimation animation;
        // With a route, the camera fits the route bounds with the configured padding; without one,
        // it zooms to 15 on the current map center.
        if (route != null) {
            GeoBoundingBox bounds = RouteBounds.computeBounds(
                    route,
                    (int) mapSettings.getHorizontalPadding(),
                    (int) mapSettings.getVerticalPadding());
            animation = ViewportAnimation.forBoundingBox(
                    getMapViewport(),
                    mapCanvasView.getMapGlobalCamera(),
                    bounds);
        } else {
            animation = ViewportAnimation.forLocation(
                    getMapViewport(),
                    mapCanvasView.getMapGlobalCamera(),
                    15.0,
                    map.getCenter());
        }

        // Orientation is reset to 0, and the center goes to the middle of the map rather than the
        // lowered guidance center.
        animation.setOrientation(0.0F);

        PointF centerPoint = new PointF(map.getWidth() / 2.0F, map.getHeight() / 2.0F);
        animation.setCenter(centerPoint);

        animation.start();
    }

    /**
     * Dialogs and route-followed events are ignored in this state.
     */
    @Override
    public void showDialogFragment(int fragmentId) {
    }

    @Override
    public void removeDialogFragment(int fragmentId) {
    }

    @Override
    public void onRouteFollowed() {
    }

    @Override
    public void showMapControls() {
        MapOverlayView mapOverlay = mapCanvasView.getMapOverlayView();
        if (mapOverlay == null) {
            return;
        }

        mapOverlay.setVisible(MapOverlayView.OverlayElement.COMPASS, true);
        mapOverlay.setVisible(MapOverlayView.OverlayElement.LAYERS_BUTTON, true);
        mapOverlay.setVisible(MapOverlayView.OverlayElement.POSITION_BUTTON, true);
    }

    @Override
    public boolean onTapEvent(PointF pointF) {
        // A tap pops this state off the stack.
        m_activity.popState();
        return true;
    }

    @Override
    public void onPanStart() {
        // Pans within 300 ms of resuming are ignored, the same window as in WalkGuidanceState.
        if (System.currentTimeMillis() - lastInteractionTime > 300L) {
            // Transisitions into Free Map State
            super.onPanStart();
            State state = (HereWalkRouteOverviewState) this;
            StateIntent stateIntent = new StateIntent(HereWalkFreeMapState.class);
            state.m_activity.start(stateIntent);
        }
    }

    /**
     * Unlike panning, pinch zoom has no 300 ms guard and always opens free map.
     */
    @Override
    public boolean onPinchZoomEvent(float scaleFactor, PointF pivotPoint) {
        // Transitions into Free Map State.
        State state = (HereWalkRouteOverviewState) this;
        StateIntent stateIntent = new StateIntent(HereWalkFreeMapState.class);
        state.m_activity.start(stateIntent);
        return true;
    }
}
