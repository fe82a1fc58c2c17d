/*
 * Shows the bicycle tab of the route results. It is entered only when bicycle is an active
 * transport mode, lists only bicycle routes and always shows the bicycle disclaimer hint.
 */
package com.here.routeplanner.routeresults.states;

import com.google.common.collect.ImmutableList;
import com.here.components.routing.TransportMode;
import com.here.routeplanner.routeresults.RouteResultsView;
import com.here.routeplanner.routeresults.RoutingHintView;
import com.here.routeplanner.widget.RouteResultsTab;

import java.util.List;

/**
 * Route results state controller for bicycle mode.
 */
public class BicycleRouteState extends RouteState {
    public BicycleRouteState(final SubStateContext subStateContext) {
        super(subStateContext);
    }

    @Override
    public boolean onGuard() {
        List<TransportMode> activeTransportModes = super.getActiveTransportModes();
        // The base guard must also pass. Bicycle may be one of several active modes.
        return super.onGuard() && activeTransportModes.contains(TransportMode.BICYCLE);
    }

    @Override
    public ImmutableList<TransportMode> getTransportModes() {
        return ImmutableList.of(TransportMode.BICYCLE);
    }

    @Override
    RouteResultsView getRouteResultsView() {
        return getContentView().getRouteResultsTabView().getRouteResultsView(RouteResultsTab.BICYCLE);
    }

    /**
     * This fixed hint replaces the base choice, so this tab never opens the options-violated
     * dialog or shows the no-connectivity hint, and its route-calculated analytics always report a
     * network connection.
     */
    @Override
    protected RoutingHintView.HintType getHintType() {
        return RoutingHintView.HintType.BICYCLE_DISCLAIMER;
    }
}
