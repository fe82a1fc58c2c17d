/*
 * Shows a calculated route in its in-car preview and hands it over to drive guidance. Pressing the
 * route action button calls startGuidance: a short press starts unmuted and a long press starts
 * muted. startGuidance saves the muted choice, sends the route's hash code as its id together with
 * the last waypoint's place link, launches guidance and finishes. HereGuidanceActivity later
 * resolves that id through RouteStorage or GearRouteStorage. doOnCreate registers the map canvas
 * before anything reads it, and onCreateState builds the four listed states.
 */
package com.here.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.here.app.maps.R;
import com.here.app.states.HereInCarRoutePreviewState;
import com.here.app.states.guidance.HereEditRouteState;
import com.here.app.states.guidance.HereTrafficEventsState;
import com.here.app.states.routeplanner.HereRouteOverviewFreeMapState;
import com.here.components.routing.RouteWaypointData;
import com.here.experience.guidance.GuidanceIntent;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.routeplanner.routeview.incar.InCarRoutePreviewState;

import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.routing.Route;
import com.here.components.states.ActivityState;
import com.here.experience.incar.GuidancePersistentValueGroup;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapPersistentValueGroup;
import com.here.utils.Preconditions;

/**
 * The activity for showing a calculated route and starting guidance for it.
 */
public class HereRouteCalculationActivity extends MapStateActivity
        implements InCarRoutePreviewState.RouteActionListener {

    /**
     * The key is built from the class name, so it cannot clash with extras of other classes.
     */
    public static final String EXTRA_BACKPRESS_INTENT =
            HereRouteCalculationActivity.class.getName() + ".EXTRA_BACKPRESS_INTENT";

    public final void startGuidance(@NonNull Route route,
                                       boolean isMuted, @NonNull RouteWaypointData waypointData) {

        // Saved before the launch, so guidance starts with this muted setting.
        GuidancePersistentValueGroup.getInstance().GuidanceMuted.set(isMuted);

        GuidanceIntent intent = new GuidanceIntent();
        // The receiver finds the route by this hash code in RouteStorage or GearRouteStorage, so
        // the route must already be stored in one of them.
        intent.putExtra("com.here.intent.extra.ROUTE_ID", route.hashCode());
        // The destination, the last waypoint, is sent as the place link.
        intent.putExtra(
                "com.here.intent.extra.PLACE_LINK",
                waypointData.getLastWaypoint().placeLink);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("com.here.intent.extra.STATE_FLAGS", 1024);

        // False here; the method is public and not final, so a subclass can override it to force a
        // restart.
        boolean forceRestartGuidance = shouldForceRestartGuidance();
        intent.putExtra(GuidanceIntent.FORCE_RESTART, forceRestartGuidance);

        // Passed through so that, once guidance ends, HereGuidanceActivity can forward it to the
        // tracking state.
        intent.putExtra(
                "com.here.intent.extra.INCAR_ONLY",
                getIntent().getBooleanExtra("com.here.intent.extra.INCAR_ONLY", false));

        start(intent);
        finish();
    }

    @Override
    public void doOnCreate(Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);
        setContentView(R.layout.route_calculation);

        MapCanvasView mapCanvasView = (MapCanvasView) findViewById(R.id.mapCanvas);
        // Must happen before getMapCanvasView below, which reads the registered view.
        registerMapCanvasView(mapCanvasView);

        HereMap mapEngine = getMapCanvasView().getMap();
        // Fails fast if the canvas has no map, since the initial location setup needs one.
        Preconditions.checkNotNull(mapEngine);

        // True when a last map position was restored.
        boolean hasLastMapPosition =
                setupInitialMapLocation(this, mapEngine, MapPersistentValueGroup.getInstance());

        // The no-access dialog is posted only when no last map position was restored and this is
        // not the first run.
        if (!hasLastMapPosition && !AppPersistentValueGroup.getInstance().FirstRun.get()) {
            PositioningManagerAdapter.postNoAccessDialogRunnable(this);
        }

        registerState(HereTrafficEventsState.class);
        registerState(HereEditRouteState.class);
    }

    @Override
    public void doOnResume() {
        super.doOnResume();

        // Traffic is only ever switched on here, never off.
        if (GeneralPersistentValueGroup.getInstance().TrafficEnabled.get()) {
            // Only switches traffic on; a canvas already showing traffic is left as it is when the
            // setting is off.
            getMapCanvasView().setShowTrafficInfo(true);
        }
    }

    @NonNull
    @Override
    public Class<? extends ActivityState> getDefaultState() {
        return HereInCarRoutePreviewState.class;
    }

    @Override
    public ActivityState onCreateState(Class<? extends ActivityState> stateClass) {
        ActivityState state = null;
        if (stateClass.equals(HereRouteOverviewFreeMapState.class)) {
            state = new HereRouteOverviewFreeMapState(this);
        } else if (stateClass.equals(HereInCarRoutePreviewState.class)) {
            state = new HereInCarRoutePreviewState(this);
        } else if (stateClass.equals(HereTrafficEventsState.class)) {
            state = new HereTrafficEventsState(this);
        } else if (stateClass.equals(HereEditRouteState.class)) {
            state = new HereEditRouteState(this);
        }
        // Returns null for any other class; unlike the guidance activity, there is no fallback
        // state here.
        return state;
    }

    // region Methods for RouteActionListener interface
    @Override
    public void onRouteActionButtonClicked(Route route, RouteWaypointData waypoint) {
        // Both arguments are checked before startGuidance, which marks them @NonNull.
        Preconditions.checkNotNull(
                route,
                "onRouteActionButtonClicked(): Route is null");
        Preconditions.checkNotNull(
                waypoint,
                "onRouteActionButtonClicked(): RouteWaypointData is null");
        startGuidance(route, false, waypoint);
    }

    @Override
    public boolean onRouteActionButtonLongClicked(Route route, RouteWaypointData waypoint) {
        Preconditions.checkNotNull(
                route,
                "onRouteActionButtonLongClicked(): Route is null");
        Preconditions.checkNotNull(
                waypoint,
                "onRouteActionButtonLongClicked(): RouteWaypointData is null");
        // A long press starts guidance muted; a short press starts it unmuted.
        startGuidance(route, true, waypoint);
        // return true as we have consumed this event
        return true;
    }
    // endregion

    public boolean shouldForceRestartGuidance() {
        return false;
    }
}
