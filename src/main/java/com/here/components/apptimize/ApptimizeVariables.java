/*
 * String names for Apptimize variants and feature flags. HereApptimize's name-based checks, such
 * as isFeatureFlagEnabled and isDynamicVariableSwitchEnabled, look a variant up by a string of
 * this kind.
 */
package com.here.components.apptimize;

public class ApptimizeVariables {

    public static final String RESEARCH_ANALYTICS = "ResearchAnalytics";
    public static final String RESEARCH_ANALYTICS_ROLLOUT = "ResearchAnalyticsRollout";

    public static final String MAPLINGS_CATEGORY_PICKER = "MaplingsCategoryPickerRollout";

    public static final String MAPLINGS_COVERAGE_API = "MaplingsCoverageApi";

    public static final String TRACK_TOPBAR_ACTIONS = "TrackTopbarActions";

    public static final String BACK_NAVIGATION_ANALYTICS = "BackNavigationAnalytics";

    public static final String TRAFFIC_PROBE_GENERATION = "TrafficProbeGeneration";

    public static final String DTI_SUBCAUSES_BEST_MATCH = "DtiSubcausesBestMatch";
}
