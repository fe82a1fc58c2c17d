/*
 * Goes from a route tab state to a given RecentsState, calling back() on the current state before
 * handing it this transition; history keeps the state being left, as in the base class.
 */
package com.here.routeplanner.routeresults.states.transitions;

import androidx.annotation.NonNull;

import com.here.routeplanner.routeresults.states.RecentsState;
import com.here.routeplanner.routeresults.states.SubState;

public class RouteTabBackTransition extends StateTransition {

    public RouteTabBackTransition(@NonNull SubState from) {
        super(from);
    }

    @Override
    public boolean onTransition() {
        m_from.back();
        m_from.transition(this);
        return true;
    }

    public boolean transition(RecentsState targetState) {
        return super.transition(targetState);
    }

}
