/*
 * Shows the driving tab of the route results. It is entered only when car is an active mode, and
 * it limits routes, errors and the results view to car while keeping the base hint logic.
 */
package com.here.routeplanner.routeresults.states;

import com.google.common.collect.ImmutableList;
import com.here.components.routing.TransportMode;
import com.here.routeplanner.routeresults.RouteResultsView;
import com.here.routeplanner.widget.RouteResultsTab;

import java.util.List;

/**
 * Route state for driving routes.
 */
public class DriveRouteState extends RouteState {

    public DriveRouteState(SubStateContext subStateContext) {
        super(subStateContext);
    }

    @Override
    public boolean onGuard() {
        List<TransportMode> activeTransportModes = super.getActiveTransportModes();
        // The base guard must also pass. Car may be one of several active modes.
        return super.onGuard() && activeTransportModes.contains(TransportMode.CAR);
    }

    @Override
    public ImmutableList<TransportMode> getTransportModes() {
        return ImmutableList.of(TransportMode.CAR);
    }

    @Override
    RouteResultsView getRouteResultsView() {
        return getContentView().getRouteResultsTabView().getRouteResultsView(RouteResultsTab.DRIVE);
    }
}
