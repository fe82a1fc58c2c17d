package com.here.app.states.guidance;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.app.maps.R;
import com.here.components.core.HereIntent;
import com.here.components.data.LocationPlaceLink;
import com.here.components.states.StateIntent;
import com.here.experience.HereMapOverlayView;
import com.here.guidance.walk.guidance.WalkGuidanceState;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.states.MapActivityState;
import com.here.mapcanvas.states.MapStateActivity;

import com.here.components.routing.Route;
import com.here.components.routing.RouteRegistry;
import com.here.components.routing.RouteStorage;
import com.here.components.statemachine.State;
import com.here.utils.Preconditions;
import com.here.components.ui.StateHost;
import com.here.components.widget.DrawerState;
import com.here.experience.DrawerStateBehavior;
import com.here.guidance.managers.GuidanceManager;
import com.here.mapcanvas.MapTracking;

/**
 * State that displays the standard Walk Navigation view.
 */
public class HereWalkGuidanceState
        extends WalkGuidanceState<HereMapOverlayView> {

    /**
     * Set when guidance ends while this state is hidden. onDoShow checks it and moves to the
     * default state.
     */
    public boolean defaultStatePending;

    public final DrawerStateBehavior dashboardBehavior;

    public HereWalkGuidanceState(@NonNull final MapStateActivity mapActivity) {
        super(mapActivity);
        dashboardBehavior = new DrawerStateBehavior(m_mapActivity, this);
    }

    @Override
    public void onDoCreate() {
        final HereIntent here = intent;
        // Route lookup order: the registry by id; then the session route if none is found or it
        // has no map route; then route storage.
        Route place = RouteRegistry.INSTANCE.getRoute(here.getRouteId());
        final LocationPlaceLink placeLink = here.getPlaceLink();
        if (place == null || place.getMapRoute() == null) {
            place = GuidanceManager.instance.currentSession.route;
        }
        if (place== null){
            place = RouteStorage.INSTANCE.loadRoute(here.getRouteId());
            if (place != null) {
                final RouteRegistry registry = RouteRegistry.INSTANCE;
                // A stored route is added to the registry only once.
                if (!registry.routes.contains(place)) {
                    registry.routes.add(place);
                }
            }
        }
        // A place link from the intent wins. Otherwise the session destination is used.
        if (placeLink == null) {
            this.placeLink = GuidanceManager.instance.currentSession.destination;
        } else {
            this.placeLink = placeLink;
        }
        // The route can still be null here if no source had one.
        route = place;
        super.onDoCreate();
        dashboardBehavior.state.attachedBehavior = dashboardBehavior;
        dashboardBehavior.setDrawer(m_dashboardDrawer);
        dashboardBehavior.setMode(3);
        dashboardBehavior.defaultState = DrawerState.COLLAPSED;
    }

    @Override
    public void onDoResume() {
        super.onDoResume();
    }

    @Override
    public void onDoPause() {
        super.onDoPause();
    }

    @Override
    public void onDoShow(@NonNull final StateHost oldState,
                            @Nullable final Class<? extends State> transitionStateClass) {
        super.onDoShow(oldState, transitionStateClass);
        final HereMapOverlayView mapOverlayView = getMapOverlayView();

        if (mapOverlayView != null) {
            // Measured height is 0 until the panel has been laid out. The checkNotNull throws if
            // the overlay exists but the panel does not.
            final View maneuverPanel = findViewById(R.id.gd_walk_maneuver_panel_container);
            Preconditions.checkNotNull(maneuverPanel);
            dashboardBehavior.headerHeight = maneuverPanel.getMeasuredHeight();
        }
        if (defaultStatePending) {
            startDefaultState(this, mapCanvasView);
        }
    }

    @Override
    public void onGuidanceEnded() {
        if (visible) {
            // Dialog 4099 is removed before leaving, while the state is still visible.
            this.removeDialogFragment(4099);
            startDefaultState(this, mapCanvasView);
        } else {
            defaultStatePending = true;
        }
    }

    /**
     * Shared by the walk states. It sets the map to tracking mode first, then starts an intent
     * with no target class and state flag 1024.
     */
    public static void startDefaultState(@NonNull final MapActivityState state,
                                  @NonNull final MapCanvasView mapCanvasView) {
        // Switch the map to tracking mode
        mapCanvasView.setTrackingMode(MapTracking.Mode.TRACKING_MODE);
        StateIntent intent = new StateIntent();
        intent.addStateFlags(1024);
        state.m_activity.start(intent);
    }

}
