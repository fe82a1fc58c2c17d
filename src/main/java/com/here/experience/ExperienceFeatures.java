/*
 * Exposes a static check for the route planner waypoints feature, answered by the shared feature
 * checker.
 */
package com.here.experience;

import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.features.FeatureChecker;

/**
 * Experience feature flags
 */
public class ExperienceFeatures {

    /**
     * Returns value of the RoutePlannerWaypoints debug flag.
     */
    public static boolean isRouteWaypointsEnabled() {
        // The result comes from the checker combining a build flag fixed at false with the
        // persisted developer option.
        return FeatureChecker.check().withBuildFeatureFlag(false)
                .withDeveloperFlag(GeneralPersistentValueGroup.getInstance().
                        DevOptionEnableRoutePlannerWaypoints)
                .isEnabled();
    }
}
