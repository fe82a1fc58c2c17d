package com.here.routeplanner;

import com.here.components.apptimize.HereApptimize;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.features.FeatureChecker;

/**
 * Feature checks of the route planner.
 */
public class RoutePlannerFeatures {

    /**
     * Returns whether OnTheGo for walk is enabled.
     * @return true if OntheGo is enabled
     */
    public static boolean isOnTheGoForWalkEnabled() {
        // The build flag is fixed to true, so the result depends on the backend switch
        // "OnTheGoForWalk" and the developer option, combined as FeatureChecker defines.
        return FeatureChecker.check().
                withBuildFeatureFlag(true).
                withBackendFlag(HereApptimize.isDynamicVariableSwitchEnabled("OnTheGoForWalk")).
                withDeveloperFlag(GeneralPersistentValueGroup.getInstance().DevOptionEnableOnTheGoForWalk).
                isEnabled();
    }
}
