package com.here.components.routing;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.restclient.common.model.response.common.Attributions;
import com.here.components.restclient.common.model.response.common.Connection;
import com.here.components.restclient.common.model.response.common.Maneuvers;
import com.here.components.restclient.common.model.response.common.Operator;
import com.here.components.transit.TransitAttributionLink;
import com.here.components.transit.TransitOperator;
import com.here.utils.Preconditions;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class TransitRouteFactory {
    public final @NonNull Context m_context;

    public TransitRouteFactory(@NonNull final Context context) {
        // Context must be non-null and is checked with Preconditions.checkNotNull.
        m_context = Preconditions.checkNotNull(context);
    }

    public static @NonNull
    TransitRouteFactory fromConnection(@NonNull final Context context,
                                       @NonNull final RouteRequest request,
                                       @NonNull final Connection connection,
                                       @Nullable final List<Maneuvers> maneuvers,
                                       @Nullable final List<Operator> operators,
                                       @Nullable final Attributions attributions) {
        return new ConnectionTransitRouteFactory(context, request, connection, maneuvers, operators, attributions);
    }

    /**
     * Creates a factory instance for transit route built from JSON response.
     *
     * @param context       Application context
     * @param waypointsData The waypoints to be used for it, represents the waypoint list of the transit route
     * @param routeOptions  route options
     * @param json          response in json format
     * @param operators     in connection json there is a list of transit operators, those need to be passed to
     *                      factory for proper assembly the transit route
     * @return JsonTransitRouteFactory instance
     */
    public static @NonNull
    TransitRouteFactory fromJson(@NonNull final Context context,
                                 @NonNull final RouteWaypointData waypointsData,
                                 @NonNull final RouteOptions routeOptions,
                                 @NonNull final JSONObject json,
                                 @NonNull final List<TransitOperator> operators,
                                 @NonNull final List<TransitAttributionLink> attributionLinks,
                                 @Nullable final JSONArray jsonTariffs) {
        return new JsonTransitRouteFactory(context, waypointsData, routeOptions, json, operators, attributionLinks, jsonTariffs);
    }

    public static @NonNull
    TransitRouteFactory fromSdk(
            final @NonNull Context context,
            final @NonNull RouteWaypointData waypointsData,
            final @NonNull RouteOptions routeOptions,
            final @NonNull com.here.android.mpa.routing.Route route) {
        return new SdkTransitRouteFactory(context, waypointsData, routeOptions, route);
    }

    /**
     * Gets added delay amount of all sections.
     *
     * @return time delay of transit route, 0 for public transport
     */
    public static long getRealTimeArrivalDelay(TransportMode transportMode, List<TransitRouteSection> sections) {
        // Public transport always reports 0 regardless of the sections. Other modes sum the
        // section delays in ms. For example, 60 000 + 30 000 gives 90 000.
        if (transportMode == TransportMode.PUBLIC_TRANSPORT) {
            return 0;
        } else {
            long realTimeArrivalDelay = 0;
            for (TransitRouteSection section : sections) {
                realTimeArrivalDelay += section.getRealTimeArrivalDelay();
            }
            return realTimeArrivalDelay;
        }
    }

    /**
     * @param sections route for filtering
     * @return filtered route
     */
    public static @NonNull
    List<TransitRouteSection> removeShortFirstAndLastWalkSections(final @NonNull List<TransitRouteSection> sections) {
        // The first section is removed before the last index is computed, so the second call sees
        // the shortened list. For example, [walk 10 m, bus, walk 20 m] becomes [bus]. [walk 10 m,
        // walk 5 m] becomes [walk 5 m], because a single remaining section is kept. The list is
        // changed in place and returned.
        removeShortWalkSection(0, sections);
        removeShortWalkSection(sections.size() - 1, sections);
        return sections;
    }

    public static void removeShortWalkSection(int index, final @NonNull List<TransitRouteSection> sections) {
        // A list with one or no sections is left untouched, so this never empties the list or
        // reads from an empty one.
        if (sections.size() > 1) {
            final TransitRouteSection section = sections.get(index);
            // walk sections of at most 25 metres are dropped
            if (section.getTransitAction() == TransitManeuverAction.WALK
                    && section.getDistance() <= 25) {
                sections.remove(section);
            }
        }
    }

    /**
     * Returns {@link TransitRoute}.
     *
     * @return Created instance of {@link TransitRoute}
     */
    public abstract @NonNull
    TransitRoute create();
}
