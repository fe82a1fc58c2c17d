/*
 * Runs the route-planner screen state: it builds start and destination waypoints from the incoming
 * directions intent, the device position or an address search, and keeps them in a RouteStorage.
 * It starts route calculation and passes finished routes to the map and the planner view.
 * Lifecycle callbacks lead into resume() and show(), which decide whether startRouting() must run.
 * Results from the time picker, the route preferences and place search arrive in onResult and wait
 * in pending fields until the next resume or show uses them. Validity checks, saving and routing
 * read waypoints from the RoutingSession singleton, and m_routeStorage being non-null is the gate
 * for using them.
 */
package com.here.routeplanner.planner;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.core.AppState;
import com.here.components.core.RouteSettingsFactory;
import com.here.components.core.RoutingOptions;
import com.here.components.data.LocationPlaceLink;
import com.here.components.environment.Environment;
import com.here.components.positioning.PositioningUtils;
import com.here.components.preferences.RoutePreferences;
import com.here.components.preferences.data.PreferencesIntent;
import com.here.components.recents.RecentsManager;
import com.here.components.res.R;
import com.here.components.routing.Route;
import com.here.components.routing.RouteCalculator;
import com.here.components.routing.RouteTimeSettings;
import com.here.components.routing.RouteWaypointData;
import com.here.components.routing.RouteWaypointData.RouteWaypoint;
import com.here.components.routing.RoutingError;
import com.here.components.routing.RoutingResult;
import com.here.components.routing.RoutingSession;
import com.here.components.routing.RoutingTask;
import com.here.components.states.InstanceState;
import com.here.components.states.StateIntent;
import com.here.components.states.StateMatcher;
import com.here.components.states.StateTransition;
import com.here.components.utils.AnalyticsUtils;
import com.here.components.utils.Asserts;
import com.here.components.utils.IntentUtils;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.TransitionStyle;
import com.here.ese.api.ConnectivityMode;
import com.here.ese.api.EseRequest;
import com.here.ese.api.RequestType;
import com.here.ese.api.SearchApi;
import com.here.ese.api.SearchResponse;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.mapcanvas.widget.MapCanvasView;
import com.here.routeplanner.AbstractRoutePlannerState;
import com.here.routeplanner.RouteAnalytics;
import com.here.routeplanner.RouteMapOverlay;
import com.here.routeplanner.RouteResult;
import com.here.routeplanner.RouteStorage;
import com.here.routeplanner.intents.DisplayRouteIntent;
import com.here.routeplanner.intents.GetDirectionsIntent;
import com.here.routeplanner.intents.TimePickerIntent;
import com.here.routeplanner.widget.OptionsViolationDialog;
import com.here.routeplanner.widget.OptionsViolationDialogFactory;
import com.here.routeplanner.widget.RoutingErrorActionListener;
import com.here.search.SearchIntent;
import com.here.search.SearchResultCode;
import com.nokia.maps.PlacesBaseRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;

/**
 * Subclasses supply the concrete state. Listeners, runnables and the background task are each
 * built with this state as their owner, so they can reach its package-private fields.
 */
public abstract class GetDirectionsState extends AbstractRoutePlannerState {
    protected static final String LOG_TAG = GetDirectionsState.class.getSimpleName();

    /**
     * Bundle keys used by onSaveInstanceState and onRestoreInstanceState. They are prefixed with
     * the class name so they do not clash with keys the superclass writes into the same bundle.
     */
    private static final String ROUTE_WAYPOINTS_KEY = GetDirectionsState.class.getSimpleName() + ".ROUTE_WAYPOINTS";
    private static final String ERROR_FRAGMENT_TAG_KEY = GetDirectionsState.class.getSimpleName() + ".ERROR_FRAGMENT_TAG";

    public static final StateMatcher MATCHER = new DirectionsStateMatcher(GetDirectionsState.class);

    private CardDrawer drawer;
    /**
     * Assigned in onDoCreate from the drawer's content view. Most methods dereference it, so they
     * may only run after creation.
     */
    RoutePlannerView routePlannerView;

