/*
 * Shows the routes of all active transport modes in one list, used when several modes are active
 * or walking is among them. Routes appear as each mode's result arrives, and walking routes are
 * held back while the query fragment still reports running queries. The tab is logged to analytics
 * only once routing has finished.
 */
package com.here.routeplanner.routeresults.states;

import android.view.View;

import com.google.common.collect.ImmutableList;
import com.here.components.routing.RoutingException;
import com.here.components.routing.RoutingResult;
import com.here.components.routing.TransportMode;
import com.here.routeplanner.DisplayableRoute;
import com.here.routeplanner.routeresults.RouteResultsView;
import com.here.routeplanner.routeresults.TransitRealTimeAnalytics;
import com.here.routeplanner.widget.RouteResultsTab;

import java.util.ArrayList;
import java.util.List;

/**
 * Route state for route state with multiple routes.
 */
public class ConsolidatedRouteState extends RouteState {

    public ConsolidatedRouteState(SubStateContext subStateContext) {
        super(subStateContext);
    }

    @Override
    public boolean onGuard() {
        List<TransportMode> activeTransportModes = super.getActiveTransportModes();
        // For example, {PEDESTRIAN} alone passes, {CAR} alone fails and {CAR, TAXI} passes.
        return super.onGuard() && (activeTransportModes.size() > 1 || activeTransportModes.contains(TransportMode.PEDESTRIAN));
    }

    @Override
    public void onExit() {
        // This must run before super.onExit, which drops the adapter; afterwards the getter would
        // build a new, unattached one.
        m_routeResultsView.setProgressVisibility(View.GONE, getConsolidatedRouteResultsListAdapter());
        super.onExit();
    }

    /**
     * Replaces the base handling, so transit options are not reset here and the violated-options
     * dialog flag is left as it is.
     */
    @Override
    public void onBack() {
        clearRoutes();
        cancelRouting();
    }

    @Override
    public ImmutableList<TransportMode> getTransportModes() {
        // For example, active {CAR, PEDESTRIAN} gives {CAR} while queries are running and both
        // modes afterwards.
        List<TransportMode> supportedModes = new ArrayList<>(super.getActiveTransportModes());
        // If routing is in progress, remove walking route and show other routes
        if (isRoutingInProgress()) {
            supportedModes.remove(TransportMode.PEDESTRIAN);
        }
        return ImmutableList.copyOf(supportedModes);
    }

    protected List<DisplayableRoute> getRoutes() {
        return m_subStateContext.getAllBestRoutes(getTransportModes());
    }

    @Override
    RouteResultsView getRouteResultsView() {
        return getContentView().getRouteResultsTabView().getRouteResultsView(RouteResultsTab.CONSOLIDATED);
    }

    @Override
    protected void onRoutingResult(TransportMode type, List<RoutingResult> results) {
        showRoutes();
    }

    /**
     * Failures are still recorded by the base class; the error view appears only if no routes
     * exist when routing ends.
     */
    protected void onRoutingFailed(TransportMode transportMode, RoutingException error) {}

    @Override
    protected void onRoutesShown() {
        // The flag is false only after routingFinished, so partial results are not logged.
        if(!m_isRoutingInProgress) {
            TransitRealTimeAnalytics.logConsolidatedTab(getRoutes());
        }
    }
}
