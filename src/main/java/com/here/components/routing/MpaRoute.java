/*
 * Wraps a native HERE SDK route and answers the app's Route queries from it. The constructor walks
 * the native maneuver list once, wrapping each maneuver. When waypoint data is given, it turns
 * stop-overs into MpaStopOverManeuver objects tied to waypoints. Later calls read those lists, the
 * native route or the waypoint data. Durations follow the global traffic penalty mode, so total
 * time, per-leg times and traffic delay are derived consistently. Equality and hash code depend
 * only on the native route, and toJson describes pedestrian routes alone, as one walking section.
 */
package com.here.components.routing;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.routing.RouteElements;
import com.here.android.mpa.routing.RouteResult;
import com.here.android.mpa.routing.RouteTta;
import com.here.components.data.PlaceLinkIfc;
import com.here.components.traffic.TrafficUtils;
import com.here.components.transit.OnlineTransitUtils;
import com.here.components.utils.HereLog;
import com.here.maps.components.R;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterators;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MpaRoute implements Route {

    public static final String LOG_TAG = MpaRoute.class.getSimpleName();
    /**
     * Passed as the same argument to every TTA query in this class, so the traffic-free and
     * traffic-aware figures come from matching queries.
     */
    public final static int WHOLE_ROUTE = 268435455;

    /**
     * Supplied by the caller and returned unchanged by getVia; the copy constructor sets it to an
     * empty string.
     */
    public final String m_via;
    public final Map<SegmentType, Double> m_segmentSummary;

    @Nullable
    public final RouteWaypointData m_waypointData;

    @NonNull
    public final com.here.android.mpa.routing.Route m_route;

    @NonNull
    public final List<Maneuver> m_maneuvers;

    @NonNull
    public final List<MpaStopOverManeuver> m_stopOverManeuvers;

    @NonNull
    public final EnumSet<RouteResult.ViolatedOption> m_violatedOptions;

    /**
     * Filled lazily by getTransportMode and null only until its first call.
     */
    @Nullable
    public TransportMode m_transportMode;

    /**
     * Wraps a native HERE SDK route.
     */
    public MpaRoute(@NonNull com.here.android.mpa.routing.Route nativeRoute, String via,
            Map<SegmentType, Double> segmentSummary,
            @Nullable RouteWaypointData waypointData,
            EnumSet<RouteResult.ViolatedOption> violatedOptions) {
        m_route = nativeRoute;
        m_via = via;
        m_segmentSummary = segmentSummary;
        m_waypointData = waypointData;

        // A null maneuver list leaves m_maneuvers empty. Null entries are logged and dropped, so
        // indices in m_maneuvers can differ from the native list. With waypoint data, the n-th
        // stop-over maneuver is kept in both lists with the n-th intermediate waypoint.
        List<com.here.android.mpa.routing.Maneuver> maneuvers = m_route.getManeuvers();
        m_maneuvers = new ArrayList<>(maneuvers != null ? maneuvers.size() : 0);
        m_stopOverManeuvers = new ArrayList<>();
        if (maneuvers != null) {
            for (com.here.android.mpa.routing.Maneuver maneuver : maneuvers) {
                if (maneuver != null && waypointData != null && maneuver.getAction()
                        == com.here.android.mpa.routing.Maneuver.Action.STOPOVER) {
                    // The waypoint index is the count of stop-overs already seen plus one, so
                    // index 0 is skipped. The first stop-over takes waypoints.get(1) and the
                    // second takes waypoints.get(2), so the list must hold more entries than there
                    // are stop-overs.
                    MpaStopOverManeuver stopOver = new MpaStopOverManeuver(maneuver,
                            waypointData.waypoints.get(m_stopOverManeuvers.size() + 1));
                    m_stopOverManeuvers.add(stopOver);
                    // The same object goes into both lists, so getStopOverManeuver returns the
                    // very instance that also appears in getManeuvers.
                    m_maneuvers.add(stopOver);
                } else if (maneuver != null) {
                    m_maneuvers.add(new MpaManeuver(maneuver));
                } else {
                    HereLog.wtf(LOG_TAG, "Native maneuver was null for route " + nativeRoute);
                }
            }
        }

        // A null set is replaced by an empty one, so getViolatedOptions never returns null.
        m_violatedOptions = violatedOptions == null
                ? EnumSet.noneOf(RouteResult.ViolatedOption.class) : violatedOptions;
    }

    /**
     * Wraps another native route but keeps only the waypoint data of the given route. Via becomes
     * empty, the segment summary becomes null and the violated options become an empty set, while
     * the maneuver lists are rebuilt from the new native route.
     */
    public MpaRoute(@NonNull MpaRoute route,
            @NonNull com.here.android.mpa.routing.Route nativeRoute) {
        this(nativeRoute, "", null, route.m_waypointData, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof MpaRoute) {
            // Only the native route is compared, so wrappers with different via text or segment
            // summaries are still equal; hashCode uses the same field.
            return ((MpaRoute)obj).m_route.equals(this.m_route);
        } else {
            return false;
        }
    }

    @Override
    public PlaceLinkIfc getArrivalLocation() {
        if (m_waypointData == null) {
            return null;
        }
        // Arrival is the last waypoint's place link; it is null when there is no waypoint data or
        // no last waypoint.
        RouteWaypoint lastWaypoint = m_waypointData.getLastWaypoint();
        return lastWaypoint != null ? lastWaypoint.getPlaceLink() : null;
    }

    @Override
    public GeoBoundingBox getBoundingBox() {
        return m_route.getBoundingBox();
    }

    @Override
    public GeoCoordinate getDestination() {
        return m_route.getDestination();
    }

    @NonNull
    public String getDestinationWaypointName(@NonNull Context context) {
        // Falls back to a localized unknown-location string, so the result is never null.
        RouteWaypoint destinationWaypoint = m_waypointData != null ? m_waypointData
                .getLastWaypoint() : null;
        return destinationWaypoint != null ? destinationWaypoint.getDisplayName(context)
                : context.getString(R.string.comp_unknown_location);
    }

    @Override
    public long getDurationInMilliSeconds() {
        RouteTta routeTime;

        // The traffic-inclusive TTA is used only when the global penalty mode is OPTIMAL; any
        // other mode uses the traffic-free TTA. Seconds are converted to milliseconds, so 754 s
        // becomes 754000.
        if (TrafficUtils.getTrafficPenaltyMode() ==
                com.here.android.mpa.routing.Route.TrafficPenaltyMode.OPTIMAL) {
            routeTime = m_route.getTtaIncludingTraffic(WHOLE_ROUTE);
        } else {
            routeTime = m_route.getTtaExcludingTraffic(WHOLE_ROUTE);
        }

        return TimeUnit.SECONDS.toMillis(routeTime.getDuration());
    }

    @NonNull
    public List<Long> getDurations() {
        // A single whole-route duration is returned when there are no intermediate waypoints, when
        // no maneuver has a start time, or when a stop-over or the last maneuver has none.
        if (!hasIntermediateWaypoints()) {
            return Collections.singletonList(getDurationInMilliSeconds());
        }

        // Seeded with the first non-null start time in maneuver order, with -1 marking that none
        // was found.
        long lastStartTimeInMs = -1;
        for (int i = 0; i < m_maneuvers.size(); i++) {
            Maneuver maneuver = m_maneuvers.get(i);
            Date startTime = maneuver.getStartTime();

            if (startTime != null) {
                lastStartTimeInMs = startTime.getTime();
                break;
            }
        }

        // With no starting reference, no leg can be computed, so the whole-route total is returned
        // instead.
        if (lastStartTimeInMs == -1) {
            return Collections.singletonList(getDurationInMilliSeconds());
        }

        List<Long> segmentDurations = new ArrayList<>(m_maneuvers.size());
        for (int i = 0; i < m_maneuvers.size(); i++) {
            Maneuver maneuver = m_maneuvers.get(i);

            // Each stop-over and the last maneuver add an entry: its start time minus the one
            // before. For example, 10:00:00, a stop-over at 10:10:00 and 10:25:00 give
            // [600000, 900000].
            if (maneuver.getAction() == com.here.android.mpa.routing.Maneuver.Action.STOPOVER
                    || i == m_maneuvers.size() - 1) {
                Date startTime = maneuver.getStartTime();

                if (startTime != null) {
                    long maneuverStartTimeInMs = startTime.getTime();
                    segmentDurations.add(maneuverStartTimeInMs - lastStartTimeInMs);
                    lastStartTimeInMs = maneuverStartTimeInMs;
                } else {
                    // A single missing start time at a leg boundary discards the partial list, so
                    // callers get either every leg or one total.
                    return Collections.singletonList(getDurationInMilliSeconds());
                }
            }
        }

        return segmentDurations;
    }

    @Override
    public int getLength() {
        return m_route.getLength();
    }

    @Override
    public List<Maneuver> getManeuvers() {
        // Returned as a read-only view, so callers cannot add or remove maneuvers.
        return Collections.unmodifiableList(m_maneuvers);
    }

    @NonNull
    @Override
    public com.here.android.mpa.routing.Route getNativeRoute() {
        return m_route;
    }

    @Override
    @Nullable
    public RouteElements getRouteElements() {
        return m_route.getRouteElements();
    }

    // Shape points of this route
    @Override
    public List<GeoCoordinate> getRouteGeometry() {
        // Bicycle routes use the geometry that carries elevation data; every other mode uses the
        // plain shape.
        if (getTransportMode() == TransportMode.BICYCLE) {
            return m_route.getRouteGeometryWithElevationData();
        }
        return m_route.getRouteGeometry();
    }

    @Override
    public RouteOptions getRouteOptions() {
        // A new RouteOptions wrapper is built on every call from the route plan's native options.
        return new RouteOptions(m_route.getRoutePlan().getRouteOptions());
    }

    @Override
    public Map<SegmentType, Double> getSegmentSummary() {
        return m_segmentSummary;
    }

    @Override
    public GeoCoordinate getStart() {
        // The first wrapped maneuver's coordinate serves as the start; the result is null when the
        // route had no usable maneuvers.
        return m_maneuvers.isEmpty() ? null : m_maneuvers.get(0).getCoordinate();
    }

    @Override
    public PlaceLinkIfc getStartLocation() {
        RouteWaypoint firstWaypoint = m_waypointData != null ? m_waypointData.getFirstWaypoint() :
                null;
        return firstWaypoint != null ? firstWaypoint.getPlaceLink() : null;
    }

    @Nullable
    public MpaStopOverManeuver getStopOverManeuver(@NonNull com.here.android.mpa.routing.Maneuver maneuver) {
        int stopOverManeuverIndex = getStopOverManeuverIndex(maneuver);
        // Null when no stop-over matches, because the index lookup returns -1 in that case.
        return stopOverManeuverIndex != -1 ? m_stopOverManeuvers.get(stopOverManeuverIndex) : null;
    }

    public int getStopOverManeuverIndex(@NonNull final com.here.android.mpa.routing.Maneuver maneuver) {
        // Stop-overs are matched by distance from start rather than by identity, so a different
        // native object for the same maneuver still finds its wrapper. When two stop-overs share a
        // distance, the first one wins.
        return Iterators.indexOf(m_stopOverManeuvers.iterator(), (Predicate<MpaStopOverManeuver>) stopOver ->
                stopOver.getDistanceFromStart() == maneuver.getDistanceFromStart());
    }

    // Seconds
    @Override
    public long getTrafficDelay() {
        // Both sides are in seconds: the traffic-free TTA directly, and the current duration
        // converted back from milliseconds. For example, 600 s without traffic and 750000 ms with
        // it give a delay of 150. A negative difference becomes 0, and when the mode is not
        // OPTIMAL both figures match, giving 0.
        final long excludeTraffic = m_route.getTtaExcludingTraffic(WHOLE_ROUTE).getDuration();
        final long trafficDuration = TimeUnit.MILLISECONDS.toSeconds(getDurationInMilliSeconds());

        return excludeTraffic < trafficDuration ? trafficDuration - excludeTraffic : 0;
    }

    @Override
    public TransportMode getTransportMode() {
        if (m_transportMode == null) {
            // Read from the route plan's options on first use and cached, so later calls return
            // the stored value.
            m_transportMode = TransportMode.fromMpaTransportMode(m_route.getRoutePlan().getRouteOptions().getTransportMode());
        }
        return m_transportMode;
    }

    @Override
    public String getVia() {
        return m_via;
    }

    @Override
    @NonNull
    public EnumSet<RouteResult.ViolatedOption> getViolatedOptions() {
        return m_violatedOptions;
    }

    @Override
    @Nullable
    public List<PlaceLinkIfc> getWaypointPlaceLinks() {
        if (m_waypointData != null) {
            List<PlaceLinkIfc> placeLinks = new ArrayList<>();
            // Copied into a new list on each call, so changes the caller makes to it do not reach
            // the waypoint data.
            placeLinks.addAll(m_waypointData.getPlaceLinks());
            return placeLinks;
        }
        return null;
    }

    @Override
    public List<GeoCoordinate> getWaypoints() {
        return m_route.getWaypoints();
    }

    @Override
    public boolean hasIntermediateWaypoints() {
        // More than two waypoints means at least one lies between the start and the destination.
        return m_route.getWaypoints().size() > 2;
    }

    @Override
    public int hashCode() {
        // Derived only from the native route, in line with equals.
        return 31 * 17 + m_route.hashCode();
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // Only pedestrian routes produce JSON; every other mode returns null.
        if (getTransportMode() != TransportMode.PEDESTRIAN) {
            return null;
        }

        JSONObject res0 = new JSONObject();

        // Arrival and departure objects are added only when the helper returns non-null, and the
        // same objects are reused inside the single section below.
        final JSONObject jArr = OnlineTransitUtils.createPositionTimeJsonObject(
                getDestination(), null, null);
        if (jArr != null) {
            res0.put("Arr", jArr);
        }
        final JSONObject jDep = OnlineTransitUtils.createPositionTimeJsonObject(
                getStart(), null, null);
        if (jDep != null) {
            res0.put("Dep", jDep);
        }

        final JSONObject jSections = new JSONObject();
        final JSONArray jArraySec = new JSONArray();

        final JSONObject jArraySecWalk = new JSONObject();
        if (jDep != null) {
            jArraySecWalk.put("Dep", jDep);
        }
        if (jArr != null) {
            jArraySecWalk.put("Arr", jArr);
        }
        final JSONObject jWalk = new JSONObject();
        // The walk entry repeats the route's total duration and length as strings.
        jWalk.put("@duration", OnlineTransitUtils.stringifyDuration(getDurationInMilliSeconds()));
        jWalk.put("@distance", Integer.toString(getLength()));
        jArraySecWalk.put("Walk", jWalk);
        jArraySec.put(jArraySecWalk);

        jSections.put("Sec", jArraySec);
        res0.put("Sections", jSections);

        res0.put("@duration", OnlineTransitUtils.stringifyDuration(getDurationInMilliSeconds()));
        // The traffic delay is written as text, in seconds.
        res0.put("delay", Long.toString(getTrafficDelay()));
        return res0;
    }

    @Override
    public Date getArrivalTime() {
        // This wrapper keeps no arrival or departure time, so both are null.
        return null;
    }

    @Override
    public Date getDepartureTime() {
        return null;
    }
}