    /**
     * Holds the routes for the current waypoints. Null means no route is being planned, and
     * hasValidWayPoints then reports false even if the session still holds waypoints.
     */
    protected RouteStorage m_routeStorage;
    /**
     * Kept after a pause so onDoResume can reattach routingListener. cancelRoutingTask is the only
     * place that drops it.
     */
    RoutingTask routingTask;
    protected GetDirectionsIntent m_routingIntent;
    /**
     * Which waypoint a search result replaces: resume() puts index 0 into the start and any other
     * index into the destination. The value is -1 when nothing is pending.
     */
    private int pendingWaypointIndex;
    private LocationPlaceLink pendingPlaceLink;
    /**
     * Set when a place search returned a link. It forces show() to recalculate even if the intent
     * did not ask for it.
     */
    boolean hasPlaceResult;

    // Time related stuff
    private RouteTimeSettings timeOptions;
    /**
     * Snapshot of the time settings taken when the time picker opens. needsRerouting compares it
     * with timeOptions after the picker returns to see whether the user changed anything.
     */
    private RouteTimeSettings pendingTimeOptions;

    // Routing options related stuff
    private EnumSet<RoutingOptions.Option> routingOptions;

    /**
     * At most one load task runs at a time. startBackgroundTask checks for null, and onDoPause
     * cancels the task and clears the field.
     */
    AsyncTask<Void, Void, List<Object>> backgroundTask;
    /**
     * Kept so its listener can be detached on pause and reattached on resume. After recreation it
     * is found again by its saved fragment tag.
     */
    OptionsViolationDialog optionsViolationDialog;
    RouteAnalytics routeAnalytics = new RouteAnalytics();

    /**
     * Set just before a routing task starts. It is used once to measure calculation time and then
     * cleared, so a second callback logs -1.
     */
    private Date routingStartTime;

    public GetDirectionsState(MapStateActivity mapActivity, Environment environment) {
        super(mapActivity);

        setMapOverlayId(R.id.map_overlay_buttons);
    }

    /**
     * Posts the update to the UI thread, so background and routing callbacks can call this.
     */
    protected void updateUiFromModel() {
        runOnUiThread(new UpdateUiRunnable(this));
    }

    /**
     * Uses hybrid search when online and offline search otherwise, centred on the given position.
     * The listener gets the same waypoint object the caller goes on to use, and that object has no
     * coordinate until the search answers.
     */
    private void searchWaypoint(final RouteWaypoint waypoint, String address, GeoCoordinate center) {
        EseRequest<SearchResponse> search = SearchApi.instance.createRequest(RequestType.Search);
        search.setConnectivityMode(AppState.getInstance().connectivity.isOnline() ? ConnectivityMode.Hybrid : ConnectivityMode.Offline);
        search.setCenter(center);
        search.setQuery(address);
        search.execute(new WaypointSearchListener(this, waypoint));
    }

    /**
     * Marks the route's stored result as selected before starting the display state, so the
     * display intent carries storage whose selection matches the route.
     */
    void displayRoute(Route route) {
        Asserts.checkArgument(route != null);
        Asserts.checkNotNull(m_routeStorage);
        DisplayRouteIntent intent = new DisplayRouteIntent();
        RouteResult result = m_routeStorage.getResult(route);
        m_routeStorage.select(result);
        intent.setRouteStorage(m_routeStorage);
        m_activity.start(intent);
    }

    void startBackgroundTask() {
        if (backgroundTask == null) {
            backgroundTask = new BackgroundLoadTask(this);
            backgroundTask.execute();
        }
    }

    /**
     * Drive mode reroutes when the snapshot preferences no longer match the saved ones. Transit
     * mode compares the current time settings with the snapshot. Example: the snapshot is "now",
     * departure, and the picker returns "now", departure, so nothing changes; if it returns a
     * fixed time, isNow differs and a reroute follows. The exact time is compared only when
     * neither side is "now". Walking never reroutes here.
     */
    private boolean needsRerouting(EnumSet<RoutingOptions.Option> preferences, RouteTimeSettings timeOptions) {
        boolean changed = false;
        if (isDriveSelected() && areDriveRoutingOptionsChanged(preferences)) {
            changed = true;
        } else if (this.isTransitSelected()) {
            // If either the current settings or the snapshot is missing, time changes cannot
            // trigger a reroute.
            if (this.timeOptions != null && timeOptions != null) {
                if (this.timeOptions.isNow() != timeOptions.isNow()) {
                    changed = true;
                } else if (this.timeOptions.getTimeType() != timeOptions.getTimeType()) {
                    changed = true;
                } else if (!this.timeOptions.isNow()
                    && !this.timeOptions.getTime().equals(timeOptions.getTime())) {
                    changed = true;
                }
            } else {
                changed = false;
            }
        }

        return changed;
    }

