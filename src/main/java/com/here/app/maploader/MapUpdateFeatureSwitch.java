/*
 * Reports whether map update is on. It passes FeatureChecker a build flag fixed at false and the
 * developer option from the general persistent value group, then returns FeatureChecker's verdict.
 */
package com.here.app.maploader;

import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.features.FeatureChecker;

/**
 * Feature switch for the map update feature.
 */
public class MapUpdateFeatureSwitch {

    public static boolean isMapUpdateEnabled() {
        return FeatureChecker.check()
                .withBuildFeatureFlag(false)
                .withDeveloperFlag(GeneralPersistentValueGroup.getInstance()
                        .DevOptionEnableMapUpdateFeature)
                .isEnabled();
    }
}
