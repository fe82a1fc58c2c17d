/*
 * Moves a state to its RouteTabsState, but only when the route's waypoints are valid and that
 * state exists; the base transition then also checks the target's guard().
 */
package com.here.routeplanner.routeresults.states.transitions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.routeplanner.routeresults.states.RouteTabsState;
import com.here.routeplanner.routeresults.states.SubState;

public class RouteStateTransition extends StateTransition {

    public RouteStateTransition(@NonNull SubState from) {
        super(from);
    }

    public boolean transition() {
        return canTransition() && super.transition(selectTargetState());
    }

    @Nullable
    private SubState selectTargetState() {
        // Looked up again on each call, once by canTransition() and once by transition().
        return m_from.getState(RouteTabsState.class);
    }

    public boolean canTransition() {
        return m_from.areRouteWayPointsValid() && selectTargetState() != null;
    }

}
