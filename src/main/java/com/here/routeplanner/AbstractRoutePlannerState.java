package com.here.routeplanner;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.PositioningManager;
import com.here.components.data.LocationPlaceLink;
import com.here.components.navigation.NavigationLicenseResolver;
import com.here.components.navigation.NavigationLicenseResolver.LicenseCheckState;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.routeplanner.R;
import com.here.components.routing.RouteWaypointData;
import com.here.components.states.ActivityState;
import com.here.components.states.StateBundle;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.components.widget.TransitionStyle;
import com.here.dti.details.DtiMessageDetailStateIntent;
import com.here.experience.HereMapActivityState;
import com.here.mapcanvas.MapViewConfiguration;
import com.here.mapcanvas.mapobjects.DtiMapMarker;
import com.here.mapcanvas.overlay.MapOverlayView;
import com.here.mapcanvas.states.MapStateActivity;

import com.here.components.routing.TransportMode;
import com.here.routeplanner.widget.RouteErrorDialogFactory;

/**
 * Base class for all route planner states.
 * Contains common API.
 */
public abstract class AbstractRoutePlannerState<T extends MapOverlayView>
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
    public final NavigationLicenseResolver.Listener authorizationCallback
            = new NavigationLicenseResolver.Listener() {

        @Override
        public void onLicenseChecked(boolean authorized) {
            // check if a request was made
            if (authorizationPending) {
                if (authorized) {
                    onNavigationCountryAuthorized(SimulationMode.SIMULATION_OFF);
                } else {
                    // Failure dialogs are shown only when fragment transactions are allowed. The
                    // checker is reset either way, so the next request starts fresh.
                    if (m_activity.isFragmentTransactionsAllowed()) {
                        // show the reason of the failure
                        LicenseCheckState errorStatus = navigationCountryChecker.getState();
                        if (errorStatus == LicenseCheckState.DENIED) {
                            RouteErrorDialogFactory.showRegionNotSupportedDialog(
                                    m_activity, getDialogSize());
                        } else {
                            RouteErrorDialogFactory.showRegionCheckFailedDialog(
                                    m_activity, getDialogSize());
                        }
                    }
                    navigationCountryChecker.clear();
                }
                m_activity.getDialogManager().dismissDialogs();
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
        // The map's current light mode is taken over on every call before the shared instance is
        // returned; the overlays stay the scheme's defaults.
        sharedMapConfiguration.extraData.setLightMode(getMapCanvasView().getMapScheme().getLightMode());
        return sharedMapConfiguration;
    }

    /*
        Waypoints and other data
     */

    @Nullable
    public RouteWaypointData waypointData;
    public WaypointsController waypointsController;
    @NonNull
    public final DisplayMode plannerType;
    public RouteTimeProvider timeProvider;
    /**
     * The listener is bound once, so the same instance is assigned in onResume and cleared in
     * onPause.
     */
    public final RouteTimeProvider.Listener timeChangedListener = this::onTimeChanged;

    public final NavigationLicenseResolver navigationCountryChecker;
    public DialogInterface.OnClickListener settingsClickListener =
            (dialog, id) -> PositioningManagerAdapter.startLocationSettings(m_activity);

    /**
     * Asks the user to turn on GPS before guidance can start: walking and transit get the walk
     * text, the other modes the drive text. Settings opens the location settings.
     */
    public void showActivateGpsDialogForTransportMode(@NonNull TransportMode transportMode) {
        boolean walk = transportMode == TransportMode.PEDESTRIAN
                || transportMode == TransportMode.PUBLIC_TRANSPORT;
        new HereAlertDialogBuilder(m_activity)
                .setMessage(walk ? R.string.experience_gd_no_gps_dialog_walk
                        : R.string.experience_gd_no_gps_dialog)
                .setPositiveButton(R.string.comp_confirmation_dialog_settings, settingsClickListener)
                .setNegativeButton(android.R.string.ok, null)
                .setCancelable(true)
                .createDialog().show();
    }

    public AbstractRoutePlannerState(MapStateActivity activity, @NonNull DisplayMode plannerType) {
        super(activity);
        this.plannerType = plannerType;
        navigationCountryChecker = NavigationLicenseResolver.getInstance(activity);
    }

    protected void onTimeChanged() {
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
    protected void onDoCreate() {
    }

    /**
     * Callback for state start.
     */
    protected void onDoStart() {
    }

    /**
     * Callback for state resume: {@link super#onResume()} has been called.
     */
    protected void onDoResume() {
    }

    /**
     * Callback for state pause: {@link super#onPause()} has been called.
     */
    protected void onDoPause() {
    }

    /**
     * Callback for state destroy.
     */
    protected void onDoDestroy() {
    }

    /**
     * Callback for state show: {@link super#onShow(TransitionStyle, Class)} has been called.
     */
    protected void onDoShow(@NonNull TransitionStyle transitionStyle,
                            @Nullable Class<? extends ActivityState> returnTo) {
    }

    /**
     * Callback for state hide.
     */
    protected void onDoHide(@NonNull TransitionStyle transitionStyle,
                            @Nullable Class<? extends ActivityState> returnTo) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        onDoCreate();
    }

    @Override
    public void onStart() {
        super.onStart();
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
        authorizationCallback.onLicenseChecked(
                navigationCountryChecker.getState() == LicenseCheckState.GRANTED);

        // Add license check callback
        navigationCountryChecker.addListener(authorizationCallback);

        // The listener is set before resume, so the first tick is delivered.
        getTimeProvider().setListener(timeChangedListener);
        getTimeProvider().resume();

        // The controller listens to position fixes until onPause.
        getWaypointsController().resume();
        // Restored waypoint data is applied after resume and so replaces what that call set.
        if (waypointData != null) {
            getWaypointsController().setRouteWaypointData(waypointData);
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
        getTimeProvider().setListener(null);
        getTimeProvider().pause();

        // Licence checker
        navigationCountryChecker.removeListener(authorizationCallback);

        getWaypointsController().pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onDoDestroy();

        // The next getWaypointsController call builds a new controller.
        waypointsController = null;
    }

    @Override
    public void onShow(@NonNull TransitionStyle transitionStyle,
                       @Nullable Class<? extends ActivityState> returnTo) {
        super.onShow(transitionStyle, returnTo);
        onDoShow(transitionStyle, returnTo);
    }

    @Override
    public void onHide(@NonNull TransitionStyle transitionStyle,
                       @Nullable Class<? extends ActivityState> showNext) {
        super.onHide(transitionStyle, showNext);
        onDoHide(transitionStyle, showNext);
    }

    @Override
    public void onRestoreInstanceState(@NonNull StateBundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The key must match the one written in onSaveInstanceState.
        waypointData = savedInstanceState.getBundle().getParcelable("waypoint.data");
    }

    @Override
    public void onSaveInstanceState(@NonNull StateBundle outState) {
        super.onSaveInstanceState(outState);

        // State is saved only when a controller exists. Its waypoints are copied into new data,
        // and an empty list is used when the controller has none.
        WaypointsController controller = waypointsController;
        if (controller != null) {
            waypointData = controller.getRouteWaypointData();
            outState.getBundle().putParcelable("waypoint.data", waypointData);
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
            navigationCountryChecker.resolveNavigationLicense(place);
            // The progress dialog appears only while the check is pending. Cancelling it clears
            // the flag, so a late result is ignored.
            if (navigationCountryChecker.getState() == LicenseCheckState.PENDING) {
                DialogInterface.OnCancelListener onCancelListener = (dialog) -> {
                    authorizationPending = false;
                };
                m_activity.getDialogManager().showProgressDialog(
                        getString(R.string.rp_navigation_license_check_pending), onCancelListener);
            }
        } else {
            onNavigationCountryAuthorized(simulationMode);
        }
    }

    protected void onNavigationCountryAuthorized(@NonNull SimulationMode simulationMode) {
        //To be implemented in subclass.
    }

    public final HereAlertDialogBuilder.DialogSize getDialogSize() {
        // IN_PALM uses standard-size dialogs, and every other planner type uses large ones.
        return plannerType == DisplayMode.IN_PALM
                ? HereAlertDialogBuilder.DialogSize.STANDARD : HereAlertDialogBuilder.DialogSize.LARGE;
    }

    public RouteTimeProvider getTimeProvider() {
        // The provider is created lazily and kept for the life of the state.
        if (timeProvider == null) {
            timeProvider = new RouteTimeProvider();
        }
        return timeProvider;
    }

    @Override
    protected boolean onDtiMarkerSelected(@NonNull DtiMapMarker marker) {
        // A DTI alert's details open in the route planner, which comes back to these waypoints.
        start(new DtiMessageDetailStateIntent(marker.getData(), getWaypointsController().getRouteWaypointData()));
        return true;
    }
}
