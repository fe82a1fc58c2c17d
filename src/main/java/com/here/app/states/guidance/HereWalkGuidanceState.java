/*
 * Walk guidance screen that, when created, picks the route and destination to guide along, hands
 * them to the base state, and ties a drawer behavior to the dashboard drawer. On show it offsets
 * the drawer behavior's top bar by the maneuver panel height. When guidance ends, it either starts
 * the default state at once or, if hidden, marks it pending for the next show. The static
 * startDefaultState is the shared exit used by this state and the other walk states.
 */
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
import com.here.components.routing.RouteStorage;
import com.here.components.sap.GearRouteStorage;
import com.here.components.states.ActivityState;
import com.here.utils.Preconditions;
import com.here.components.widget.DrawerState;
import com.here.components.widget.TransitionStyle;
import com.here.experience.DrawerStateBehavior;
import com.here.guidance.managers.GuidanceLifecycleManager;
import com.here.guidance.managers.GuidanceManager;
import com.here.mapcanvas.HereMap;

/**
 * State that displays the standard Walk Navigation view.
 */
public class HereWalkGuidanceState
        extends WalkGuidanceState<HereMapOverlayView> {

    /**
     * Set by onGuidanceEnded while hidden, and cleared by onDoShow before the default state
     * starts.
     */
    public boolean defaultStatePending;

    /**
     * Built in the constructor but only wired to the drawer in onDoCreate, after super.onDoCreate
     * has run.
     */
    public final DrawerStateBehavior dashboardBehavior;

    public HereWalkGuidanceState(@NonNull final MapStateActivity mapActivity) {
        super(mapActivity);
        dashboardBehavior = new DrawerStateBehavior(m_mapActivity, this);
    }

    @Override
    public void onDoCreate() {
        final HereIntent here = getStateIntent();
        // Route lookup order: the route storage by id; then the session route if none is found or
        // it has no map route; then the routes the watch sent.
        final GuidanceManager guidanceManager =
                GuidanceLifecycleManager.INSTANCE.getGuidanceManager();
        Route place = RouteStorage.INSTANCE.getRouteForId(here.getRouteId());
        final LocationPlaceLink placeLink = here.getPlaceLink();
        // A stored route without a native route counts as missing, and so does an id that is not
        // in storage; both fall back to the guidance manager's route.
        if (place == null || place.getNativeRoute() == null) {
            place = guidanceManager.getRoute();
        }
        if (place== null){
            place = GearRouteStorage.INSTANCE.getRouteByHashCode(here.getRouteId());
            if (place != null) {
                final RouteStorage registry = RouteStorage.INSTANCE;
                // A watch route is added to the route storage only once.
                if (!registry.getRoutes().contains(place)) {
                    registry.addRoute(place);
                }
            }
        }
        // An intent without a place link falls back to the guidance manager's destination.
        if (placeLink == null) {
            this.placeLink = guidanceManager.getDestination();
        } else {
            this.placeLink = placeLink;
        }
        // Route and place link are both assigned before super.onDoCreate is called.
        route = place;
        super.onDoCreate();
        dashboardBehavior.startListeningState();
        dashboardBehavior.setDrawer(m_dashboardDrawer);
        dashboardBehavior.setAttachDrawerToMapOverlay(3);
        dashboardBehavior.setDrawerLandingState(DrawerState.COLLAPSED);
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
    public void onDoShow(@NonNull final TransitionStyle oldState,
                            @Nullable final Class<? extends ActivityState> transitionStateClass) {
        super.onDoShow(oldState, transitionStateClass);
        final HereMapOverlayView mapOverlayView = getMapOverlayView();

        // Without a map overlay the top bar offset is left unchanged; getMeasuredHeight returns 0
        // if the panel has not been measured yet.
        if (mapOverlayView != null) {
            final View maneuverPanel = findViewById(R.id.gd_walk_maneuver_panel_container);
            Preconditions.checkNotNull(maneuverPanel);
            dashboardBehavior.setTopBarOffset(maneuverPanel.getMeasuredHeight());
        }
        if (defaultStatePending) {
            defaultStatePending = false;
            startDefaultState(this, mapCanvasView);
        }
    }

    @Override
    public void onGuidanceEnded() {
        if (isShown()) {
            // Dialog 4099 is removed only on the shown path; the pending path leaves dialogs as
            // they are.
            this.removeDialogFragment(4099);
            startDefaultState(this, mapCanvasView);
        } else {
            defaultStatePending = true;
        }
    }

    /**
     * Sets tracking mode before starting an intent that names no state class and carries state
     * flag 1024.
     */
    public static void startDefaultState(@NonNull final MapActivityState state,
                                  @NonNull final MapCanvasView mapCanvasView) {
        // Switch the map to tracking mode
        mapCanvasView.setTrackingMode(HereMap.TrackingMode.TRACKING_MODE);
        StateIntent intent = new StateIntent();
        intent.addStateFlags(1024);
        state.m_activity.start(intent);
    }

}
