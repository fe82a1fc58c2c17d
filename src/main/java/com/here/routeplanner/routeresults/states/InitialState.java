/*
 * First state for a directions intent: it either shows recents at once or resolves waypoints from
 * the intent on a background task. When resolution finishes, enterRouteState decides whether to
 * show recents, start routing, or both, and selects a transport tab. setModel must be called
 * before onEnter, since onEnter and the task read m_intent. Once recents or routing has been
 * entered, m_resolveComplete makes onGuard refuse re-entry.
 */
package com.here.routeplanner.routeresults.states;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.view.View;

import androidx.annotation.NonNull;

import com.here.components.analytics.AnalyticsEvent;
import com.here.components.concurrent.AsyncTaskResult;
import com.here.components.concurrent.HereAsyncTask;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.routing.RouteWaypoint;
import com.here.components.routing.RouteWaypointData;
import com.here.components.routing.TransportMode;
import com.here.components.utils.AnalyticsEventUtils;
import com.here.experience.routeplanner.GetDirectionsIntent;
import com.here.routeplanner.routeresults.TabStorage;
import com.here.routeplanner.utils.GetDirectionsIntentResolver;
import com.here.routeplanner.utils.TransportModeUtils;
import com.here.routeplanner.widget.RouteErrorDialogFactory;
import com.here.utils.Preconditions;

public class InitialState extends SubState {

    /**
     * Result label logged for an external launch when routing cannot start.
     */
    public static final String EXTERNAL_LAUNCH_INVALID_WAYPOINTS_RESULT = "Invalid waypoint data";
    /**
     * Set when resolution hands over to recents or routing; onGuard then blocks this state from
     * being entered again.
     */
    public boolean m_resolveComplete;
    /**
     * Snapshot taken in setModel; enterRouteState later clears the flag on the intent, but this
     * field keeps the value it had at setup.
     */
    public boolean m_isRoutingStartedOnShow;

    public GetDirectionsIntent m_intent;
    /**
     * Kept so onExit can cancel it; while it is non-null, onEnter does not start a second task.
     */
    public HereAsyncTask<Void, Void, RouteWaypointData> m_resolveWaypointsTask;

    @SuppressWarnings("WeakerAccess")
    @SuppressLint("StaticFieldLeak")
    public class ResolveWaypointsTask extends HereAsyncTask<Void, Void, RouteWaypointData> {

        public ResolveWaypointsTask() {
            // Gives the task a readable name, "InitialState:ResolveWaypointsTask".
            super(InitialState.class.getSimpleName() + ":" + ResolveWaypointsTask.class.getSimpleName());
        }

        @Override
        public RouteWaypointData executeInBackground(Void... args) {
            // Runs off the main thread; it reads m_intent and creates a my-location waypoint
            // there.
            return createWaypointsFromIntent();
        }

        @Override
        public void doPostExecute(@NonNull AsyncTaskResult<RouteWaypointData> result) {
            // Hands the resolved waypoints to enterRouteState, which picks the next state.
            enterRouteState(result.result);
        }
    }

    public InitialState(@NonNull SubStateContext subStateContext) {
        super(subStateContext);
    }

    private RouteWaypointData createWaypointsFromIntent() {
        // The resolver receives the intent together with a freshly created my-location waypoint.
        RouteWaypointData routeWaypointData = new GetDirectionsIntentResolver(
                Preconditions.checkNotNull(m_intent)).resolveRouteWaypointData(
                        m_subStateContext.createMyLocationWaypoint());
        return routeWaypointData;
    }

    private void enterRecentsState() {
        // Marked before the transition so the guard already refuses a return to this state.
        m_resolveComplete = true;

        RecentsState initialState = getState(RecentsState.class);
        // Recents gets the intent so subclasses such as HomeRecentsState can read their shortcut
        // or setup data from it.
        initialState.setIntent(Preconditions.checkNotNull(m_intent));
        getStateTransitionFactory().getStateTransition(this).transition(initialState);
    }

