/*
 * Pedestrian tab of the route results: it accepts the state only when walking is an active mode,
 * and it shows the WALK results view with the base route-state behavior.
 */
package com.here.routeplanner.routeresults.states;

import com.google.common.collect.ImmutableList;
import com.here.components.routing.TransportMode;
import com.here.routeplanner.routeresults.RouteResultsView;
import com.here.routeplanner.widget.RouteResultsTab;

import java.util.List;

/**
 * Pedestrian route state.
 */
public class WalkRouteState extends RouteState {

    public WalkRouteState(SubStateContext subStateContext) {
        super(subStateContext);
    }

    @Override
    public boolean onGuard() {
        List<TransportMode> activeModes = getActiveTransportModes();
        return super.onGuard() &&
                activeModes.contains(TransportMode.PEDESTRIAN);
    }

    @Override
    public ImmutableList<TransportMode> getTransportModes() {
        return ImmutableList.of(
                TransportMode.PEDESTRIAN
        );
    }

    @Override
    RouteResultsView getRouteResultsView() {
        return getContentView()
                .getRouteResultsTabView()
                .getRouteResultsView(RouteResultsTab.WALK);
    }
}