    /**
     * Synchronises storage with the view, feeds the current position into the session, and then
     * either starts a new calculation or only refreshes the UI. When useUpdatedOptions is true, a
     * calculation starts even if results already exist for the mode.
     */
    final void startRouting(boolean useUpdatedOptions) {
        com.here.android.mpa.e.o.d transportMode = routePlannerView.getTransportMode();
        RouteTimeSettings options = null;

        // Must run first: the checks below depend on m_routeStorage, which this may create,
        // replace or release.
        updateRouteStorage();

        GeoCoordinate lastPosition = getCurrentPosition();
        // The position is stored in the session only when the waypoints are usable, so an
        // incomplete route does not receive it.
        if (lastPosition != null && hasValidWayPoints()) {
            RoutingSession.getInstance().getWaypointData().setCurrentPosition(lastPosition);
        }

        // Start routing only if we don't have results for selected transport mode or if explicitly asked
        if (hasValidWayPoints() && m_routeStorage != null && (!m_routeStorage.hasResults(transportMode) || useUpdatedOptions)) {
            // Drops any earlier task so its listener cannot deliver stale routes into the new
            // storage.
            cancelRoutingTask();

            Asserts.checkState(m_routeStorage != null);

            // Resolved waypoints go straight to the view. Otherwise resolution runs
            // asynchronously, in hybrid or offline mode by connectivity, while the routing task
            // below starts right away.
            if (RoutingSession.getInstance().getWaypointData().isResolved()) {
                routePlannerView.setWaypoints(RoutingSession.getInstance().getWaypointData());
            } else {
                PlacesBaseRequest.a_2 mode = AppState.getInstance().connectivity.isOnline() ? PlacesBaseRequest.a_2.HYBRID :
                        PlacesBaseRequest.a_2.OFFLINE;
                RoutingSession.getInstance().getWaypointData().resolve(getContext(), mode, new WaypointResolveListener(this));
            }

            // A chosen transit time takes precedence. In every other case, settings are built
            // fresh using the fastest preference.
            if (timeOptions != null && this.isTransitSelected()) {
                options = timeOptions.withTransportMode(routePlannerView.getTransportMode());
            } else {
                EnumSet<RoutingOptions.Option> preferences = RoutePreferences.getInstance().getRoutingOptions();
                com.here.android.mpa.e.o.d travelMode = routePlannerView.getTransportMode();
                com.here.android.mpa.e.o.f routePreference = com.here.android.mpa.e.o.f.FASTEST;

                // Car keeps the user's avoidance preferences and adds drive defaults. Walking and
                // transit replace the preferences with an empty set.
                switch (travelMode) {
                    case CAR:
                        options = RouteSettingsFactory.getInstance().createRouteSettings(routePreference, com.here.android.mpa.e.o.d.CAR, preferences);
                        options.applyDriveDefaults();
                        break;
                    case PEDESTRIAN:
                        // Ignore route avoidance preferences for walk routes
                        preferences = EnumSet.noneOf(RoutingOptions.Option.class);
                        options = RouteSettingsFactory.getInstance().createRouteSettings(routePreference, com.here.android.mpa.e.o.d.PEDESTRIAN, preferences);
                        break;
                    case PUBLIC_TRANSPORT:
                        // Ignore route avoidance preferences for transit routes
                        preferences = EnumSet.noneOf(RoutingOptions.Option.class);
                        options = RouteSettingsFactory.getInstance().createRouteSettings(routePreference, com.here.android.mpa.e.o.d.PUBLIC_TRANSPORT, preferences);
                        break;
                    default:
                        Log.e(LOG_TAG, "Invalid navigation mode");
                        String log = LOG_TAG;
                        String.format("OUT startRouting(): routeError=%s", String.valueOf(com.here.android.mpa.e.m.a_2.INVALID_PARAMETERS));
                        break;
                }
            }

            routingStartTime = new Date();

            routingTask = RoutingTask.start(m_activity, RoutingSession.getInstance().getWaypointData(), options, routingListener);

            // Shows the progress dialog only if no other dialog is open. CalculatingDialogListener
            // gets this state so it can act on the calculation.
            if (!m_activity.getDialogManager().isShowing()) {
                String message = m_activity.getResources().getString(R.string.rp_calculating_route);
                m_activity.getDialogManager().showProgress(message, new CalculatingDialogListener(this));
            }
        } else {
            // Results for this mode already exist, or the waypoints are not usable, so the view is
            // only refreshed.
            updateUiFromModel();
        }
    }

