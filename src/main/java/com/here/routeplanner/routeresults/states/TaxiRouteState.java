/*
 * Shows the taxi tab of the route results. It is entered only when taxi is an active mode, and it
 * limits routes, errors and the results view to taxi while keeping the base hint logic.
 */
package com.here.routeplanner.routeresults.states;

import com.google.common.collect.ImmutableList;
import com.here.components.routing.TransportMode;
import com.here.routeplanner.routeresults.RouteResultsView;
import com.here.routeplanner.widget.RouteResultsTab;

import java.util.List;

/**
 * Route results state controller for taxi mode.
 */
public class TaxiRouteState extends RouteState {
    public TaxiRouteState(final SubStateContext subStateContext) {
        super(subStateContext);
    }

    @Override
    public boolean onGuard() {
        List<TransportMode> activeTransportModes = super.getActiveTransportModes();
        // The base guard must also pass. Taxi may be one of several active modes.
        return super.onGuard() && activeTransportModes.contains(TransportMode.TAXI);
    }

    @Override
    public ImmutableList<TransportMode> getTransportModes() {
        return ImmutableList.of(TransportMode.TAXI);
    }

    @Override
    RouteResultsView getRouteResultsView() {
        return getContentView().getRouteResultsTabView().getRouteResultsView(RouteResultsTab.TAXI);
    }
}
