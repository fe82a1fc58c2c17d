package com.here.components.states;

/**
 * This exception is thrown if no state to instantiate was found for a given StateIntent or
 * state class.
 */
public class StateNotFoundException extends RuntimeException {
    public static final long serialVersionUID = -7096264841849559627L;

    /**
     * String concatenation prints a null intent as "null" instead of throwing.
     */
    public StateNotFoundException(final StateIntent stateIntent) {
        super("State not found for StateIntent " + stateIntent);
    }

    /**
     * String concatenation prints a null class as "null".
     */
    public StateNotFoundException(Class<? extends ActivityState> activityStateClass) {
        super("State not found for class " + activityStateClass);
    }
}
