package com.here.components;

import com.here.components.apptimize.ApptimizeVariables;
import com.here.components.apptimize.HereApptimize;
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

    /**
     * The maplings features are rolled out through their Apptimize feature flags.
     */
    public static boolean isMaplingsCategoryPickerEnabled() {
        return HereApptimize.isFeatureFlagEnabled(ApptimizeVariables.MAPLINGS_CATEGORY_PICKER);
    }

    public static boolean isMaplingsCoverageApiEnabled() {
        return HereApptimize.isFeatureFlagEnabled(ApptimizeVariables.MAPLINGS_COVERAGE_API);
    }

    public static boolean isTrackTopbarActionsEnabled() {
        return HereApptimize.isFeatureFlagEnabled(ApptimizeVariables.TRACK_TOPBAR_ACTIONS);
    }

    public static boolean isBackNavigationAnalyticsEnabled() {
        return HereApptimize.isFeatureFlagEnabled(ApptimizeVariables.BACK_NAVIGATION_ANALYTICS);
    }

    public static boolean isTrafficProbeGenerationEnabled() {
        return HereApptimize.isFeatureFlagEnabled(ApptimizeVariables.TRAFFIC_PROBE_GENERATION);
    }

    /**
     * DTI (its map markers and presenters) is a build feature: off unless a build turns it on.
     */
    public static boolean isDtiEnabled() {
        return HereComponentsModuleConfigurationProvider.getConfiguration().isDtiEnabled();
    }

    /**
     * DTI events are matched to the best event of their cause when the exact subcause has none.
     */
    public static boolean isDtiSubcausesBestMatchEnabled() {
        return HereApptimize.isFeatureFlagEnabled(ApptimizeVariables.DTI_SUBCAUSES_BEST_MATCH);
    }

    /**
     * Hands-free DTI (reporting by a wave over the proximity sensor) is a developer option.
     */
    public static boolean isDtiHandsFreeEnabled() {
        return GeneralPersistentValueGroup.getInstance().DevOptionEnableDtiHandsFree.get();
    }
}
