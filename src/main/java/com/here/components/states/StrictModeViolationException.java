/*
 * Defines the runtime exception for strict-mode violations, plus static factories that build one
 * message per kind: wrong created-state type, duplicate single-instance state, duplicate matcher
 * on registration, multiple resolved targets, recursion, and XML fragment use. The factories
 * return the exception rather than throw it, so callers write throw with the result, as StateStack
 * does for single instances.
 */
package com.here.components.states;

import androidx.annotation.NonNull;

/**
 * This Exception is thrown if the StatefulActivity state/intent handling was done in an unexpected
 * way. Note: only in use if {@link StrictModeFlags} was used when calling {@link StatefulActivity#enableStrictMode(int)}.
 */
public class StrictModeViolationException extends RuntimeException {
    public static final long serialVersionUID = 5154985452447586218L;

    public StrictModeViolationException(final String message) {
        super(message);
    }

    @NonNull
    public static StrictModeViolationException newCreateStateException(final ActivityState receivedInstance,
                                                                       final Class<? extends ActivityState> expectedClass) {
        return new StrictModeViolationException("StrictMode: createState violation. State "
                + receivedInstance + " must be instance of " + expectedClass);
    }

    @NonNull
    public static StrictModeViolationException newSingleInstanceException(final StateIntent stateIntent) {
        // stateIntent may be null, because StateStack passes null when the violation is found
        // while adding a class to the single-instance list; string concatenation then prints
        // "null".
        return new StrictModeViolationException("StrictMode: single instance violation. Did you forget "
                + "StateIntent.FLAG_STATE_CLEAR_TOP? Intent= " + stateIntent);
    }

    @NonNull
    public static StrictModeViolationException newSingleStateRegisterException(
            final Class<? extends ActivityState> existingStateClass, Class<? extends ActivityState> newStateClass) {
        return new StrictModeViolationException("Cannot add " + newStateClass
                + ", there is already a class with identical matcher: " + existingStateClass);
    }

    @NonNull
    public static StrictModeViolationException newSingleTargetException(
            final Class<? extends ActivityState> matchedStateClass,
            final Class<? extends ActivityState> nextStateClass) {
        // Names the first matched class and the next conflicting class found for the same intent.
        return new StrictModeViolationException("Multiple matches found: " + matchedStateClass
                + ", next one: " + nextStateClass);
    }

    @NonNull
    public static StrictModeViolationException newNoRecursionException(StateEntry newEntry) {
        // Concatenation uses StateEntry's toString, which StateEntry does not override, so the
        // message shows the default class-name-and-hash form.
        return new StrictModeViolationException("Recursion detected while in doChangeState(). New entry: " + newEntry);
    }

    @NonNull
    public static StrictModeViolationException newXmlFragmentException(ActivityState targetState) {
        return new StrictModeViolationException("States are not allowed to use <fragment> tag in registerView() layouts "
                + "unless they have been registered as a singleInstanceState AND they are retained. "
                + "Violating state instance: " + targetState);
    }
}