    /**
     * Removes the drawn routes from the map before dropping the storage, and stops the time
     * provider in every case, even when no storage exists.
     */
    private void releaseRouteStorage() {
        if (m_routeStorage != null) {
            m_routeStorage.removeFromMap(getMapCanvasView());
            m_routeStorage = null;
        }

        getTimeProvider().stop();
    }

    /**
     * Returns null when positioning is disabled. Without a position fix it returns a waypoint with
     * nothing set, which the caller still uses as the start.
     */
    private RouteWaypoint createCurrentLocationWaypoint() {
        RouteWaypoint location = null;

        boolean positioningDisabled = PositioningUtils.isPositioningDisabled();
        if (!positioningDisabled) {
            location = new RouteWaypoint();

            if (getCurrentPosition() != null) {
                location.coordinate = getCurrentPosition();
                location.placeLink = getCurrentPositionPlaceLink();
                location.type = RouteWaypoint.Type.MY_LOCATION;
            }
        }

        return location;
    }

    /**
     * Releases storage when the view has no waypoints. It creates new storage when none exists or
     * the view's waypoints differ from the session's. Otherwise it keeps the current storage and
     * its computed results.
     */
    private void updateRouteStorage() {
        RouteWaypointData waypointData = routePlannerView.getRouteWaypointData();

        if (waypointData == null) {
            releaseRouteStorage();
        } else if (m_routeStorage == null || !waypointData.equals(RoutingSession.getInstance().getWaypointData())) {
            releaseRouteStorage();
            m_routeStorage = new RouteStorage(waypointData);
        }
    }

    final void dismissDialog() {
        if (m_activity.getDialogManager().isShowing()) {
            m_activity.getDialogManager().dismiss();
        }
    }

    /**
     * Clearing the field after cancelling lets onDoPause and onDoResume see that no task exists.
     */
    final void cancelRoutingTask() {
        if (routingTask != null) {
            routingTask.cancel(m_activity);
            routingTask = null;
        }
    }

    final void openRoutePreferences() {
        // Snapshot taken before leaving, so onDoShow and show() can tell whether the preferences
        // changed while the screen was open.
        routingOptions = RoutePreferences.getInstance().getRoutingOptions();
        PreferencesIntent intent = new PreferencesIntent();
        intent.addCategory("com.here.intent.preferences.category.ROUTE");
        intent.showSingleCategory();

        IntentUtils.setLaunchMode(intent, 1);

        // Request 258 is accepted in onResult without any action; the change is detected when the
        // state is shown again.
        m_activity.startForResult(intent, 258);
    }

    private final RoutingErrorActionListener routingErrorListener = new RoutingErrorActionHandler(this);

    RouteCalculator.Listener routingListener = new RoutingListener(this);

    /**
     * Logs the failure with the elapsed calculation time in milliseconds, or -1 when no start time
     * was recorded. It then clears the view's routes before showing the error.
     */
    final void recordRouteResult(RoutingError error, RouteTimeSettings timeOptions) {
        long calculationTime = -1;

        if (routingStartTime != null) {
            Date now = new Date();
            calculationTime = now.getTime() - routingStartTime.getTime();
        }

        routingStartTime = null;

        routeAnalytics.logRoutingError(RoutingSession.getInstance().getWaypointData(), timeOptions, error, AppState.getInstance().connectivity.isOnline(),
                calculationTime, AnalyticsUtils.getEntryPoint(this.getIntent()));

        routePlannerView.reset();
        routePlannerView.showRoutingError(error);
    }

