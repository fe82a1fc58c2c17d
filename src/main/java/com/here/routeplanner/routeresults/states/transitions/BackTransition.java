/*
 * Goes back from a route-plan state along its getFromState chain, calling back() on each state it
 * leaves and recording the target's predecessor as history.
 */
package com.here.routeplanner.routeresults.states.transitions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.routeplanner.routeresults.states.SubState;

public class BackTransition extends StateTransition {

    public BackTransition(@NonNull SubState from) {
        super(from);
    }

    @Nullable
    @Override
    public SubState getHistoryState() {
        // History records the state that came before the target, not the state being left.
        return getTargetState().getFromState();
    }

    @Override
    public boolean onTransition() {
        /** Call back() on all intermediate states */
        for (SubState state = m_from; state != getTargetState(); state = state.getFromState()) {
            state.back();
        }

        m_from.transition(this);
        return true;
    }

    public boolean transition() {
        return transition(m_from.getFromState());
    }
}
