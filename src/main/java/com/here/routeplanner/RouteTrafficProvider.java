package com.here.routeplanner;

import androidx.annotation.NonNull;

import com.here.components.routing.Route;
import com.here.components.traffic.TrafficUtils;

/**
 * Provides traffic delay information for routes.
 */

public class RouteTrafficProvider {
    public static final int WHOLE_ROUTE = 268435455;
    public static final int MINUTE_IN_SECONDS = 60;

    public static int getDelayInMinutes(@NonNull Route route) {
        // Truncates, so 119 seconds of delay gives 1 minute.
        return (int) (getDelayInSeconds(route) / MINUTE_IN_SECONDS);
    }

    public static long getDelayInSeconds(@NonNull Route route) {
        long duration = getDurationWithTraffic(route);
        long durationWithoutTraffic = getDurationWithoutTraffic(route);
        // Never negative: when traffic does not lengthen the route, the delay is 0.
        return (duration > durationWithoutTraffic) ? (duration - durationWithoutTraffic) : 0;
    }

    /**
     * Returns time needed to drive the whole route including traffic information (in seconds).
     */
    public static long getDurationWithTraffic(@NonNull Route route){
        // Both durations use the same WHOLE_ROUTE argument, so the delay compares like with like.
        return route.getNativeRoute().getTtaIncludingTraffic(WHOLE_ROUTE).getDuration();
    }

    /**
     * Returns time needed to drive the whole route excluding traffic information (in seconds).
     */
    public static long getDurationWithoutTraffic(@NonNull Route route){
        return route.getNativeRoute().getTtaExcludingTraffic(WHOLE_ROUTE).getDuration();
    }

    public static boolean isOptimalTrafficPenalityModeEnabled(){
        return (TrafficUtils.getTrafficPenaltyMode() == com.here.android.mpa.routing.Route.TrafficPenaltyMode.OPTIMAL);
    }

    public static boolean isRouteBlocked(@NonNull Route route) {
        return route.getNativeRoute().getTtaIncludingTraffic(WHOLE_ROUTE).isBlocked();
    }
}