    protected boolean areDriveRoutingOptionsChanged(EnumSet<RoutingOptions.Option> preferences) {
        // Null means no snapshot was taken, so nothing counts as changed.
        return ( preferences != null && !RoutePreferences.getInstance().matchesRoutingOptions(preferences) );
    }

    /**
     * Without earlier settings, the picker opens at "now" with departure, and a matching snapshot
     * is stored. Otherwise the snapshot is the current object itself, and onResult later replaces
     * timeOptions with a new object, so the two can differ.
     */
    final void openTimePicker() {
        TimePickerIntent timePickerIntent = new TimePickerIntent();

        if (timeOptions == null) {
            timePickerIntent.setNow(true);
            timePickerIntent.setTimeType(com.here.android.mpa.e.o.c_2.DEPARTURE);
            pendingTimeOptions = RouteSettingsFactory.getInstance().createTimeSettings(com.here.android.mpa.e.o.c_2.DEPARTURE, new Date());
            pendingTimeOptions.setNow(true);
        } else {
            pendingTimeOptions = timeOptions;

            timePickerIntent.setNow(timeOptions.isNow());
            timePickerIntent.setTime(timeOptions.getTime().getTime());
            timePickerIntent.setTimeType(timeOptions.getTimeType());
        }

        // Request 257 is handled in onResult, which builds the new timeOptions.
        m_activity.startForResult(timePickerIntent, 257);
    }

    protected GeoCoordinate getCurrentPosition() {
        return PositioningUtils.getCurrentPosition(getContext());
    }

    protected LocationPlaceLink getCurrentPositionPlaceLink() {
        return PositioningUtils.getCurrentPositionPlaceLink((Context) m_activity);
    }

    protected GeoCoordinate getDefaultPosition() {
        return PositioningUtils.getDefaultPosition();
    }

    /**
     * Any other state intent is wrapped, so callers always receive a GetDirectionsIntent. A null
     * intent fails the assertion instead of being wrapped.
     */
    protected GetDirectionsIntent getDirectionsIntent() {
        GetDirectionsIntent routingIntent;

        StateIntent intent = getStateIntent();
        if (intent instanceof GetDirectionsIntent) {
            routingIntent = (GetDirectionsIntent) intent;
        } else {
            al_check(intent);
            // Wrap intents of other types
            routingIntent = new GetDirectionsIntent(intent);
        }

        return routingIntent;
    }

    private static void al_check(StateIntent intent) {
        Asserts.checkNotNull(intent);
    }

    protected CardDrawer getDrawer() {
        return drawer;
    }

    protected RecentsManager getRecentsManager() {
        return RecentsManager.instance();
    }

    /**
     * Logs the results with timing as recordRouteResult does. It flags options violations based on
     * the first result only, and stores every returned route. An empty list clears the violation
     * flag and stores no routes. m_routeStorage must be non-null here.
     */
    protected void handleRoutingDone(List<RoutingResult> newResults, RouteTimeSettings options) {
        long calculationTime = -1;

        if (routingStartTime != null) {
            Date now = new Date();
            calculationTime = now.getTime() - routingStartTime.getTime();
        }

        routingStartTime = null;

        routeAnalytics.logRoutingResults(RoutingSession.getInstance().getWaypointData(), options, newResults, AppState.getInstance().connectivity.isOnline(),
                calculationTime, AnalyticsUtils.getEntryPoint(this.getIntent()));

        // If results ignore user's preferences, show popup about it
        if (newResults.size() > 0 && !newResults.get(0).violatedOptions.isEmpty()) {
            optionsViolationDialog = OptionsViolationDialogFactory.show(m_activity);
            routePlannerView.setRoutingOptionsViolated(true);
        } else {
            routePlannerView.setRoutingOptionsViolated(false);
        }

        List<Route> availableRoutes = new ArrayList<>();
        for (RoutingResult result : newResults) {
            availableRoutes.add(result.route);
        }

        m_routeStorage.setRoutes(availableRoutes, getMapCanvasView());

        updateUiFromModel();
    }

