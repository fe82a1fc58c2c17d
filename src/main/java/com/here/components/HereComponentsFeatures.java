package com.here.components;

import com.here.components.config.HereComponentsModuleConfigurationProvider;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.features.FeatureChecker;

public class HereComponentsFeatures {

    /**
     * Enabled only as FeatureChecker combines the build configuration flag with the developer
     * option stored in GeneralPersistentValueGroup.
     */
    public static boolean isResearchAnalyticsEnabled() {

        return FeatureChecker.check()
                .withBuildFeatureFlag(HereComponentsModuleConfigurationProvider
                        .getConfiguration()
                        .isResearchAnalyticsEnabled())
                .withDeveloperFlag(GeneralPersistentValueGroup
                        .getInstance()
                        .DevOptionEnableResearchAnalytics)
                .isEnabled();
    }
}
