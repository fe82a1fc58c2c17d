package com.here.app.btprobegen.probegen;

import com.here.app.btprobegen.probegen.ProbeGenerationManager.ManagerResponse;
import com.here.app.btprobegen.probegen.ProbeGenerationManager.ManagerState;

/**
 * Receives ProbeGenerationManager's responses to refused calls and faults, plus every state
 * change, including the initial OFF.
 */
public interface ProbeGenerationListener {
    void probeGenResponded(ManagerResponse response);
    void probeGenStateChanged(ManagerState newState);
}