    protected boolean hasValidWayPoints() {
        RouteWaypointData waypoints = null;

        // Without storage the session's waypoints are ignored, so releasing storage is enough to
        // make the route count as invalid.
        if (m_routeStorage != null) {
            waypoints = RoutingSession.getInstance().getWaypointData();
        }

        return waypoints != null ? waypoints.isValid() : false;
    }

    protected boolean isDriveSelected() {
        return routePlannerView.getTransportMode() == com.here.android.mpa.e.o.d.CAR;
    }

    protected boolean isTransitSelected() {
        return routePlannerView.getTransportMode() == com.here.android.mpa.e.o.d.PUBLIC_TRANSPORT;
    }

    @Override
    public boolean onBackPressed() {
        boolean handled = false;

        // Resets only when there is a usable route and the intent allows it. Otherwise it returns
        // false so the default back handling runs.
        GetDirectionsIntent routingIntent = getDirectionsIntent();
        if (hasValidWayPoints() && !routingIntent.isResetOnBackDisabled()) {
            cancelRoutingTask();
            releaseRouteStorage();
            m_routingIntent.setRecalculate(false);
            pendingPlaceLink = null;

            routePlannerView.clearRouteResults();

            // The fresh storage starts at the current location with no destination, the same as a
            // new planner.
            m_routeStorage = new RouteStorage(new RouteWaypointData(createCurrentLocationWaypoint(), null));

            timeOptions = null;
            pendingTimeOptions = null;

            routePlannerView.resetTimeSelectionBar();
            routePlannerView.setWaypoints(RoutingSession.getInstance().getWaypointData());
            updateUiFromModel();

            handled = true;
        }

        return handled;
    }

    @Override
    protected void onDoCreate() {
        drawer = (CardDrawer) registerView(R.id.route_planner_drawer);
        routePlannerView = (RoutePlannerView) drawer.getContentView();

        // The drawer starts disabled here and is not enabled anywhere in this class.
        drawer.setEnabled(false);

        routePlannerView.setRoutePlannerListener(new PlannerViewListener(this));
        routePlannerView.setRoutingErrorActionListener(routingErrorListener);
    }

    @Override
    protected void onDoDestroy() {
        if (m_routeStorage != null) {
            m_routeStorage.removeFromMap(getMapCanvasView());
        }
    }

    @Override
    protected void onDoPause() {
        // A local copy is used so the check and the cancel act on the same task object.
        AsyncTask<Void, Void, List<Object>> task = backgroundTask;
        if (task != null && !task.isCancelled()) {
            task.cancel(true);
            backgroundTask = null;
        }

        routePlannerView.clearWaypoints();

        // Cleared so that coming back from a paused screen does not recalculate unless asked
        // again.
        m_routingIntent.setRecalculate(false);

        // A running task is cancelled. A finished task only loses its listener, so it stays and
        // onDoResume can reattach routingListener.
        if (routingTask != null) {
            if (routingTask.isInProgress()) {
                routingTask.cancel(m_activity);
            } else {
                routingTask.clearListener();
            }
        }

        if (optionsViolationDialog != null) {
            optionsViolationDialog.clearListener();
        }

        dismissDialog();
    }

    @Override
    protected void onDoResume() {
        routePlannerView.showWaypointsChooser();

        if (optionsViolationDialog != null) {
            optionsViolationDialog.setListener(routingErrorListener);
        }

        if (routingTask != null) {
            routingTask.setListener(routingListener);
        }

        routePlannerView.setPositioningDisabled(PositioningUtils.isPositioningDisabled());
        // Only a real resume refreshes the map layers and reapplies pending results through
        // resume().
        if (getStartData().isResumed()) {
            getMapCanvasView().getLayers().refresh();
            this.resume(); // Update states now
        }
    }

    @Override
    protected void onDoShow(TransitionStyle showParams, StateTransition restoreOptions) {
        // Show again when resumed, when there are no results for the mode yet or when options changed
        if (getStartData().isResumed()
                || m_routeStorage == null || !m_routeStorage.hasResults(routePlannerView.getTransportMode())
                || this.needsRerouting(routingOptions, pendingTimeOptions)) {
            getMapCanvasView().setPositionIndicator(MapCanvasView.PositionIndicator.DOT);
            this.show();
        } else {
            routingOptions = null;
            pendingTimeOptions = null;
        }
    }

