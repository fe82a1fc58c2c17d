/*
 * Shows the car-share tab of the route results. It is entered only when car share is an active
 * mode, and it limits routes, errors and the results view to that mode while keeping the base hint
 * logic.
 */
package com.here.routeplanner.routeresults.states;

import com.google.common.collect.ImmutableList;
import com.here.components.routing.TransportMode;
import com.here.routeplanner.routeresults.RouteResultsView;
import com.here.routeplanner.widget.RouteResultsTab;

import java.util.List;

/**
 * Route results state controller for car share mode.
 */
public class CarShareRouteState extends RouteState {
    public CarShareRouteState(final SubStateContext subStateContext) {
        super(subStateContext);
    }

    @Override
    public boolean onGuard() {
        List<TransportMode> activeTransportModes = super.getActiveTransportModes();
        // The base guard must also pass. Car share may be one of several active modes.
        return super.onGuard() && activeTransportModes.contains(TransportMode.CAR_SHARE);
    }

    @Override
    public ImmutableList<TransportMode> getTransportModes() {
        return ImmutableList.of(TransportMode.CAR_SHARE);
    }

    @Override
    RouteResultsView getRouteResultsView() {
        return getContentView().getRouteResultsTabView().getRouteResultsView(RouteResultsTab.CAR_SHARE);
    }
}
