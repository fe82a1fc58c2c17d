/*
 * Drives a route results tab: each subclass names its transport modes and results view, and this
 * base class runs routing, shows routes, errors and hints, and logs analytics. onEnter calls
 * requestRoutes, which either starts one request for all active modes through the query fragment
 * or redraws routes and errors already stored in the sub state context. Listener callbacks feed
 * each mode's result into routingResult or routingFailed, and routingFinished then shows routes or
 * errors. The list adapter is created lazily and dropped on exit, and m_isRoutingInProgress tracks
 * the request this instance started.
 */
package com.here.routeplanner.routeresults.states;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.common.collect.ImmutableList;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.routeplanner.R;
import com.here.components.routing.MultiRouter;
import com.here.components.routing.Route;
import com.here.components.routing.RouteOptions;
import com.here.components.routing.RouteRequest;
import com.here.components.routing.RouteWaypointData;
import com.here.components.routing.RoutingException;
import com.here.components.routing.RoutingResult;
import com.here.components.routing.TransitRouteError;
import com.here.components.routing.TransportMode;
import com.here.components.utils.ViewUtils;
import com.here.components.widget.DeviceOfflineDialogBuilder;
import com.here.routeplanner.DisplayableRoute;
import com.here.routeplanner.RouteAnalyticsUtils;
import com.here.routeplanner.RoutePlannerAnalytics;
import com.here.routeplanner.RouteRequestFactory;
import com.here.routeplanner.planner.MultiRouteQueryFragment;
import com.here.routeplanner.routeresults.ConsolidatedRouteListItemAdapter;
import com.here.routeplanner.routeresults.RouteResultsView;
import com.here.routeplanner.routeresults.RoutingHintView;
import com.here.routeplanner.routeresults.RoutingHintView.HintType;
import com.here.routeplanner.widget.RouteErrorDialogFactory;
import com.here.routeplanner.widget.RouteResultsTabsView;
import com.here.routeplanner.widget.RoutingErrorActionListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Base class for route results state controllers.
 */
public abstract class RouteState extends SubState {
    /**
     * Always reach this through getConsolidatedRouteResultsListAdapter, because onExit sets it to
     * null.
     */
    protected ConsolidatedRouteListItemAdapter m_adapter;
    /**
     * Fixed in the constructor, while getRouteResultsView() is called again in onEnter and onExit.
     */
    protected RouteResultsView m_routeResultsView;
    /**
     * Set by startRouting and cleared by cancelRouting and routingFinished. This can differ from
     * isRoutingInProgress(), which asks the query fragment instead.
     */
    protected boolean m_isRoutingInProgress;
    private boolean m_isRoutesRequested;
    private SimpleWaypointChooserListener m_waypointChooserListener;
    /**
     * Set when a calculation is logged as started and reset to null when it is logged as finished.
     */
    private Date m_routingStartTime;
    /**
     * Set by onTabTransition and cleared at the end of onEnter, so it only affects the next entry.
     */
    private boolean m_tabTransition;

