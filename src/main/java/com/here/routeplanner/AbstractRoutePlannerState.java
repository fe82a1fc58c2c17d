package com.here.routeplanner;

import android.content.DialogInterface;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.PositioningManager;
import com.here.components.data.LocationPlaceLink;
import com.here.components.routing.RouteWaypointData;
import com.here.experience.HereMapActivityState;
import com.here.mapcanvas.MapViewConfiguration;
import com.here.mapcanvas.states.MapStateActivity;

import com.here.components.routing.TransportMode;
import app.here.components.states.State;
import app.here.components.states.SavedStateBundle;
import app.here.components.widget.StateHost;
import app.here.components.widget.DialogBuilder;
import app.here.components.license.NavigationCountryChecker;
import app.here.components.license.NavigationCountryChecker.Status;
import app.here.components.resources.R;
import app.here.components.settings.SettingsLauncher;
import app.here.map.MapServices;
import app.here.map.NavigationManager;
import app.here.map.state.MapStateModel;
import app.here.planner.dialogs.CountryLicenseDialogs;
import app.here.planner.DefaultNavigationListener;
import app.here.planner.PlannerType;
import com.here.routeplanner.SimulationMode;
import app.here.planner.TimeProvider;
import com.here.routeplanner.WaypointsController;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Base class for all route planner states.
 * Contains common API.
 */
