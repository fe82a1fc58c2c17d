package com.here.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.here.app.maps.R;
import com.here.app.states.HereInCarRoutePreviewState;
import com.here.app.states.guidance.HereTrafficEventsState;
import com.here.app.states.routeplanner.HereRouteOverviewFreeMapState;
import com.here.components.routing.RouteWaypointData;
import com.here.experience.guidance.GuidanceIntent;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.routeplanner.routeview.incar.InCarRoutePreviewState;

import core.lib.app.AppConfig;
import core.lib.components.checks.Preconditions;
import core.lib.components.location.AppHelper;
import core.lib.components.platform.AppSettings;
import core.lib.components.routing.Route;
import core.lib.components.states.State;
import core.lib.map.MapEngine2;
import core.lib.map.MapLocationSource;
import core.lib.settings.prefs.Preferences;

/**
 * The activity for showing a calculated route and starting guidance for it.
 */
public class HereRouteCalculationActivity extends MapStateActivity
        implements InCarRoutePreviewState.RouteActionListener {

    public static final String EXTRA_BACKPRESS_INTENT =
            HereRouteCalculationActivity.class.getName() + ".EXTRA_BACKPRESS_INTENT";

    /**
     * Only route.hashCode() travels in the intent as the route id; the Route object itself is not
     * passed. The mute choice is stored as a preference rather than sent as an extra.
     */
    public final void startGuidance2(@NonNull Route route,
                                       boolean isMuted, @NonNull RouteWaypointData waypointData) {

        Preferences.getInstance().guidanceMuted.set(isMuted);

        GuidanceIntent intent = new GuidanceIntent();
        intent.putExtra("com.here.intent.extra.ROUTE_ID", route.hashCode());
        // Only the first waypoint's place link is sent.
        intent.putExtra(
                "com.here.intent.extra.PLACE_LINK",
                waypointData.getFirstWaypoint().placeLink);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("com.here.intent.extra.STATE_FLAGS", 1024);

        boolean forceRestartGuidance = shouldForceRestartGuidance();
        // Always false unless a subclass overrides shouldForceRestartGuidance.
        intent.putExtra(GuidanceIntent.FORCE_RESTART, forceRestartGuidance);

        // Forwarded so the in-car-only mode survives into guidance, defaulting to false.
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
        registerMapCanvasView(mapCanvasView);

        MapEngine2 mapEngine = getMapCanvasView().getMap();
        // The engine must exist before it is used to set the initial map location.
        Preconditions.checkNotNull(mapEngine);

        boolean hasLastMapPosition =
                setupInitialMapLocation(this, mapEngine, MapLocationSource.getInstance());

        // A location fix is requested only when no last map position was restored and the initial
        // location setting is off.
        if (!hasLastMapPosition && !AppConfig.getInstance().initialLocationSetting.get()) {
            AppHelper.requestLocationFix(this);
        }

        registerState(HereTrafficEventsState.class);
    }

    @Override
    public void doOnResume() {
        super.doOnResume();

        AppSettings appSettings = AppSettings.getInstance();
        // AppSettings may be null. Traffic is only ever switched on here, never off.
        if (appSettings != null && appSettings.trafficSetting.get()) {
            getMapCanvasView().setShowTrafficInfo(true);
        }
    }

    @NonNull
    @Override
    public Class<? extends State> getDefaultState() {
        return HereInCarRoutePreviewState.class;
    }

    /**
     * Unknown classes yield null; unlike guidance, there is no fallback state here.
     */
    @Override
    public State onCreateState(Class<? extends State> stateClass) {
        State state = null;
        if (stateClass.equals(HereRouteOverviewFreeMapState.class)) {
            state = new HereRouteOverviewFreeMapState(this);
        } else if (stateClass.equals(HereInCarRoutePreviewState.class)) {
            state = new HereInCarRoutePreviewState(this);
        } else if (stateClass.equals(HereTrafficEventsState.class)) {
            state = new HereTrafficEventsState(this);
        }
        return state;
    }

    // region Methods for RouteActionListener interface
    @Override
    public void onRouteActionButtonClicked(Route route, RouteWaypointData waypoint) {
        Preconditions.checkNotNull(
                route,
                "onRouteActionButtonClicked(): Route is null");
        Preconditions.checkNotNull(
                waypoint,
                "onRouteActionButtonClicked(): RouteWaypointData is null");
        startGuidance2(route, false, waypoint);
    }

    /**
     * A long click starts guidance muted and consumes the event; a short click starts it unmuted.
     */
    @Override
    public boolean onRouteActionButtonLongClicked(Route route, RouteWaypointData waypoint) {
        Preconditions.checkNotNull(
                route,
                "onRouteActionButtonLongClicked(): Route is null");
        Preconditions.checkNotNull(
                waypoint,
                "onRouteActionButtonLongClicked(): RouteWaypointData is null");
        startGuidance2(route, true, waypoint);
        // return true as we have consumed this event
        return true;
    }
    // endregion

    public boolean shouldForceRestartGuidance() {
        return false;
    }
}
