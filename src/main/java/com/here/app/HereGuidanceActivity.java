/*
 * Hosts the drive guidance screen and builds its states on demand: onCreateState turns each
 * requested state class into an instance, feeding the guidance states with the route and place
 * link that getGuidanceParams resolves. That route comes from the running guidance manager, or
 * from the route id in the launching intent, looked up in RouteStorage and then GearRouteStorage.
 * When no state can be built, FinishActivityState is substituted, and its onShow calls
 * onGuidanceEnded, which restarts MainActivity in a fresh task and finishes this activity. Route
 * editing pauses guidance and opens the editor for a result that resultHandler receives.
 */
package com.here.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.app.states.MappingState;
import com.here.app.states.SettingsState;
import com.here.app.states.guidance.HereTrackingState;
import com.here.app.states.guidance.HereTrafficEventsState;
import com.here.components.data.LocationPlaceLink;
import com.here.components.recents.RecentsManager;
import com.here.components.routing.RouteOptions;
import com.here.components.states.StateIntent;
import com.here.experience.guidance.GuidanceIntent;
import com.here.guidance.drive.guidance.EditRouteIntent;
import com.here.guidance.drive.guidance.GuidanceActivity;
import com.here.guidance.drive.guidance.GuidanceFreeMapState;
import com.here.guidance.drive.guidance.GuidanceState;
import com.here.guidance.states.HelicopterViewState;
import com.here.mapcanvas.states.MapActivityState;

import com.here.components.analytics.AnalyticsEvent.DriveAssistanceStarted;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.sap.GearRouteStorage;
import com.here.components.routing.Route;
import com.here.components.routing.RouteStorage;
import com.here.components.states.ActivityState;
import com.here.components.widget.TransitionStyle;
import com.here.guidance.drive.guidance.GuidanceStatePresenter;
import com.here.guidance.managers.GuidanceLifecycleManager;
import com.here.guidance.managers.GuidanceManager;

import java.util.UUID;

/**
 * Guidance activity for drive.
 */
