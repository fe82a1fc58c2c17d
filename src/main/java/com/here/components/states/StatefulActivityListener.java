package com.here.components.states;

import androidx.annotation.NonNull;

/**
 * The listener interface that can intercept state lifecycle changes. This allows implementation of
 * the Proxy pattern for the StatefulActivity.
 * <p>
 * The events defined within this interface are those that are likely to be handled within the
 * host Activity itself, instead of the Activity States.
 */
public interface StatefulActivityListener {

    /**
     * Called when the currently active state is about to change.
     *
     * @param newState The new state.
     */
    void onStateAboutToChange(@NonNull ActivityState newState);

    /**
     * Called when a state change is not continued.
     */
    void onStateChangeAborted();

    /**
     * Called when the currently active state has changed.
     *
     * @param newState The new state.
     */
    void onStateChanged(@NonNull ActivityState newState);

    /**
     * Called when the transition animation for the transitioned-from or transitioned-to
     * states ends.
     *
     * @param state The state.
     */
    void onStateTransitionAnimationFinished(@NonNull ActivityState state);

    /**
     * Called by the host Activity when backPress() is about to be handled. This allows for
     * overriding EVERY back press given to the Activity.
     *
     * @return Return {@code true} if you handled the event and want to block the default Activity
     * backPress handler, or return {@code false} to allow the default to handle the event.
     */
    boolean onAboutToBackPress();
}
