/*
 * Orders routes by a mix of walk-only status, arrival time and travel duration, for sorting route
 * lists. Null routes and pairs of public transport routes compare as equal. Other pairs of
 * TransitRoute objects are ordered walk-only first, then by earlier arrival, then by duration. All
 * remaining routes compare by duration, taken from the native route's TTA when one exists.
 */
package com.here.routeplanner;

import androidx.annotation.NonNull;

import com.here.android.mpa.routing.RouteTta;
import com.here.components.routing.Route;
import com.here.components.routing.TransitRoute;
import com.here.components.routing.TransportMode;
import com.here.components.traffic.TrafficUtils;

import java.io.Serializable;
import java.util.Comparator;
import java.util.concurrent.TimeUnit;

/**
 * Special purpose route comparator. Note that if either route is null
 * we always return 0.
 */
public class RouteComparator implements Comparator<Route>, Serializable {
    /**
     * Passed to both TTA queries to ask for the duration of the whole route.
     */
    public static final int WHOLE_ROUTE = 0x0fffffff;
    public static final long serialVersionUID = 1L;

    public static long getDurationInMilliseconds(@NonNull Route route) {
        RouteTta routeTta;

        // In OPTIMAL traffic penalty mode, the TTA includes traffic; in every other mode it
        // excludes traffic.
        if (TrafficUtils.getTrafficPenaltyMode()
                == com.here.android.mpa.routing.Route.TrafficPenaltyMode.OPTIMAL) {
            routeTta = route.getNativeRoute().getTtaIncludingTraffic(WHOLE_ROUTE);
        } else {
            routeTta = route.getNativeRoute().getTtaExcludingTraffic(WHOLE_ROUTE);
        }
        // The TTA duration is in seconds and is converted here, so 90 s becomes 90000 ms.
        return TimeUnit.SECONDS.toMillis(routeTta.getDuration());
    }

    @Override
    public int compare(Route left, Route right) {
        long leftDuration;
        long rightDuration;

        if (left == null || right == null) {
            return 0;
        } else if (left.getTransportMode() == TransportMode.PUBLIC_TRANSPORT
                && right.getTransportMode() == TransportMode.PUBLIC_TRANSPORT) {
            // two public transport routes compare as equal
            return 0;
        } else if (left instanceof TransitRoute && right instanceof TransitRoute) {
            TransitRoute leftTransitRoute = (TransitRoute) left;
            TransitRoute rightTransitRoute = (TransitRoute) right;
            if (leftTransitRoute.containsOnlyWalkSections()
                    && !rightTransitRoute.containsOnlyWalkSections()) {
                return -1; // walk-only routes come first
            } else if (!leftTransitRoute.containsOnlyWalkSections()
                    && rightTransitRoute.containsOnlyWalkSections()) {
                return 1; // walk-only routes come first
            } else if (leftTransitRoute.getArrivalTime() != null
                    && rightTransitRoute.getArrivalTime() != null) {
                // give precedence to trips that arrive first
                int difference = leftTransitRoute.getArrivalTime()
                        .compareTo(rightTransitRoute.getArrivalTime());
                if (difference != 0) {
                    return difference;
                }
            }

            leftDuration = leftTransitRoute.getDurationInMilliSeconds();
            rightDuration = rightTransitRoute.getDurationInMilliSeconds();
        } else {
            // A route without a native route falls back to its own stored duration.
            if (left.getNativeRoute() == null) {
                leftDuration = left.getDurationInMilliSeconds();
            } else {
                leftDuration = getDurationInMilliseconds(left);
            }

            if (right.getNativeRoute() == null) {
                rightDuration = right.getDurationInMilliSeconds();
            } else {
                rightDuration = getDurationInMilliseconds(right);
            }
        }

        // Negative when the left route is shorter: 60000 ms against 90000 ms gives -30000.
        return (int) (leftDuration - rightDuration);
    }
}