public abstract class AbstractRoutePlannerState<T extends MapStateModel>
        extends HereMapActivityState<T> {

    /*
        Authorization
     */

    /**
     * Authorization check pending.
     *
     * <p>This is a safety guard for the case when the authorization dialog
     * gets closed using a system button.</p>
     */
    public volatile boolean authorizationPending = false;

    /**
     * The callback acts only while a request is pending. Any result dismisses all dialogs and
     * clears the flag, so later results are ignored.
     */
    public final NavigationCountryChecker.Listener authorizationCallback
            = new NavigationCountryChecker.Listener() {

        @Override
        public void onAuthorizationResult(boolean authorized) {
            // check if a request was made
            if (authorizationPending) {
                if (authorized) {
                    onNavigationCountryAuthorized(SimulationMode.SIMULATION_OFF);
                } else {
                    // Failure dialogs are shown only when fragment transactions are allowed. The
                    // checker is reset either way, so the next request starts fresh.
                    if (m_activity.isFragmentTransactionsAllowed()) {
                        // show the reason of the failure
                        Status errorStatus = navigationCountryChecker.getStatus();
                        if (errorStatus == Status.DENIED) {
                            CountryLicenseDialogs.showAuthorizationDenied(
                                    m_activity, getDialogSize());
                        } else {
                            CountryLicenseDialogs.showAuthorizationRequired(
                                    m_activity, getDialogSize());
                        }
                    }
                    navigationCountryChecker.reset();
                }
                m_activity.getDialogManager().dismissAll();
                authorizationPending = false;
            }
        }
    };

    /*
        Map config
     */

    public static RoutePlannerMapViewConfiguration sharedMapConfiguration =
            new RoutePlannerMapViewConfiguration();
    /**
     * This changes the static configuration that all planner states share.
     */
    public synchronized void updateMapViewConfiguration(TransportMode transportMode){
        sharedMapConfiguration.applyTravelMode(transportMode);
    }

    @Override
    @NonNull
    public synchronized MapViewConfiguration getMapViewConfiguration() {
        // The current colour scheme and default overlays are added on every call before the shared
        // instance is returned.
        sharedMapConfiguration.extraData.add(getMapCanvasView().getMapScheme().colorScheme);
        sharedMapConfiguration.extraData.add(MapServices.instance.defaults.overlays);
        return sharedMapConfiguration;
    }

    /*
        Waypoints and other data
     */

    @Nullable
    public RouteWaypointData waypointData;
    public WaypointsController waypointsController;
    @NonNull
    public final PlannerType plannerType;
    public TimeProvider timeProvider;
    /**
     * The listener is bound once, so the same instance is assigned in onResume and cleared in
     * onPause.
     */
    public final TimeProvider.Listener timeChangedListener = this::onTimeChanged;

    public final NavigationCountryChecker navigationCountryChecker;
    public final NavigationManager.Listener navigationListener = new DefaultNavigationListener();
    public DialogInterface.OnClickListener settingsClickListener =
            (dialog, id) -> SettingsLauncher.instance.open(m_activity);

    public AbstractRoutePlannerState(MapStateActivity activity, @NonNull PlannerType plannerType) {
        super(activity);
        this.plannerType = plannerType;
        navigationCountryChecker = NavigationCountryChecker.create(activity);
    }

    public void onTimeChanged() {
        // does nothing by default
    }

    /**
     * The controller is created lazily, and again after onDestroy has set it to null.
     */
    @NonNull
    public WaypointsController getWaypointsController() {
        if (waypointsController == null) {
            waypointsController = new WaypointsController(
                    PositioningManager.getInstance(),
                    m_activity.getApplicationContext()
            );
        }
        return waypointsController;
    }

    /**
     * Callback for state initialization: {@link super#onCreate()} has been called.
     */
    public void onDoCreate() {
    }

    /**
     * Callback for state start.
     */
    public void onDoStart() {
    }

    /**
     * Callback for state resume: {@link super#onResume()} has been called.
     */
    public void onDoResume() {
    }

    /**
     * Callback for state pause: {@link super#onPause()} has been called.
     */
    public void onDoPause() {
    }

    /**
     * Callback for state destroy.
     */
    public void onDoDestroy() {
    }

    /**
     * Callback for state show: {@link super#onShow(StateHost, Class)} has been called.
     */
    public void onDoShow(@NonNull StateHost stateHost, @Nullable Class<? extends State> returnTo) {
    }

    /**
     * Callback for state hide.
     */
    public void onDoHide(@NonNull StateHost stateHost, @Nullable Class<? extends State> returnTo) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        onDoCreate();
    }

    /**
     * The state is marked dirty before the subclass hook runs.
     */
    @Override
    public void onStart() {
        stateDirty = true;
        onDoStart();
    }

    /**
     * The checker's current status is replayed into the callback, which does nothing unless a
     * request is pending. Any status other than GRANTED, including PENDING, counts as failure. The
     * listener is added only after that.
     */
    @Override
    public void onResume() {
        super.onResume();

        /*
         * Start authorization if already pending
         */
        authorizationCallback.onAuthorizationResult(
                navigationCountryChecker.getStatus() == Status.GRANTED);

        // Add license check callback
        navigationCountryChecker.addListener(authorizationCallback);

        // The listener is set before start, so the first tick is delivered.
        getTimeProvider().listener = timeChangedListener;
        getTimeProvider().start();

        MapServices.instance.setNavigationListener(navigationListener);

        WaypointsController controller = getWaypointsController();
        // The position listener is passed in a WeakReference and removed in onPause.
        controller.positioningManager.addListener(new WeakReference<>(controller.positionListener));
        controller.updateWaypoints();
        // Restored waypoint data is applied after updateWaypoints and so replaces what that call
        // set.
        if (waypointData != null) {
            getWaypointsController().setWaypointData(waypointData);
        }

        onDoResume();
    }

    /**
     * The subclass hook runs before the listeners and timer callbacks are torn down.
     */
    @Override
    public void onPause() {
        super.onPause();

        onDoPause();

        // Time provider
        getTimeProvider().listener = null;
        TimeProvider provider = getTimeProvider();
        Handler handler = provider.handler;
        // The handler is null when the provider never started or was already stopped.
        if (handler != null) {
            handler.removeCallbacks(provider.updateRunnable);
            provider.handler = null;
        }

        // Licence checker
        navigationCountryChecker.removeListener(authorizationCallback);

        // NavigationManager listener
        MapServices.instance.setNavigationListener((NavigationManager.Listener) null);

        WaypointsController controller = getWaypointsController();
        controller.positioningManager.removeListener(controller.positionListener);
    }

    @Override
    public void onDestroy() {
        stateDirty = true;
        onDoDestroy();

        // The next getWaypointsController call builds a new controller.
        waypointsController = null;
    }

    @Override
    public void onShow(@NonNull StateHost stateHost, @Nullable Class<? extends State> returnTo) {
        super.onShow(stateHost, returnTo);
        onDoShow(stateHost, returnTo);
    }

    @Override
    public void onHide(@NonNull StateHost stateHost, @Nullable Class<? extends State> showNext) {
        stateDirty = true;
        onDoHide(stateHost, showNext);
    }

    @Override
    public void onRestoreInstanceState(@NonNull SavedStateBundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The key must match the one written in onSaveInstanceState.
        waypointData = (RouteWaypointData) savedInstanceState.get("waypoint.data");
    }

    @Override
    public void onSaveInstanceState(@NonNull SavedStateBundle outState) {
        super.onSaveInstanceState(outState);

        // State is saved only when a controller exists. Its waypoints are copied into new data,
        // and an empty list is used when the controller has none.
        WaypointsController controller = waypointsController;
        if (controller != null) {
            RouteWaypointData currentData = controller.waypointData;
            waypointData = new RouteWaypointData(
                    currentData != null ? currentData.waypoints : new ArrayList<>());
            outState.put("waypoint.data", waypointData);
        }
    }

    public final void requestAuthorizeNavigationCountry(LocationPlaceLink place, TransportMode transportMode,
                                                        SimulationMode simulationMode) {
        // Only car mode without simulation needs the country check. Every other case is authorized
        // at once with the given simulation mode.
        if (transportMode == TransportMode.CAR && simulationMode != SimulationMode.SIMULATION_ON) {
            // The flag is set before the request, so a result delivered during requestCountryCheck
            // is still handled.
            authorizationPending = true;
            navigationCountryChecker.requestCountryCheck(place);
            // The progress dialog appears only while the check is pending. Cancelling it clears
            // the flag, so a late result is ignored.
            if (navigationCountryChecker.getStatus() == Status.PENDING) {
                DialogInterface.OnCancelListener onCancelListener = (dialog) -> {
                    authorizationPending = false;
                };
                m_activity.getDialogManager().show(getString(R.string.rp_navigation_license_check_pending),
                        onCancelListener);
            }
        } else {
            onNavigationCountryAuthorized(simulationMode);
        }
    }

    public void onNavigationCountryAuthorized(@NonNull SimulationMode simulationMode) {
        //To be implemented in subclass.
    }

    public final DialogBuilder.Size getDialogSize() {
        // IN_PALM uses standard-size dialogs, and every other planner type uses large ones.
        return plannerType == PlannerType.IN_PALM ? DialogBuilder.Size.STANDARD : DialogBuilder.Size.LARGE;
    }

    public TimeProvider getTimeProvider() {
        // The provider is created lazily and kept for the life of the state.
        if (timeProvider == null) {
            timeProvider = new TimeProvider();
        }
        return timeProvider;
    }
}
