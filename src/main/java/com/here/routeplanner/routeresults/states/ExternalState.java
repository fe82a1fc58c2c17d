package com.here.routeplanner.routeresults.states;

import androidx.annotation.NonNull;

/**
 * Marks an external state.
 * A state that is not directly started from the recents/suggestions screen.
 */
public abstract class ExternalState extends SubState {

    public ExternalState(@NonNull SubStateContext subStateContext) {
        super(subStateContext);
    }

    /**
     * Final, so no external state can refuse entry.
     */
    @Override
    public final boolean onGuard() {
        // External states can always be entered.
        return true;
    }

    /**
     * Subclasses override this to consume a back press.
     */
    public boolean onReturn() {
        // Back press is not handled by default.
        return false;
    }

    /**
     * Indicate that a back press has been detected.
     * @return whether the external state has handled the backpress or not
     */
    public final boolean returnBack() {
        // Final entry point for back handling that always defers to onReturn.
        return onReturn();
    }

}
