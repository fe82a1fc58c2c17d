package com.here.routeplanner.routemaneuverview;

import com.here.components.analytics.AnalyticsEvent;
import com.here.components.routing.RealTimeAnalyticsUtils;
import com.here.components.routing.Route;
import com.here.components.routing.TransitManeuverAction;
import com.here.components.routing.TransitRoute;
import com.here.components.routing.TransitRouteSection;
import com.here.components.routing.TransportMode;
import com.here.components.transit.TransitScheduleType;
import com.here.components.widget.DrawerState;
import com.here.routeplanner.DisplayableRoute;

/**
 * Analytics helper for route maneuver card screen names.
 */
public final class RouteManeuverRealTimeAnalytics {

    /**
     * Sends a real time PT segment analytics event depending on the type of ManeuverView
     * and the safety of the index & route.
     * @param displayableRoute the route to examine, may be null
     * @param selectedIndex the index being examined (if the route exists & is pt it will be validated)
     * @param drawerState expanded or collapsed
     */
    public static void logPtSegmentIfNecessary(
            DisplayableRoute displayableRoute,
            int selectedIndex,
            DrawerState drawerState) {
        // A null route logs nothing.
        if (displayableRoute != null) {
            Route route = displayableRoute.getRoute();
            logPtSegmentIfNecessary(route, selectedIndex, drawerState);
        }
    }

    public static void logPtSegmentIfNecessary(
            Route route,
            int selectedIndex,
            DrawerState drawerState
    ) {
        // Only a public transport section with a TRANSIT or CHANGE action is logged. Anything
        // else, including an out-of-range index, returns without logging.
        TransitRouteSection ptSection = getPTSection(route, selectedIndex);
        if (ptSection != null) {
            boolean isDepartureRealTime = ptSection.getScheduleType() == TransitScheduleType.REALTIME;
            boolean isDepartureDelayed = ptSection.isDepartureDelayed();

            // collapsed circle view is sent in case expanded to collapsed
            // OR card is swiped & drawer was already collapsed
            AnalyticsEvent.RealTime.RTScreenName screenName = drawerState == DrawerState.COLLAPSED
                    ? AnalyticsEvent.RealTime.RTScreenName.PTSEGMENTVIEW
                    : AnalyticsEvent.RealTime.RTScreenName.PTSEGMENTDETAILS;

            // Each call reports a single segment. For example, a real-time departure that is not
            // delayed logs (screen, 1, 1, 0).
            RealTimeAnalyticsUtils.logEvent(
                    screenName,
                    1,
                    isDepartureRealTime ? 1 : 0,
                    isDepartureDelayed ? 1 : 0);
        }
    }

    private static TransitRouteSection getPTSection(Route route, int selectedIndex) {
        TransitRouteSection ptSection = null;

        // The transport mode and the runtime type are both checked before the cast. A route that
        // reports public transport but is not a TransitRoute is skipped.
        if (route != null
                && route.getTransportMode() == TransportMode.PUBLIC_TRANSPORT
                && route instanceof TransitRoute) {
            TransitRoute transitRoute = (TransitRoute) route;

            // The bounds check makes -1, meaning no selection, and stale indexes log nothing
            // instead of throwing.
            if (selectedIndex >= 0 && selectedIndex < transitRoute.getSections().size()) {
                TransitRouteSection candidateSection = transitRoute.getSections().get(selectedIndex);
                TransitManeuverAction candidateTransitAction = candidateSection.getTransitAction();

                // Sections with other actions, such as walking legs, are not counted as PT
                // segments.
                if (candidateTransitAction == TransitManeuverAction.TRANSIT ||
                        candidateTransitAction == TransitManeuverAction.CHANGE) {
                    ptSection = candidateSection;
                }
            }
        }

        return ptSection;
    }
}
