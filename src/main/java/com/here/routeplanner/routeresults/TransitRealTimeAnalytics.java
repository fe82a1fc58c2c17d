/*
 * Reports real-time statistics for a list of displayed routes under one screen name, the
 * consolidated tab or the public transport tab. The displayed routes are mapped to their Route
 * objects, and a single pass counts public transport routes, those with real-time sections, and
 * the delayed ones among those. The three counts go to the analytics helper.
 */
package com.here.routeplanner.routeresults;

import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.routing.RealTimeAnalyticsUtils;
import com.here.components.routing.Route;
import com.here.components.routing.TransitRoute;
import com.here.components.routing.TransportMode;
import com.here.routeplanner.DisplayableRoute;

import java.util.Collection;
import java.util.List;

public class TransitRealTimeAnalytics {

    public static void logConsolidatedTab(List<DisplayableRoute> routes) {
        log(AnalyticsEvent.RealTime.RTScreenName.CONSOLIDATEDTAB, transformRoutes(routes));
    }

    public static void logPtTab(List<DisplayableRoute> routes) {
        log(AnalyticsEvent.RealTime.RTScreenName.PTTAB, transformRoutes(routes));
    }

    private static Collection<Route> transformRoutes(final List<DisplayableRoute> displayedRoutes) {
        // Collections2.transform returns a lazy view, so getRoute runs for each element while log
        // iterates.
        return Collections2.transform(displayedRoutes, new Function<DisplayableRoute, Route>() {
            @Override
            public final Route apply(final DisplayableRoute displayedRoute) {
                return displayedRoute.getRoute();
            }
        });
    }

    private static void log(final AnalyticsEvent.RealTime.RTScreenName screenName,
                            final Collection<Route> routes) {
        int totalRoutes = 0;
        int totalRoutesWithRealtimeInfo = 0;
        int totalDelayedRoutes = 0;
        Route route;
        TransitRoute ptRoute;

        for (Route r : routes) {
            route = r;
            // A route counts only if it is a TransitRoute and its mode is public transport; any
            // other route adds to none of the totals.
            if (route instanceof TransitRoute
                    && route.getTransportMode() == TransportMode.PUBLIC_TRANSPORT) {
                totalRoutes++;
                ptRoute = (TransitRoute) route;
                // Delays are checked only on routes with real-time sections, so the counts nest:
                // three transit routes, two with real-time data, one of them delayed, give 3, 2
                // and 1.
                if (ptRoute.hasRealTimePtSections()) {
                    totalRoutesWithRealtimeInfo++;
                    if (ptRoute.isDelayed()) {
                        totalDelayedRoutes++;
                    }
                }
            }
        }
        // An empty list still logs an event, with all three counts zero.
        RealTimeAnalyticsUtils.logEvent(screenName, totalRoutes, totalRoutesWithRealtimeInfo,
                totalDelayedRoutes);
    }

}