    @Override
    protected void onDoStart() {
        // The directions intent is fixed as the state intent, so later getDirectionsIntent calls
        // return the same object without wrapping it again.
        m_routingIntent = getDirectionsIntent();
        setStateIntent(m_routingIntent);
    }

    @Override
    protected void onRestoreInstanceState(InstanceState instanceState) {
        Bundle bundle = instanceState.getBundle();
        RouteWaypointData waypointData = bundle.getParcelable(ROUTE_WAYPOINTS_KEY);

        // Saved waypoints seed the storage only when none exists yet, so storage built before
        // restoration is kept.
        if (m_routeStorage == null && waypointData != null) {
            m_routeStorage = new RouteStorage(waypointData);
        }

        optionsViolationDialog = (OptionsViolationDialog)
                m_activity.getSupportFragmentManager().findFragmentByTag(
                        bundle.getString(ERROR_FRAGMENT_TAG_KEY));

        // Runs after the local fields are restored, so anything the superclass triggers during
        // restore sees them set.
        super.onRestoreInstanceState(instanceState);
    }

    @Override
    public boolean onResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 257) {
            TimePickerIntent timePickerIntent = (TimePickerIntent) data;

            com.here.android.mpa.e.o.c_2 timeType = timePickerIntent.getTimeType();
            long selectedTime = timePickerIntent.getTime();

            // "Now" uses the current clock time rather than the picker's value. Routing does not
            // start here; show() finds the change through needsRerouting.
            if (timePickerIntent.isNow() == true) {
                timeOptions = RouteSettingsFactory.getInstance().createTimeSettings(timeType, Calendar.getInstance().getTime());
            } else {
                timeOptions = RouteSettingsFactory.getInstance().createTimeSettings(timeType, new Date(selectedTime));
            }

            timeOptions.setNow(timePickerIntent.isNow());

            routePlannerView.updateTimeSelection(timeOptions);

        } else if (requestCode == 258) {
            // Changed preferences are checked when the state is shown again

        } else if (requestCode >= 272 && resultCode == SearchResultCode.NO_ERROR.getCode()) {
            // Got a waypoint, create route.
            LocationPlaceLink link = data.getParcelableExtra(SearchIntent.getPlaceLinkExtraKey());

            if (link != null) {
                pendingPlaceLink = link;
                pendingWaypointIndex = requestCode - 272;
                hasPlaceResult = true;
                return true;
            }
        }

        // Reached for time-picker, preferences and failed search results alike, so any pending
        // place choice is dropped on each of them.
        pendingPlaceLink = null;
        pendingWaypointIndex = -1;
        hasPlaceResult = false;

        return false;
    }

    @Override
    public void onSaveInstanceState(InstanceState instanceState) {
        if (m_routeStorage != null) {
            // Only the session's waypoints are saved. Computed routes are not saved and are
            // calculated again after restoration.
            instanceState.getBundle().putParcelable(ROUTE_WAYPOINTS_KEY, RoutingSession.getInstance().getWaypointData());
        }

        if (optionsViolationDialog != null) {
            // Saves the dialog's fragment tag so onRestoreInstanceState can find the same dialog
            // again.
            instanceState.getBundle().putString(ERROR_FRAGMENT_TAG_KEY, optionsViolationDialog.getTag());
        }

        super.onSaveInstanceState(instanceState);
    }

    @Override
    protected void onTimeChanged() {
        routePlannerView.showRouteResults();
    }

    /**
     * Applies a pending search result to the view, or builds the first route from the intent when
     * none exists and the chooser is shown. It then refreshes every stored result.
     */
    public void resume() {
        m_routingIntent = getDirectionsIntent();

        if (pendingPlaceLink != null) {

            RouteWaypoint waypoint = new RouteWaypoint(pendingPlaceLink);

            // Index 0 replaces the start. Any other index, including values above 1, replaces the
            // destination.
            if (pendingWaypointIndex == 0) {
                routePlannerView.setStart(waypoint);
            } else {
                routePlannerView.setDestination(waypoint);
            }

            // Runs after the view changes so the storage is rebuilt to match the new waypoint.
            updateRouteStorage();

            pendingWaypointIndex = -1;
            pendingPlaceLink = null;
        } else if (m_routeStorage == null && routePlannerView.isWaypointsChooserActive()) {
            // Create an empty route if none created yet

            if (m_routingIntent.getTransportMode() != null) {
                // Intent can have a tuned value for transport mode
                routePlannerView.setTransportMode(m_routingIntent.getTransportMode());
            }

            // Releasing even null storage stops the time provider before the new route is set up.
            releaseRouteStorage();

            // The search centre is chosen in this order: map centre, start position, destination
            // position, then the default position.
            GeoCoordinate defaultStartPosition = getDefaultPosition();
            if (m_routingIntent.getMapCenter() != null) {
                defaultStartPosition = m_routingIntent.getMapCenter();
            } else if (m_routingIntent.getStartPosition() != null) {
                defaultStartPosition = m_routingIntent.getStartPosition();
            } else if (m_routingIntent.getDestinationPosition() != null) {
                defaultStartPosition = m_routingIntent.getDestinationPosition();
            }

            RouteWaypoint location = new RouteWaypoint();
            // The start is taken, in order, from a place, a coordinate, or a non-empty search
            // query, and otherwise from the current location, which may be null.
            if (m_routingIntent.getStartPlace() != null) {
                location.coordinate = m_routingIntent.getStartPlace().getPosition();
                location.placeLink = m_routingIntent.getStartPlace();
                location.type = RouteWaypoint.Type.NORMAL_LOCATION;
            } else if (m_routingIntent.getStartPosition() != null) {
                location.coordinate = m_routingIntent.getStartPosition();
                location.type = RouteWaypoint.Type.NORMAL_LOCATION;
            } else if (m_routingIntent.getStartQuery() != null && !m_routingIntent.getStartQuery().isEmpty()) {
                searchWaypoint(location, m_routingIntent.getStartQuery(), defaultStartPosition);
            } else {
                location = createCurrentLocationWaypoint();
            }

            // The destination follows the same order but has no current-location fallback, so it
            // can stay empty.
            RouteWaypoint location2 = new RouteWaypoint();
            if (m_routingIntent.getDestinationPlace() != null) {
                location2.coordinate = m_routingIntent.getDestinationPlace().getPosition();
                location2.placeLink = m_routingIntent.getDestinationPlace();
                location2.type = RouteWaypoint.Type.NORMAL_LOCATION;
            } else if (m_routingIntent.getDestinationPosition() != null) {
                location2.coordinate = m_routingIntent.getDestinationPosition();
                location2.type = RouteWaypoint.Type.NORMAL_LOCATION;
            } else if (m_routingIntent.getDestinationQuery() != null && !m_routingIntent.getDestinationQuery().isEmpty()) {
                searchWaypoint(location2, m_routingIntent.getDestinationQuery(), defaultStartPosition);
            }

            RouteWaypointData mutableData = new RouteWaypointData(location, location2);
            m_routeStorage = new RouteStorage(mutableData);

            routePlannerView.setWaypoints(RoutingSession.getInstance().getWaypointData());
            updateUiFromModel();
        }

        if (m_routeStorage != null) {
            // Refreshes each stored result, whether it was restored or just created.
            for (RouteResult me: m_routeStorage.results) {
                me.refresh();
            }
        }
    }

    public void show() {
        Asserts.checkNotNull(m_routingIntent);

        // Recalculates when the intent asks, when a place was picked, or when preferences or time
        // changed. The flags and snapshots are cleared first so a repeated show does not
        // recalculate again.
        if (m_routingIntent.shouldRecalculate()
            || hasPlaceResult
            || needsRerouting(routingOptions, pendingTimeOptions)) {
            routingOptions = null;
            pendingTimeOptions = null;
            hasPlaceResult = false;
            m_routingIntent.setRecalculate(false);

            RouteMapOverlay markerPicker = new RouteMapOverlay(getMapCanvasView());
            // Removes the routes drawn from the current storage, if any, before routing is forced
            // with fresh options.
            markerPicker.removeRoutes(m_routeStorage != null ? m_routeStorage.results : new ArrayList<RouteResult>());

            startRouting(true);
        }
    }
}
