package com.here.components.states;

import androidx.annotation.NonNull;

/**
 * No-op adapter, so listeners override only the callbacks they need.
 */
public class SimpleStatefulActivityListener implements StatefulActivityListener {

    @Override
    public void onStateAboutToChange(@NonNull final ActivityState newState) {
        // Empty default implementation
    }

    @Override
    public void onStateChangeAborted() {
        // Empty default implementation
    }

    @Override
    public void onStateChanged(@NonNull final ActivityState newState) {
        // Empty default implementation
    }

    @Override
    public void onStateTransitionAnimationFinished(@NonNull final ActivityState state) {
        // Empty default implementation
    }

    /**
     * Called by the host Activity when backPress() is about to be handled. This allows for child
     * components to override EVERY back press given to the Activity.
     *
     * @return Return true if you handled the event and want to block the onBackPressed() from
     * being called or performed, or return false to allow the Activity to handle the event.
     */
    @Override
    public boolean onAboutToBackPress() {
        // Returning false never blocks a back press and leaves it to the Activity.
        return false;
    }
}
