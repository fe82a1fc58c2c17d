/*
 * Maps route planner tabs to analytics tab values and logs tab-change and results-loaded events
 * through Analytics. Both converters map by ordinal in the same order: 0 combined, 1 drive, 2
 * transit, 3 car sharing, 4 taxi, 5 bike, 6 walk. Any other ordinal gives null, and that null is
 * passed into the logged event unchanged.
 */
package com.here.routeplanner;

import androidx.annotation.NonNull;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.routeplanner.routeresults.RouteTab;

public class RoutePlannerAnalytics {

    public static AnalyticsEvent.RoutePlannerTabChange.NewTab convertTabToNewTab(
            @NonNull RouteTab tab) {
        AnalyticsEvent.RoutePlannerTabChange.NewTab newTab = null;
        // Switches on the ordinal rather than on constant names, so reordering RouteTab constants
        // silently changes the mapping.
        switch (tab.ordinal()) {
            case 0:
                newTab = AnalyticsEvent.RoutePlannerTabChange.NewTab.INPALMCOMBINED;
                break;
            case 1:
                newTab = AnalyticsEvent.RoutePlannerTabChange.NewTab.INPALMDRIVE;
                break;
            case 2:
                newTab = AnalyticsEvent.RoutePlannerTabChange.NewTab.INPALMTRANSIT;
                break;
            case 3:
                newTab = AnalyticsEvent.RoutePlannerTabChange.NewTab.INPALMCARSHARING;
                break;
            case 4:
                newTab = AnalyticsEvent.RoutePlannerTabChange.NewTab.INPALMTAXI;
                break;
            case 5:
                newTab = AnalyticsEvent.RoutePlannerTabChange.NewTab.INPALMBIKE;
                break;
            case 6:
                newTab = AnalyticsEvent.RoutePlannerTabChange.NewTab.INPALMWALK;
                break;
            default:
                break;
        }
        return newTab;
    }

    public static AnalyticsEvent.RoutePlannerTabChange.OldTab convertTabToOldTab(
            @NonNull RouteTab tab) {
        AnalyticsEvent.RoutePlannerTabChange.OldTab oldTab = null;
        // Uses the same ordinal order as convertTabToNewTab; the two switches must be kept in
        // step.
        switch (tab.ordinal()) {
            case 0:
                oldTab = AnalyticsEvent.RoutePlannerTabChange.OldTab.INPALMCOMBINED;
                break;
            case 1:
                oldTab = AnalyticsEvent.RoutePlannerTabChange.OldTab.INPALMDRIVE;
                break;
            case 2:
                oldTab = AnalyticsEvent.RoutePlannerTabChange.OldTab.INPALMTRANSIT;
                break;
            case 3:
                oldTab = AnalyticsEvent.RoutePlannerTabChange.OldTab.INPALMCARSHARING;
                break;
            case 4:
                oldTab = AnalyticsEvent.RoutePlannerTabChange.OldTab.INPALMTAXI;
                break;
            case 5:
                oldTab = AnalyticsEvent.RoutePlannerTabChange.OldTab.INPALMBIKE;
                break;
            case 6:
                oldTab = AnalyticsEvent.RoutePlannerTabChange.OldTab.INPALMWALK;
                break;
            default:
                break;
        }
        return oldTab;
    }

    public static void logRoutePlannerTabChanged(
            @NonNull RouteTab oldTab, @NonNull RouteTab newTab) {
        // The old and new tabs are converted to separate enum types, because the event takes a
        // distinct type for each.
        Analytics.log(new AnalyticsEvent.RoutePlannerTabChange(
                convertTabToOldTab(oldTab), convertTabToNewTab(newTab)));
    }

    public static void logRouteResultsScreenLoaded() {
        Analytics.log(new AnalyticsEvent.RouteResultsScreenLoaded());
    }

}
