package com.here.components.routing;

import androidx.annotation.NonNull;

import com.here.android.mpa.routing.RouteResult;
import com.here.utils.Preconditions;

import java.util.EnumSet;
import java.util.Map;

/**
 * The result of a routing query.
 */
public class RoutingResult {

    @NonNull
    public final Route m_route;

    @NonNull
    public Route getRoute() {
        return m_route;
    }

    @NonNull
    public EnumSet<RouteResult.ViolatedOption> getViolatedOptions() {
        return m_route.getViolatedOptions();
    }

    /**
     * Creates a new routing result instance.
     * @param result the SDK route result.
     */
    public RoutingResult(@NonNull final RouteResult result) {
        // An SDK result carries no text, segment times or waypoint data.
        this(result.getRoute(), result.getViolatedOptions(), "", null, null);
    }

    /**
     * Creates a new routing result instance.
     *
     * @param route    the route result.
     * @param violated options violated when the route was planned.
     * @param text     route information as text.
     * @param segmentTimeMap times per segment type.
     * @param routeWaypointData the waypoints of the route.
     */
    public RoutingResult(@NonNull final com.here.android.mpa.routing.Route route,
            final EnumSet<RouteResult.ViolatedOption> violated,
            final String text, final Map<SegmentType, Double> segmentTimeMap,
            final RouteWaypointData routeWaypointData) {

        // The message mentions result.getRoute because the RouteResult constructor passes its
        // route through here.
        final com.here.android.mpa.routing.Route mapRoute =
                Preconditions.checkNotNull(route, "result.getRoute must not be null");

        // The violated options are kept on the MpaRoute, which is where getViolatedOptions reads
        // them.
        m_route = new MpaRoute(mapRoute, text, segmentTimeMap, routeWaypointData, violated);
    }

    /**
     * Creates a new routing result instance.
     *
     * @param transitRoute the route object.
     */
    public RoutingResult(@NonNull final TransitRoute transitRoute) {
        // The transit route is stored as given, not wrapped.
        m_route = transitRoute;
    }
}
