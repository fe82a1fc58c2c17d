package com.here.routeplanner.routeresults.states.transitions;

import androidx.annotation.NonNull;

import com.here.routeplanner.routeresults.states.SubState;

/**
 * Each method returns a new transition bound to from. A transition records its target, so one is
 * made per move.
 */
public class StateTransitionFactory {

    @NonNull
    public StateTransition getStateTransition(@NonNull SubState from) {
        return new StateTransition(from);
    }

    /** Gets the transition to go to the route tabs state */
    @NonNull
    public RouteStateTransition getRouteStateTransition(@NonNull SubState from) {
        return new RouteStateTransition(from);
    }

    /** Gets the transition to go back to the recents tab */
    @NonNull
    public RouteTabBackTransition getRouteTabBackTransition(@NonNull SubState from) {
        return new RouteTabBackTransition(from);
    }

    /** Gets the transition to go back to the previous state in route plan history */
    @NonNull
    public BackTransition getBackTransition(@NonNull SubState from) {
        return new BackTransition(from);
    }

}
