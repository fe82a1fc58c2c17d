/*
 * Shows the whole walking route on a north-up 2D map, either fitted to the route's bounds or at a
 * fixed zoom around the current center when there is no route. It builds its own presenter with
 * route and destination overlays and a dashboard controller in overview mode, and resumes and
 * pauses them with the state. A tap pops this state, while a late enough pan or any pinch opens
 * the free map state. Its configuration puts the map in free mode on activation.
 */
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

import com.google.common.collect.Lists;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.guidance.R;
import com.here.components.routing.Route;
import com.here.components.states.ActivityState;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntentMatcher;
import com.here.components.widget.TransitionStyle;
import com.here.experience.markers.MapRouteViewHolder;
import com.here.experience.markers.MarkerViewContainer;
import com.here.experience.markers.RouteMarkerViewHolder;
import com.here.experience.markers.WaypointMarkerViewHolder;
import com.here.guidance.managers.GuidanceLifecycleManager;
import com.here.mapcanvas.animation.Map2DOverviewAnimator;
import com.here.mapcanvas.overlay.MapOverlayView;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;

public abstract class WalkRouteOverviewState
        extends AbstractGuidanceState<HereMapOverlayView>
        implements WalkGuidancePresentable {

    /**
     * Matches intents that carry the route overview action and the maps category.
     */
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(WalkRouteOverviewState.class) {
        @Override
        public void initialize() {
            addActions("com.here.intent.action.WALK_ROUTE_OVERVIEW");
            addCategories("com.here.intent.category.MAPS");
        }
    };

    /**
     * Set on each resume; onPanStart ignores pans that begin within 300 ms of it.
     */
    public long lastInteractionTime;
    public WalkGuidancePresenter routeOverviewManager;
    public WalkGuidanceDashboardDrawer m_dashboardDrawer;
    public WalkGuidanceDashboardController dashboardController;

    public WalkRouteOverviewState(@NonNull MapStateActivity activity) {
        super(activity);
    }

    @Override
    @NonNull
    public AbstractGuidanceState<HereMapOverlayView>.StateConfiguration getStateConfiguration() {
        // The free mode configuration switches the map to free tracking whenever this state's
        // configuration is activated.
        return new FreeModeStateConfiguration(this);
    }

    @Override
    public void onDoCreate() {
        StatefulActivity activity = this.m_activity;
        // The same overlay setup as the guidance state: the route line and destination marker on
        // the foreground overlay.
        HashMap<MapOverlayType, List<RouteMarkerViewHolder<Route>>> overlays = new HashMap<>();
        WaypointMarkerViewHolder<Route> placeMarkerOverlay =
                new WaypointMarkerViewHolder<>(activity, EnumSet.of(WaypointMarkerViewHolder.MarkerType.DESTINATION));
        MapRouteViewHolder<Route> routeOverlay = new MapRouteViewHolder<>(activity);
        overlays.put(MapOverlayType.FOREGROUND_OVERLAY,
                Lists.newArrayList(routeOverlay, placeMarkerOverlay));
        MarkerViewContainer<Route> overlayCollection = new MarkerViewContainer<>(overlays);
        routeOverviewManager = new WalkGuidancePresenter(
                GuidanceLifecycleManager.INSTANCE.getGuidanceManager(),
                PositioningManager.getInstance(),
                (LocationManager) m_mapActivity.getSystemService(Context.LOCATION_SERVICE),
                overlayCollection,
                GeneralPersistentValueGroup.getInstance(),
                mapCanvasView,
                NavigationManager.MapUpdateMode.NONE,
                this);
        m_dashboardDrawer =
                (WalkGuidanceDashboardDrawer) registerView(R.layout.walk_guidance_dashboard_drawer);
        WalkGuidanceDashboardView dashboardView =
                (WalkGuidanceDashboardView) m_dashboardDrawer.getContentView();

        // Unlike the guidance state, no compass manager is passed here.
        dashboardController = new WalkGuidanceDashboardController(
                this.m_activity,
                dashboardView,
                PositioningManager.getInstance(),
                GuidanceLifecycleManager.INSTANCE.getGuidanceManager(),
                GeneralPersistentValueGroup.getInstance(),
                null);
    }

    @Override
    public void onDoResume() {
        lastInteractionTime = System.currentTimeMillis();
        routeOverviewManager.resume();
        // Starts the dashboard in overview mode; onDoPause stops it again.
        dashboardController.start(WalkGuidanceDashboardView.DashboardState.OVERVIEW);
    }

    @Override
    public void onDoPause() {
        routeOverviewManager.pause();
        dashboardController.stop();
    }

    @Override
    public void onDoShow(@NonNull TransitionStyle landing, @Nullable Class<? extends ActivityState> landingStateClass) {
        routeOverviewManager.show();
        // The route is read from the shared guidance manager, not kept in a field of this state.
        Route route = GuidanceLifecycleManager.INSTANCE.getGuidanceManager().getRoute();
        Map2DOverviewAnimator animation;
        if (route != null) {
            // With a route, the camera fits its bounding box.
            GeoBoundingBox bounds = route.getBoundingBox();
            animation = Map2DOverviewAnimator.create(
                    getMapViewport(),
                    mapCanvasView.getMapGlobalCamera(),
                    bounds);
        } else {
            // Without a route, the camera animates to zoom 15 around the map's current center.
            animation = Map2DOverviewAnimator.create(
                    getMapViewport(),
                    mapCanvasView.getMapGlobalCamera(),
                    15.0,
                    map.getCenter());
        }

        // The overview always lands north up.
        animation.setTargetOrientation(0.0F);

        // Uses the map's middle as the transform center, unlike the lowered center the guidance
        // state sets.
        PointF centerPoint = new PointF(map.getWidth() / 2.0F, map.getHeight() / 2.0F);
        animation.setTargetTransformCenter(centerPoint);

        animation.start();
    }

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
    public void onGuidanceEnded() {
    }

    @Override
    public void showMapControls() {
        // Shows the same three controls as the guidance state, but adds no location bar and leaves
        // the compass position unchanged.
        MapOverlayView mapOverlay = mapCanvasView.getMapOverlayView();
        if (mapOverlay == null) {
            return;
        }

        mapOverlay.setControlVisible(MapOverlayView.OverlayControl.COMPASS, true);
        mapOverlay.setControlVisible(MapOverlayView.OverlayControl.LAYERS_BUTTON, true);
        mapOverlay.setControlVisible(MapOverlayView.OverlayControl.POSITION_BUTTON, true);
    }

    @Override
    public boolean onTapEvent(PointF pointF) {
        // A tap pops this state off the activity's stack and is always consumed.
        m_activity.popState();
        return true;
    }

    @Override
    public void onPanStart() {
        // Pans within 300 ms of resuming are ignored. Later ones run the base pan handling first,
        // then start the free map state.
        if (System.currentTimeMillis() - lastInteractionTime > 300L) {
            // Transisitions into Free Map State
            super.onPanStart();
            ActivityState state = (HereWalkRouteOverviewState) this;
            StateIntent stateIntent = new StateIntent(HereWalkFreeMapState.class);
            state.m_activity.start(stateIntent);
        }
    }

    @Override
    public boolean onPinchZoomEvent(float scaleFactor, PointF pivotPoint) {
        // Transitions into Free Map State.
        ActivityState state = (HereWalkRouteOverviewState) this;
        StateIntent stateIntent = new StateIntent(HereWalkFreeMapState.class);
        state.m_activity.start(stateIntent);
        return true;
    }
}