    /**
     * A null item is ignored; otherwise swiping is suspended and the overview state receives the
     * selected route before the transition.
     */
    final AdapterView.OnItemClickListener m_onItemClickListener
            = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(final AdapterView<?> view,
                                final View clickedView,
                                final int position,
                                final long id) {
            getContentView().getRouteResultsTabView().suspendSwipe();
            final Adapter adapter = view.getAdapter();
            final DisplayableRoute selectedRoute = (DisplayableRoute) adapter.getItem(position);
            if (selectedRoute != null) {
                RouteOverviewState stateOverview = getState(RouteOverviewState.class);
                stateOverview.setModel(selectedRoute.getRoute());
                getStateTransitionFactory().getStateTransition(RouteState.this)
                        .transition(stateOverview);
            }
        }
    };

    /**
     * Passes each mode's result, taking the mode from the result's options, to the private
     * handlers. Cancellations are ignored, and the end of all queries triggers routingFinished.
     */
    final MultiRouter.Listener m_routingListener = new MultiRouter.Listener() {
        @Override
        public void onRoutingResult(final MultiRouter.Result result) {
            routingResult(result.getOptions().getTransportMode(), result.getRoutes());
        }

        @Override
        public void onRoutingFailed(final MultiRouter.Result result) {
            routingFailed(result.getOptions().getTransportMode(), result.getError());
        }

        @Override
        public void onRoutingCancelled(final RouteOptions routeOptions) {
        }

        @Override
        public void onRoutingEnded() {
            routingFinished();
        }
    };

    /**
     * Actions offered by the error view; onEnter attaches this listener and onExit detaches it.
     */
    final RoutingErrorActionListener m_errorActionListener = new RoutingErrorActionListener() {
        @Override
        public void onRetryRequested() {
            recalculateRoutes();
        }

        @Override
        public void onRetryOnlineRequested() {
            // Allow online connection in the persistent values before retrying
            GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.setAsync(true);
            m_subStateContext.resolveWaypointAddresses();
            recalculateRoutes();
        }

        // Leaves the results for the route planner settings state.
        @Override
        public void onEditRouteSettingsRequested() {
            getStateTransitionFactory().getStateTransition(RouteState.this)
                    .transition(getState(RoutePlannerSettingsState.class));
        }

        @Override
        public void onEditDeviceOfflineSettingsRequested() {
            DeviceOfflineDialogBuilder.startSettings(getActivity());
        }

        @Override
        public void onCancelled() {
        }
    };

    /**
     * Any subclass override of getRouteResultsView runs here, before the subclass's own field
     * initializers, so it may only use what SubState already provides.
     */
    protected RouteState(SubStateContext subStateContext) {
        super(subStateContext);
        this.m_routeResultsView = getRouteResultsView();
    }

    protected ConsolidatedRouteListItemAdapter getConsolidatedRouteResultsListAdapter() {
        if (m_adapter == null) {
            m_adapter = new ConsolidatedRouteListItemAdapter(getActivity());
        }
        return m_adapter;
    }

    /**
     * Counts routes for any given modes, not only this state's.
     */
    public int getRouteCount(List<TransportMode> transportModes) {
        return m_subStateContext.getRouteCount(transportModes);
    }

    /**
     * Returns stored routes for this state's modes; ConsolidatedRouteState overrides it to take
     * best routes.
     */
    protected List<DisplayableRoute> getRoutes() {
        return m_subStateContext.getRoutes(getTransportModes());
    }

    protected final boolean isRoutingInProgress() {
        MultiRouteQueryFragment existingRouteQueryFragment = getExistingRouteQueryFragment();
        // With no fragment found for the activity, routing counts as not in progress.
        return existingRouteQueryFragment != null && existingRouteQueryFragment.areRouteQueriesOngoing();
    }

    protected MultiRouteQueryFragment getExistingRouteQueryFragment() {
        return MultiRouteQueryFragment.getFragment(getActivity());
    }

    protected final boolean isRoutesRequested() {
        return m_isRoutesRequested;
    }

    /**
     * Called after a routing request has been started.
     */
    protected void onRoutingStarted() {
    }

    /**
     * Clearing the routes also hides the progress, so progress is made visible afterwards. Errors
     * are cleared after showHint, and the request covers every active mode, not only this tab's,
     * so one request serves all tabs.
     */
    private void startRouting(RouteWaypointData routeWaypointData) {
        clearRoutes();
        hideErrorView();
        m_routeResultsView.setProgressVisibility(View.VISIBLE, getConsolidatedRouteResultsListAdapter());
        showHint();

        cancelRouting();
        resetRoutingOptions();
        m_subStateContext.clearErrors();

        RouteRequest request = RouteRequestFactory.createRouteRequest(routeWaypointData,
                getActiveTransportModes(),
                areAppAndDeviceOnline());
        m_subStateContext.getRouteQueryFragment().calculateRouteAsync(request, m_routingListener);

        // Lets a new violation open the options-violated dialog again.
        m_subStateContext.setIsViolatedOptionsDialogShown(false);

        m_isRoutingInProgress = true;
        logStartRouteCalculationEvent();
        onRoutingStarted();
    }

    /**
     * Does nothing unless this instance started a request that has not finished; queries the
     * fragment runs otherwise are left alone.
     */
    protected final void cancelRouting() {
        if (m_isRoutingInProgress) {
            m_subStateContext.getRouteQueryFragment().cancelOngoingRouteRequests();
            m_isRoutingInProgress = false;
        }
    }

    protected void onRoutingResult(TransportMode type, List<RoutingResult> results) {
    }

    // Wrapper that handles some generic initial handling of routing results.
    private void routingResult(TransportMode type, final List<RoutingResult> results) {
        List<Route> routes = new ArrayList<>();
        for (RoutingResult result : results) {
            routes.add(result.getRoute());
        }

        m_subStateContext.addRoutes(routes);
        if (routes.isEmpty()) {
            routingFailed(type, new RoutingException(TransitRouteError.NO_ROUTE_FOUND));
        } else {
            onRoutingResult(type, results);
        }
    }

    protected void onRoutingFailed(TransportMode transportMode, RoutingException error) {
    }

    /**
     * The error is recorded first, so the hook and a later showErrorsOnView can see it.
     */
    private void routingFailed(final TransportMode transportMode, final RoutingException error) {
        m_subStateContext.addErrorForTransportMode(transportMode, error);
        onRoutingFailed(transportMode, error);
    }

    protected void onRoutingFinished() {
    }

    /**
     * The flag is cleared before the hook and showRoutes, so onRoutesShown sees routing as
     * finished. With no routes for this state's modes, the error view is shown instead. The
     * calculation is logged in both cases.
     */
    private void routingFinished() {
        m_isRoutingInProgress = false;
        onRoutingFinished();
        m_routeResultsView.setProgressVisibility(View.GONE, getConsolidatedRouteResultsListAdapter());

        if (getRoutes().size() > 0) {
            showHint();
            clearErrors();
            showRoutes();
        } else {
            showErrorsOnView();
        }
        logRouteCalculatedEvent();
    }

    /**
     * The view receives every stored error together with this state's modes.
     */
    private void showErrorsOnView() {
        clearAdapter();
        m_routeResultsView.setProgressVisibility(View.GONE, getConsolidatedRouteResultsListAdapter());
        showErrorView();
        m_routeResultsView.getErrorView()
                .setErrors(m_subStateContext.getErrors(), getTransportModes());
    }

    protected void logStartRouteCalculationEvent() {
        m_routingStartTime = new Date();

        List<TransportMode> activeTransportModes = getActiveTransportModes();

        RouteAnalyticsUtils.logStartRouteCalculationEvent(m_subStateContext.getContext(),
                RouteAnalyticsUtils.getRoutesCalculatedTrigger(
                        m_subStateContext.getStateIntent(), this),
                activeTransportModes.toArray(new TransportMode[activeTransportModes.size()]));
    }

    protected final void logRouteCalculatedEvent() {
        long durationInMsec;
        // With no recorded start the duration is -1; a finish logged 2300 ms after the start gives
        // 2300. The start is reset, so a second call without a new start logs -1.
        if (null == m_routingStartTime) {
            durationInMsec = -1;
        } else {
            durationInMsec = new Date().getTime() - m_routingStartTime.getTime();
        }

        m_routingStartTime = null;

        // Network availability is inferred from the hint type, so subclasses with a fixed hint
        // always report true.
        boolean hasNetworkConn = HintType.NO_CONNECTIVITY != getHintType();

        // Routes of every transport mode are logged, not only this state's.
        RouteAnalyticsUtils.logRouteCalculatedEventInPalm(m_subStateContext.getContext(),
                getRouteWaypointData(),
                m_subStateContext.getRoutes(ImmutableList.copyOf(TransportMode.values())),
                RouteAnalyticsUtils.getTimeFilter(m_subStateContext.getTransitOptions().getOptions()),
                durationInMsec,
                RouteAnalyticsUtils.getRoutesCalculatedTrigger(
                        m_subStateContext.getStateIntent(), this),
                hasNetworkConn);
    }

    @Override
    public final void onTimeChanged() {
        m_routeResultsView.onTimeChanged();
    }

    /**
     * Must be called before the state is entered, because onEnter clears the flag when it ends.
     */
    public final void onTabTransition() {
        this.m_tabTransition = true;
    }

    @Override
    public void onEnter() {
        RoutePlannerAnalytics.logRouteResultsScreenLoaded();
        RouteResultsTabsView routeResultsTabView = getContentView().getRouteResultsTabView();
        routeResultsTabView.allowSwipe();
        ViewUtils.updateViewVisibility(routeResultsTabView, View.VISIBLE);
        routeResultsTabView.showTabs(this);
        showHint();

        getRouteResultsView().getErrorView().setListener(m_errorActionListener);
        m_routeResultsView.setOnItemClickListener(m_onItemClickListener);
        m_routeResultsView.setVisibility(View.VISIBLE);
        m_routeResultsView.setActiveAdapter(getConsolidatedRouteResultsListAdapter());
        m_subStateContext.setHeaderVisibility(View.GONE);

        requestRoutes();
        m_tabTransition = false;
    }

    @Override
    public void onExit() {
        m_routeResultsView.setOnItemClickListener(null);
        hideHint();
        getRouteResultsView().getErrorView().setListener(null);
        m_routeResultsView.setVisibility(View.GONE);
        m_routeResultsView.setActiveAdapter(null);
        m_adapter = null;
    }

    @Override
    public void onBack() {
        if (m_isRoutesRequested) {
            m_isRoutesRequested = false;
            clearRoutes();
        }

        // Changed transit options are marked for reset, which startRouting applies on the next
        // request.
        if (haveTransitOptionsChanged()) {
            m_subStateContext.getTransitOptions().setResetOptions();
        }
        m_subStateContext.setIsViolatedOptionsDialogShown(false);
    }

    public SimpleWaypointChooserListener getWaypointChooserListener() {
        // Created once; any change of waypoints cancels the request and routes again.
        if (m_waypointChooserListener == null) {
            m_waypointChooserListener = new SimpleWaypointChooserListener(m_subStateContext) {
                @Override
                public void onWaypointsChanged() {
                    recalculateRoutes();
                }
            };
        }

        return m_waypointChooserListener;
    }

    protected HintType getHintType() {
        // Options violations come first, then NO_CONNECTIVITY when app and device are online but
        // any stored error, of any mode, is NO_NETWORK_CONNECTION; otherwise SubState chooses.
        return userPreferencesViolated(getRoutes()) ?
                HintType.OPTIONS_VIOLATED
                :
                (areAppAndDeviceOnline() && hasTransitError(m_subStateContext.getErrors()))
                        ? HintType.NO_CONNECTIVITY
                        : determineHintType();
    }

    /**
     * Returns true at the first violating route, and false for an empty collection.
     */
    private static boolean userPreferencesViolated(Collection<DisplayableRoute> routes) {
        for (DisplayableRoute route : routes) {
            if (route.areUserPreferencesViolated()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns false for an empty list.
     */
    private static boolean hasTransitError(List<RoutingException> errors) {
        for (RoutingException error : errors) {
            if (error.getTransitRouteError() ==
                    TransitRouteError.NO_NETWORK_CONNECTION) {
                return true;
            }
        }

        return false;
    }

    abstract RouteResultsView getRouteResultsView();

    /**
     * True only when every mode of this state has an error; an empty mode list also gives true.
     * With CAR and TAXI and an error only for TAXI, the result is false.
     */
    protected boolean hasErrors() {
        for (TransportMode transportMode : getTransportModes()) {
            RoutingException e = m_subStateContext.getErrorForTransportMode(transportMode);
            if (e == null) {
                return false;
            }
        }
        return true;
    }

    protected final boolean hasRoutes() {
        return getRoutes().size() > 0;
    }

    protected void onRoutesShown() {
    }

    /**
     * Hides errors, fills the adapter from getRoutes, then calls the hook.
     */
    protected final void showRoutes() {
        hideErrorView();
        setRoutes(getRoutes());
        onRoutesShown();
    }

    protected final void clearRoutes() {
        // Empties both the list and the routes stored in the sub state context, which getRoutes
        // reads.
        clearAdapter();
        m_subStateContext.clearRoutes();
    }

    /**
     * Also hides progress, so callers that need it must show it again afterwards.
     */
    private void clearAdapter() {
        getConsolidatedRouteResultsListAdapter().clearRoutes();
        m_routeResultsView.setProgressVisibility(View.GONE,
                getConsolidatedRouteResultsListAdapter());
    }

    /**
     * Errors are cleared only when all of this state's modes have one; errors for only some modes
     * are kept.
     */
    private void clearErrors() {
        if (hasErrors()) {
            for (TransportMode transportMode : getTransportModes()) {
                m_subStateContext.clearErrorsForTransportMode(transportMode);
            }
        }
    }

    /**
     * Used for retries and waypoint changes; startRouting repeats these steps.
     */
    private void recalculateRoutes() {
        cancelRouting();
        clearRoutes();
        m_routeResultsView.setProgressVisibility(View.VISIBLE, getConsolidatedRouteResultsListAdapter());
        startRouting(getRouteWaypointData());
    }

    private void requestRoutes() {
        RouteWaypointData currentRouteWaypointData = getRouteWaypointData();

        // Restore the progress indicator if routing is still ongoing
        if (isRoutingInProgress()) {
            m_routeResultsView.setProgressVisibility(View.VISIBLE, getConsolidatedRouteResultsListAdapter());
        }

        startRouteCalculationIfNeeded(currentRouteWaypointData);
    }

    /**
     * Registers the listener first, so queries already running report here. Routing starts when
     * this is not a tab switch from another RouteState and there are no routes, or when it is such
     * a switch and transit options changed. Otherwise errors are shown if every mode failed, or
     * stored routes are redrawn unless queries are still running. For example, switching from
     * DriveRouteState with stored routes and unchanged options starts no request.
     */
    private void startRouteCalculationIfNeeded(RouteWaypointData routeWaypointData) {
        m_subStateContext.getRouteQueryFragment().setRoutingListener(m_routingListener);

        if (!(isComingFromRouteStateWithTabTransition()) && !hasRoutes()) {
            startRouting(routeWaypointData);
        } else if (isComingFromRouteStateWithTabTransition() && haveTransitOptionsChanged()) {
            m_subStateContext.getTransitOptions().setResetOptions();
            startRouting(routeWaypointData);
        } else if (hasErrors()) {
            showErrorsOnView();
        } else {
            hideErrorView();

            if (!isRoutingInProgress()) {
                clearAdapter();
                showRoutes();
            }
        }
    }

    private boolean isComingFromRouteStateWithTabTransition() {
        // Both a pending tab transition and a previous state that is a RouteState are required.
        return this.m_tabTransition && m_from instanceof RouteState;
    }

    private boolean haveTransitOptionsChanged() {
        // True when options are set and not marked as leaving now.
        return m_subStateContext.getTransitOptions().getOptions() != null && !m_subStateContext.getTransitOptions().isLeavingNow();
    }

    public abstract ImmutableList<TransportMode> getTransportModes();

    private void hideErrorView() {
        ViewUtils.updateViewVisibility(m_routeResultsView.getErrorView(), View.GONE);
    }

    private void showErrorView() {
        ViewUtils.updateViewVisibility(m_routeResultsView.getErrorView(), View.VISIBLE);
    }

    private RouteWaypointData getRouteWaypointData() {
        return m_subStateContext.getRouteWaypointData();
    }

    protected void setRoutes(List<DisplayableRoute> routes) {
        getConsolidatedRouteResultsListAdapter().setRoutes(routes);
        // The progress subtitle is hidden only when there is at least one route and the state is
        // active.
        if (routes.size() > 0 && isActive()) {
            m_routeResultsView.setProgressSubtitleVisibility(View.GONE);
        }
    }

    private void resetRoutingOptions() {
        // Resets options and shows a toast only when a reset was requested, for example from
        // onBack or a tab switch.
        if (m_subStateContext.getTransitOptions().getResetOptions()) {
            m_subStateContext.getTransitOptions().resetOptions();
            Toast.makeText(m_subStateContext.getContext(), R.string.rp_consolidatedroutes_departingnow_toast,
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void showViolatedOptionsFragment() {
        // Opens the dialog at most once until startRouting or onBack clear the flag.
        if (!m_subStateContext.isViolatedOptionsDialogShown()) {
            m_subStateContext.setIsViolatedOptionsDialogShown(true);
            m_subStateContext.showDialogFragment(RouteErrorDialogFactory.Type.OPTIONS_VIOLATED);
        }
    }

    RoutingHintView getRoutingHintView() {
        return getRouteResultsView().getRoutingHintView();
    }

    protected void showHint() {
        // Computed from the current routes and errors, so calling this again after they change
        // updates the hint.
        HintType hintType = getHintType();
        if (hintType == HintType.OPTIONS_VIOLATED) {
            showViolatedOptionsFragment();
        }
        getRoutingHintView().showHint(hintType);
    }

    private void hideHint() {
        // NONE is the hint used for clearing.
        getRoutingHintView().showHint(HintType.NONE);
    }
}