public class HereGuidanceActivity extends GuidanceActivity
        implements GuidanceStatePresenter.FinishGuidanceListener {
    public static final String TAG = HereGuidanceActivity.class.getSimpleName();
    /**
     * Created in doOnCreate; doOnActivityResult forwards only the request and result codes to it,
     * not the data intent.
     */
    public HereActivityDelegate resultHandler;

    @Override
    public void doOnCreate(Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);

        resultHandler = new HereActivityDelegate(this);
        // Runs after super.doOnCreate, so the map canvas view it is given is already available.
        resultHandler.maybeShowNoAccessDialog(getMapCanvasView());

        // Register states for guidance
        registerState(GuidanceState.class);
        // Only these two are registered here, though onCreateState can also build the free-map,
        // helicopter and settings states.
        registerState(HereTrafficEventsState.class);
    }

    @Override
    public ActivityState onCreateState(Class<? extends ActivityState> stateClass) {
        // Stays null when the class is not listed below or when getGuidanceParams finds no route;
        // both cases fall through to FinishActivityState.
        ActivityState state = null;

        if (stateClass.equals(GuidanceState.class)) {
            // getGuidanceParams is called again for each guidance state, but the force-restart
            // flag only reads true on the first call, because that call clears it.
            GuidanceParams params = getGuidanceParams();
            if (params != null) {
                state = new GuidanceState(
                        this,
                        this,
                        getMapRouteLayer(),
                        getVolumeController(),
                        params.route,
                        params.placeLink,
                        RecentsManager.instance(),
                        params.forceRestart);
            }
        } else if (stateClass.equals(GuidanceFreeMapState.class)) {
            GuidanceParams params = getGuidanceParams();
            if (params != null) {
                state = new GuidanceFreeMapState(
                        this,
                        GuidanceLifecycleManager.INSTANCE.getGuidanceManager(),
                        this,
                        getMapRouteLayer(),
                        getVolumeController(),
                        params.route,
                        params.placeLink,
                        params.forceRestart);
            }
        } else if (stateClass.equals(HelicopterViewState.class)) {
            GuidanceParams params = getGuidanceParams();
            if (params != null) {
                state = new HelicopterViewState(
                        this,
                        this,
                        getMapRouteLayer(),
                        getVolumeController(),
                        params.route,
                        params.placeLink,
                        params.forceRestart);
            }
        } else if (stateClass.equals(SettingsState.class)) {
            state = new SettingsState(this, null);
        } else if (stateClass.equals(HereTrafficEventsState.class)) {
            state = new HereTrafficEventsState(this);
        }

        // If we have no state then it mean that something is wrong so lets finish our activity
        if (state == null) {
            // Retargets the intent to FinishActivityState, both the field and the TARGET_STATE
            // extra, so the intent agrees with the state actually returned.
            StateIntent stateIntent = getStateIntent();
            stateIntent.targetStateClass = FinishActivityState.class;
            stateIntent.putExtra("com.here.intent.extra.TARGET_STATE", FinishActivityState.class.getName());
            // Showing this state calls onGuidanceEnded(false), so the activity leaves guidance as
            // soon as the state appears.
            state = new FinishActivityState(this);
        }

        return state;
    }

    @Override
    public void onGuidanceEnded(boolean shouldShowPlaceActions) {
        // reset the tracked driving time
        GuidanceLifecycleManager.INSTANCE.getDriveStatisticsTracker().reset();
        // May be null; the entry point extra below checks for that, but the place link extra does
        // not.
        final GuidanceManager guidanceManager =
                GuidanceLifecycleManager.INSTANCE.getGuidanceManager();
        StateIntent intent = new StateIntent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK replaces the whole task, so this activity does not remain
        // beneath MainActivity.
        intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);

        intent.putExtra("com.here.intent.extra.STATE_FLAGS", 3072);

        if (PositioningManagerAdapter.isGpsAvailable(getApplicationContext())) {
            intent.targetStateClass = HereTrackingState.class;
            intent.putExtra("com.here.intent.extra.TARGET_STATE", HereTrackingState.class.getName());
            intent.putExtra(
                    "com.here.intent.extra.INCAR_ONLY",
                    getIntent().getBooleanExtra("com.here.intent.extra.INCAR_ONLY", false));
            // DESTINATIONREACHED only when a manager exists and reports the destination reached; a
            // null manager or an unfinished drive both give GUIDANCECANCELLED.
            intent.putExtra(
                    "com.here.intent.extra.DRIVE_ASSISTANCE_ENTRY_POINT",
                    guidanceManager != null && guidanceManager.isDestinationReached()
                            ? DriveAssistanceStarted.EntryPoint.GUIDANCEDESTINATIONREACHED
                            : DriveAssistanceStarted.EntryPoint.GUIDANCECANCELLED);
            // guidanceManager must be non-null whenever shouldShowPlaceActions is true, because
            // getDestination is called without a check; FinishActivityState passes false and never
            // reaches that call.
            intent.putExtra(
                    "com.here.intent.extra.PLACE_LINK",
                    shouldShowPlaceActions ?
                            guidanceManager.getDestination() :
                            null);
        } else {
            // Without GPS, no INCAR_ONLY, entry point or place link extra is sent.
            intent.targetStateClass = MappingState.class;
            intent.putExtra("com.here.intent.extra.TARGET_STATE", MappingState.class.getName());
        }

        start(intent);
        finish();
    }

    /**
     * Pauses the drive before the route editor opens. Only a RUNNING drive is paused (the guidance
     * manager checks); any other state is left as it is. The editor's result comes back through doOnActivityResult with
     * request code 257.
     */
    @Override
    public void onRouteCalculationNeeded(@NonNull Route route,
                                            @NonNull LocationPlaceLink destinationLocation) {
        // Assumes a guidance manager exists; unlike getGuidanceParams, this call does not check
        // for null.
        GuidanceLifecycleManager.INSTANCE.getGuidanceManager().pauseGuidance();

        Intent intent = new EditRouteIntent(route);
        intent.putExtra("com.here.intent.extra.PLACE_LINK", destinationLocation);
        // SINGLE_TOP reuses an editor already at the top of the stack instead of stacking a second
        // one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, 257);
    }

    @Nullable
    public GuidanceParams getGuidanceParams() {
        GuidanceParams params = new GuidanceParams();

        // Read before the flag is cleared below, so this call still sees the original value.
        params.forceRestart =
                getGuidanceIntent().getBooleanExtra(GuidanceIntent.FORCE_RESTART, false);
        // Consume the force restart flag so that it is applied only once
        GuidanceIntent intent = getGuidanceIntent();
        if (intent.getBooleanExtra(GuidanceIntent.FORCE_RESTART, false)) {
            // setIntent stores the cleared flag; this matters because getGuidanceIntent may return
            // a new wrapper, whose changes would be lost otherwise. Later calls then get
            // forceRestart false.
            intent.putExtra(GuidanceIntent.FORCE_RESTART, false);
            setIntent(intent);
        }

        GuidanceManager controller = GuidanceLifecycleManager.INSTANCE.getGuidanceManager();

        // Search for route if a drive is in progress
        if (controller != null && !params.forceRestart) {
            // A forced restart skips the running drive entirely, so the route is looked up from
            // the intent's route id instead.
            params.route = controller.getRoute();
            if (params.route != null) {
                params.routeOptions = controller.getRoute().getRouteOptions();
            }

            // always retrieve the place link
            params.placeLink = controller.getDestination();
        }

        // Also reached when a manager exists without a route; the place link taken from the
        // manager is then replaced by the one resolved below.
        if (params.route == null) {
            // startGuidance in HereRouteCalculationActivity sends route.hashCode() as the route
            // id.
            int routeId = getGuidanceIntent().getRouteId();
            // Lookup order: RouteStorage by id, then GearRouteStorage by hash code. A route found
            // in the gear storage is copied into RouteStorage unless it is already there.
            RouteStorage routeStorage = RouteStorage.INSTANCE;
            Route route = routeStorage.getRouteForId(routeId);
            if (route == null) {
                route = GearRouteStorage.INSTANCE.getRouteByHashCode(routeId);
                if (route != null) {
                    Log.w(TAG, "found route " + routeId + " in gear route storage");
                    // make everything else work even when using gear route storage
                    if (!routeStorage.getRoutes().contains(route)) {
                        routeStorage.addRoute(route);
                    }
                }
            }
            if (route == null) {
                Log.w(TAG, "Couldn't find route for id=" + routeId + " in "
                        + routeStorage.getRoutes());
                // A null result makes onCreateState substitute FinishActivityState, which ends
                // guidance.
                return null;
            }
            params.route = route;
            params.routeOptions = route.getRouteOptions();
            // A place link from the intent is preferred; otherwise one is built at the route's
            // destination.
            LocationPlaceLink placeLink = getGuidanceIntent().getPlaceLink();
            if (placeLink == null) {
                // No place link was passed, so build one at the route's destination
                Context applicationContext = getApplicationContext();
                GeoCoordinate coordinate = params.route.getDestination();
                // The route may have no destination coordinate; the place data is then left empty,
                // and the labels are the ones of a place without an address.
                placeLink = new LocationPlaceLink.Builder(applicationContext)
                        .setCoordinate(coordinate)
                        .build();
                // A fresh random id on every call, so two calls build two place links with
                // different ids.
                placeLink.setId(UUID.randomUUID().toString());
            }
            params.placeLink = placeLink;
        }

        return params;
    }

    @Override
    public void doOnActivityResult(int requestCode, int resultCode, Intent data) {
        // The data intent is ignored.
        resultHandler.handleActivityResult(requestCode, resultCode);
    }

    @NonNull
    @Override
    public Class<? extends ActivityState> getDefaultState() {
        return GuidanceState.class;
    }

    /**
     * Returns the intent of this Guidance Activity as a {@link GuidanceIntent}.
     */
    @NonNull
    public final GuidanceIntent getGuidanceIntent() {
        // Returns the same object when the intent already is a GuidanceIntent; otherwise a new
        // wrapper on each call.
        Intent intent = getIntent();
        if (intent instanceof GuidanceIntent) {
            return (GuidanceIntent) intent;
        }
        return new GuidanceIntent(intent);
    }

    /**
     * Returned by getGuidanceParams. The route is non-null whenever an instance is returned;
     * routeOptions is copied from that route.
     */
    public static class GuidanceParams {
        public Route route;
        public RouteOptions routeOptions;
        public LocationPlaceLink placeLink;
        public boolean forceRestart;
    }

    public static class FinishActivityState extends MapActivityState {
        public final HereGuidanceActivity activity;

        public FinishActivityState(@NonNull HereGuidanceActivity activity) {
            super(activity);
            this.activity = activity;
        }

        @Override
        public void onShow(@NonNull TransitionStyle stateHost,
                           @Nullable Class<? extends ActivityState> previousStateClass) {
            super.onShow(stateHost, previousStateClass);

            activity.onGuidanceEnded(false);
        }
    }
}
