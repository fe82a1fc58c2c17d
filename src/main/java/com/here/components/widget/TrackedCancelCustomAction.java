package com.here.components.widget;

import com.here.components.analytics.ApplicationFlowLogger;

/**
 * Performs tracking on click action.
 */
public abstract class TrackedCancelCustomAction extends TopBarView.CancelAction {

    /**
     * Final so the cancel click is always logged, before the subclass action runs.
     */
    @Override
    public final void onClick() {
        ApplicationFlowLogger.logTopBarCancelClick();
        handleTrackingClick();
    }

    /**
     * This method should be overridden with extra action to be performed after click.
     */
    public abstract void handleTrackingClick();
}
