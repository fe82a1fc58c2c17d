/*
 * Reports the analytics session as alive only while route guidance is running and the app is not
 * in the foreground. When there is no guidance manager, it reports not alive, so the session is
 * not kept open.
 */
package com.here.app;

import com.here.components.analytics.Analytics;
import com.here.components.core.ApplicationLifecycleManager;
import com.here.guidance.managers.GuidanceLifecycleManager;
import com.here.guidance.managers.GuidanceManager;

public class BackgroundGuidanceAdapter implements Analytics.KeepSessionAliveAdapter {
    @Override
    public boolean isAlive() {
        boolean isAlive = false;
        GuidanceManager manager = GuidanceLifecycleManager.INSTANCE.getGuidanceManager();
        if (manager != null) {
            isAlive = manager.isGuiding()
                    && !ApplicationLifecycleManager.getInstance().isInForeground();
        }
        return isAlive;
    }
}