    private void enterRouteState(@NonNull RouteWaypointData routeWaypointData) {
        m_resolveComplete = true;

        // Cleared so that a later onEnter goes straight to recents instead of resolving again.
        m_intent.setStartRoutingOnShow(false);

        // Giving a Start and Destination waypoints to the RouteResultsActivity
        // should trigger routing to start automatically
        m_subStateContext.setRouteWaypointData(routeWaypointData);
        m_subStateContext.resolveWaypointAddresses();
        // canTransition only checks; the actual transition waits until the end, after recents and
        // the tab are set.
        boolean routingStarted =
                getStateTransitionFactory().getRouteStateTransition(this).canTransition();

        if (m_intent.shouldHandleExternalLaunch()) {
            AnalyticsEventUtils.logExternalIntent(
                    m_intent,
                    AnalyticsEvent.DeepLink.TargetUseCase.ROUTEPLANNERINPALM,
                    null,
                    TransportModeUtils.getRoutePlannerTransportMode(m_intent.getTransportMode()),
                    routingStarted ? "Success" : EXTERNAL_LAUNCH_INVALID_WAYPOINTS_RESULT
            );
            m_intent.setHandleExternalIntent(false); // In case of restarting.
            // The error dialog is skipped when the failure comes from positioning being off while
            // one endpoint is the user's location.
            if (!routingStarted && !isPositioningRequired(routeWaypointData)) {
                // Show routing error dialog
                m_subStateContext.showDialogFragment(RouteErrorDialogFactory.Type.ROUTING_FAILED_FROM_EXTERNAL_INTENT);
            }
        }

        // Recents is entered unless routing can start and the intent asks to skip the landing
        // screen, so by default back from the route returns to recents.
        if (!routingStarted || !m_intent.getSkipLandingInBackstack()) {
            enterRecentsState();
        }

        setSelectedTab();

        if (routingStarted) {
            // Uses the active state as the source, since enterRecentsState may have replaced this
            // state as the active one.
            getStateTransitionFactory().getRouteStateTransition(
                    Preconditions.checkNotNull(m_subStateContext.getActiveState())
            ).transition();
        }
    }

    /**
     * True when first is null or my-location and second is a different, real place; e.g. first
     * null and second a place gives true, both my-location gives false.
     */
    private boolean isFirstWaypointMyLocation(RouteWaypoint first, RouteWaypoint second) {
        return first != second
                && (first == null || first.isMyLocation())
                && second != null && !second.isMyLocation();
    }

    private boolean isPositioningRequired(@NonNull RouteWaypointData routeWaypointData) {
        // Checks both orders, so either endpoint may be the my-location one.
        return PositioningManagerAdapter.isDisabled()
                && (isFirstWaypointMyLocation(routeWaypointData.getFirstWaypoint(), routeWaypointData.getLastWaypoint())
                    || isFirstWaypointMyLocation(routeWaypointData.getLastWaypoint(), routeWaypointData.getFirstWaypoint()));
    }

    private void setSelectedTab() {
        // Only intent modes found in DEEPLINK_TRANSPORT_MODES select a tab; any other mode leaves
        // the stored tab unchanged.
        final TransportMode transportMode = TransportModeUtils.DEEPLINK_TRANSPORT_MODES.get(m_intent.getTransportMode());
        if (transportMode != null) {
            TabStorage.setSelectedTab(transportMode);
        }
    }

    public boolean isRoutingStartedOnShow() {
        return m_isRoutingStartedOnShow;
    }

    @Override
    public void onEnter() {
        // Without auto-start, default waypoints are set and recents shown with no background work.
        if (!m_intent.isStartRoutingOnShow()) {
            m_subStateContext.setDefaultRouteWaypointData();
            enterRecentsState();
            return;
        }

        // Progress is shown and the header hidden while resolving; onExit hides the indicator
        // again.
        getContentView().getIntentResolverProgressIndicator().setVisibility(View.VISIBLE);
        m_subStateContext.setHeaderVisibility(View.GONE);

        if (m_resolveWaypointsTask == null) {
            m_resolveWaypointsTask = new ResolveWaypointsTask();
            m_resolveWaypointsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public void onExit() {
        getContentView().getIntentResolverProgressIndicator().setVisibility(View.GONE);

        if (m_resolveWaypointsTask != null) {
            // Cancels with interruption; nulling the field lets a later onEnter start a fresh
            // task.
            m_resolveWaypointsTask.cancel(true);
            m_resolveWaypointsTask = null;
        }
    }

    @Override
    public boolean onGuard() {
        return !m_resolveComplete;
    }

    @NonNull
    public InitialState setModel(@NonNull GetDirectionsIntent intent) {
        m_intent = intent;
        m_isRoutingStartedOnShow = m_intent.isStartRoutingOnShow();
        return this;
    }

}
