package com.here.guidance;

import com.here.guidance.managers.SpeedWarningManager;

/**
 * Base with empty callbacks, so subclasses override only the ones they need.
 */
public class SimpleTunnelExtrapolationListener implements TunnelExtrapolationUpdater.TunnelExtrapolationListener {
    @Override
    public void onSpeedUpdateRequested(double speed) {
        // default implementation is NOOP
    }

    @Override
    public void onTunnelPositionUpdated() {
        // default implementation is NOOP
    }

    @Override
    public void onSpeedWarning(SpeedWarningManager.SpeedWarning speedWarning) {
        // default implementation is NOOP
    }
}
