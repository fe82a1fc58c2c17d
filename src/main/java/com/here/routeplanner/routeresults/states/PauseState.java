package com.here.routeplanner.routeresults.states;

import androidx.annotation.NonNull;

public class PauseState extends ExternalState {

    public PauseState(@NonNull SubStateContext subStateContext) {
        super(subStateContext);
    }

    /**
     * Intentionally empty, so pausing leaves the previous state's display unchanged.
     */
    @Override
    public void onEnter() {
        //When entering the Pause state (via state machine transition)
        // we don't do anything: in fact we don't even want
        // the status bar text of 'the previous state' to be updated.
    }

    @Override
    public void onExit() {
        // Same as in the onEnter method.
    }

}
