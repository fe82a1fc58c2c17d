/*
 * Static feature switches read from the general persistent settings on every call: one for dynamic
 * traffic avoidance and one that reports whether background tasks are allowed as the background
 * guidance switch.
 */
package com.here.guidance;

import com.here.components.core.GeneralPersistentValueGroup;

public class GuidanceFeatures {
    public static boolean isDynamicTrafficAvoidanceModeEnabled() {
        return GeneralPersistentValueGroup.getInstance().DevOptionEnableDynamicTrafficAvoidanceMode.get();
    }

    public static boolean isBackgroundGuidanceEnabled() {
        return GeneralPersistentValueGroup.getInstance().AllowBackgroundTasks.get();
    }
}
