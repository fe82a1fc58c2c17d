/*
 * Logs one real-time analytics event each time a public-transit route view is shown. Which event
 * is sent depends on the drawer state. A collapsed drawer logs a preview event with three 0/1
 * values: a constant 1 plus flags for real-time data and delays. Any other state logs a details
 * event with counts over the route's riding and change sections. Non-transit or null routes log
 * nothing.
 */
package com.here.routeplanner.routeview;

import com.here.components.analytics.AnalyticsEvent;
import com.here.components.routing.RealTimeAnalyticsUtils;
import com.here.components.routing.Route;
import com.here.components.routing.TransitManeuverAction;
import com.here.components.routing.TransitRoute;
import com.here.components.routing.TransitRouteSection;
import com.here.components.routing.TransportMode;
import com.here.components.transit.TransitScheduleType;
import com.here.components.widget.DrawerState;

public final class RouteViewRealTimeAnalytics {
    public static void logPtRouteViewIfNecessary(Route route, DrawerState drawerState) {
        if (shouldLog(route)) {
            if (drawerState == DrawerState.COLLAPSED) {
                logPtRouteViewCollapsed((TransitRoute) route);
            } else {
                logPtRouteViewExpanded((TransitRoute)route);
            }
        }
    }

    private static void logPtRouteViewCollapsed(TransitRoute route) {
        // Always 1 for this event. The two flags that follow turn booleans into 0 or 1.
        final int fromPlanRouteButton = 1;
        final int hasRTPtData = route.hasRealTimePtSections() ? 1 : 0;
        final int hasDelayedTransit = route.isDelayed() ? 1: 0;

        RealTimeAnalyticsUtils.logEvent(
                AnalyticsEvent.RealTime.RTScreenName.PTROUTEPREVIEW,
                fromPlanRouteButton, hasRTPtData, hasDelayedTransit);
    }

    private static void logPtRouteViewExpanded(TransitRoute route) {
        int ptSectionCount = 0;
        int realTimeTransitSectionCount = 0;
        int delayedTransitSectionCount = 0;

        // Only TRANSIT and CHANGE sections are counted, and each is checked for real-time
        // scheduling and for a delayed departure. For example, walk, transit (real-time and
        // delayed), change, walk gives counts of 2, 1 and 1.
        for (TransitRouteSection section : route.getSections()) {
            if (isTransitSection(section)) {
                ++ptSectionCount;

                if (section.getScheduleType() == TransitScheduleType.REALTIME) {
                    ++realTimeTransitSectionCount;
                }

                if (section.isDepartureDelayed()) {
                    ++delayedTransitSectionCount;
                }
            }
        }

        RealTimeAnalyticsUtils.logEvent(
                AnalyticsEvent.RealTime.RTScreenName.PTROUTEDETAILS, ptSectionCount,
                realTimeTransitSectionCount, delayedTransitSectionCount);
    }

    private static boolean shouldLog(Route route) {
        // The route must be a TransitRoute, for the casts above, and must also report
        // PUBLIC_TRANSPORT as its mode.
        return route != null
                && route instanceof TransitRoute
                && route.getTransportMode() == TransportMode.PUBLIC_TRANSPORT;
    }

    private static boolean isTransitSection(TransitRouteSection section) {
        TransitManeuverAction action = section.getTransitAction();
        return action == TransitManeuverAction.TRANSIT
                || action == TransitManeuverAction.CHANGE;
    }
}
