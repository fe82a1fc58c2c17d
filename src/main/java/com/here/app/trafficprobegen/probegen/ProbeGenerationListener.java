package com.here.app.trafficprobegen.probegen;

import androidx.annotation.NonNull;

/**
 * This interface defines methods used by listeners to respond to ProbeGenerationManager events.
 */
public interface ProbeGenerationListener { // NOPMD

    /**
     * Notifies listener that ProbeGenerationManager transitioned to a new state
     * @param state new state
     */
    void probeGenStateChanged(final @NonNull ProbeGenerationManager.ManagerState state);

    /**
     * Notifies listener result of last probe generation update
     * @param response result of last probe generation update
     */
    void probeGenResponded(final @NonNull ProbeGenerationManager.ManagerResponse response);
}
