/*
 * Base transition between route-plan states: transition(target) stores the target, checks that it
 * is non-null and passes its guard(), then lets the source state apply the move through
 * onTransition(). Subclasses change how the target is chosen, what runs on the way and what
 * history keeps.
 */
package com.here.routeplanner.routeresults.states.transitions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.routeplanner.routeresults.states.SubState;
import com.here.utils.Preconditions;

public class StateTransition {

    @NonNull
    public final SubState m_from;
    @Nullable
    public SubState m_to;

    public StateTransition(@NonNull SubState from) {
        m_from = from;
    }

    public boolean transition(SubState targetState) {
        m_to = targetState;
        // Short-circuits, so onTransition() runs only when canTransition() holds, yet m_to is
        // stored even when the check fails.
        return canTransition(m_to) && onTransition();
    }

    /** Checks if the transition can be taken */
    public boolean canTransition(SubState targetState) {
        return targetState != null && targetState.guard();
    }

    public boolean onTransition() {
        m_from.transition(this);
        return true;
    }

    /** Returns the state that should be remembered in history when transition is taken */
    @Nullable
    public SubState getHistoryState() {
        return m_from;
    }

    @NonNull
    public SubState getTargetState() {
        // Only meaningful after transition(...) has stored a target in m_to.
        return Preconditions.checkNotNull(m_to);
    }

}
