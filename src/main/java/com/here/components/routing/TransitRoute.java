package com.here.components.routing;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.routing.RouteElements;
import com.here.android.mpa.routing.RouteResult;
import com.here.components.data.PlaceLinkIfc;
import com.here.components.transit.CarDetails;
import com.here.components.transit.TransitAttributionLink;
import com.here.components.transit.TransitLine;
import com.here.components.transit.TransitOperator;
import com.here.components.transit.TransitScheduleType;
import com.here.components.units.Money;
import com.here.components.utils.TimeSource;
import com.here.sdk.utils.MapUtils;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumSet;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Transit route whose fields are filled by Builder. Most queries derive their result from the
 * ordered section list.
 */
public class TransitRoute implements Route {

    public long m_duration;

    public TransitScheduleType m_scheduleType;

    public int m_transfers;

    public long m_realTimeArrivalDelay;

    /**
     * Set only through Builder.withSections and null until then. isDelayed, shiftTime,
     * getLongestTransitSection and getSections require it to be set.
     */
    public ImmutableList<TransitRouteSection> m_sections;

    public ImmutableList<Maneuver> m_maneuvers;

    public JSONObject m_json;

    public Date m_departureTime;

    public Date m_arrivalTime;

    public com.here.android.mpa.routing.Route m_mosRoute;

    public Tariff m_tariff;
    @Nullable
    public BackendType m_backendType;

    /**
     * Details of the car service used by the route, if any.
     */
    public @Nullable
    CarDetails m_carDetails;

    /**
     * Clock used by getDepartureTime and getArrivalTime when no time is stored for public
     * transport.
     */
    public TimeSource m_timeSource = new TimeSource();

    public @Nullable
    String m_phoneNumber;

    public List<TransitOperator> m_operators;

    public @NonNull
    final RouteWaypointData m_waypointData;

    public @NonNull
    final RouteOptions m_routeOptions;

    public @NonNull
    TransportMode m_transportMode;

    public @NonNull
    List<TransitAttributionLink> m_attributionLinks = new ArrayList<>();

    /**
     * Whether the ride of a ride offer route is booked ahead.
     */
    public boolean m_isPrebook;

    public static Builder getBuilder(
            @NonNull RouteWaypointData routeWaypointData,
            @NonNull RouteOptions routeOptions) {
        return new Builder(new TransitRoute(routeWaypointData, routeOptions));
    }

    public TransitRoute(
            @NonNull RouteWaypointData routeWaypointData,
            @NonNull RouteOptions routeOptions) {
        m_waypointData = routeWaypointData;
        m_routeOptions = routeOptions;
        // The default mode is public transport, which decides the time fallbacks and the delay
        // handling below.
        m_transportMode = TransportMode.PUBLIC_TRANSPORT;
    }

    public static GeoBoundingBox getBoundingBoxFromCoordinateList(List<GeoCoordinate> coordinates,
                                                                  GeoCoordinate start) {
        // A null start falls back to the first coordinate, so coordinates must then be non-empty.
        // The box starts as a single point and grows to cover all coordinates.
        GeoCoordinate startCoordinate = start != null ? start : coordinates.get(0);
        GeoBoundingBox boundingBox = new GeoBoundingBox(startCoordinate, startCoordinate);
        MapUtils.mergeCoordinatesToBoundingBox(boundingBox, coordinates);
        return boundingBox;
    }

    /**
     * Checks if the route has sections and all of them are walk sections
     *
     * @return true if every section of the route is a walk section
     */
    public boolean containsOnlyWalkSections() {
        if (!hasSections()) {
            return false;
        }
        // Any non-walk section resets this to null and stops the loop. Because sections are known
        // to be non-empty, a non-null value means every section is WALK.
        TransitRouteSection pedestrianSection = null;
        for (TransitRouteSection section : m_sections) {
            if (section.getTransitAction() != TransitManeuverAction.WALK) {
                pedestrianSection = null;
                break;
            } else {
                pedestrianSection = section;
            }
        }
        return pedestrianSection != null;
    }

    @Nullable
    public BackendType getBackendType() {
        return m_backendType;
    }

    /**
     * Returns a location of Route's last waypoint.
     *
     * @return Route's last waypoint location
     */
    @Override
    public PlaceLinkIfc getArrivalLocation() {
        RouteWaypoint lastWaypoint = m_waypointData.getLastWaypoint();
        return lastWaypoint != null ? lastWaypoint.getPlaceLink() : null;
    }

    /**
     * Returns the date and time the vehicle with passengers arrives at destination. If it is not specified,
     * for public transport the time is estimated from the current time and the route duration. For other
     * transport modes the real time arrival delay is added to the specified arrival time.
     *
     * @return the arrival time
     */
    @Override
    public Date getArrivalTime() {
        if (m_arrivalTime == null) {
            // With no arrival time set, public transport estimates arrival as now plus the route
            // duration. For example, 10:00 plus 30 min gives 10:30. Other modes return null.
            return m_transportMode == TransportMode.PUBLIC_TRANSPORT ? new Date(m_timeSource.getCurrentTime() + getDurationInMilliSeconds()) : null;
        } else {
            if (m_transportMode == TransportMode.PUBLIC_TRANSPORT) {
                // A copy is returned, so callers cannot alter the stored date.
                return new Date(m_arrivalTime.getTime());
            } else {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(m_arrivalTime);
                // The delay is narrowed to int, so it must stay within int range (about 24.8 days
                // in milliseconds).
                calendar.add(Calendar.MILLISECOND, (int) getRealTimeArrivalDelay());
                return calendar.getTime();
            }
        }
    }

    @NonNull
    public List<TransitAttributionLink> getAttributionLinks() {
        return m_attributionLinks;
    }

    /**
     * Calculates bounding box of this route
     *
     * @return bounding box
     */
    @Override
    public GeoBoundingBox getBoundingBox() {
        GeoCoordinate start = getStart();
        return getBoundingBoxFromCoordinateList(getRouteGeometry(), start);
    }

    @Nullable
    public CarDetails getCarDetailsModel() {
        return m_carDetails;
    }

    /**
     * Returns start time of the transit route
     *
     * @return Date object
     */
    @Override
    public @Nullable
    Date getDepartureTime() {
        if (m_departureTime == null) {
            // Only public transport falls back to the current time. Other modes return null.
            return m_transportMode == TransportMode.PUBLIC_TRANSPORT ? new Date(m_timeSource.getCurrentTime()) : null;
        } else {
            return new Date(m_departureTime.getTime());
        }
    }

    /**
     * Returns final destination of this route.
     *
     * @return The final destination of this route.
     */
    @Override
    public GeoCoordinate getDestination() {
        GeoCoordinate destination = null;
        if (hasSections()) {
            // The destination is the arrival position of the last section, not the last waypoint.
            destination = m_sections.get(m_sections.size() - 1).getArrivalLocation().getPosition();
        }
        return destination;
    }

    @Override
    public long getDurationInMilliSeconds() {
        return m_duration;
    }

    @Nullable
    public Money getFareMoney() {
        return m_tariff != null ? m_tariff.getFareMoney() : null;
    }

    @Nullable
    public String getFareType() {
        if (m_tariff == null) {
            return null;
        }

        // Fares are scanned in order, and the first non-empty fare type wins.
        for (Fare fare : m_tariff.getFares()) {
            final String fareType = fare.getFareType();
            if (!TextUtils.isEmpty(fareType)) {
                return fareType;
            }
        }

        return null;
    }

    /**
     * Get the waiting time of the first section
     *
     * @return duration of the first section if it is a change section, otherwise 0
     */
    public long getInitialWaitTime() {
        // Returns 0 when there are no sections or the first section is not a CHANGE.
        return getFirstSectionDuration(TransitManeuverAction.CHANGE);
    }

    /**
     * Get the walking time of the first section
     *
     * @return how much time should the user walk in the very first section.
     */
    public long getInitialWalkTime() {
        return getFirstSectionDuration(TransitManeuverAction.WALK);
    }

    /**
     * Returns the route length in meters.
     *
     * @return The route length in meters.
     */
    @Override
    public int getLength() {
        if (!hasSections()) {
            return 0;
        }

        int distance = 0;
        for (TransitRouteSection trs : m_sections) {
            // Distances are summed as int meters.
            distance += trs.getDistance();
        }
        return distance;
    }

    /**
     * Gets the longest "transit" section of the route. Walk route sections and change maneuvers are
     * omitted.
     *
     * @return null | longest section
     */
    public TransitRouteSection getLongestTransitSection() {
        TransitRouteSection longestSection = null;
        long duration = 0;
        // Strict comparison keeps the earlier section on equal durations. A section with duration
        // 0 is never chosen. WALK and CHANGE lines are skipped, so the result is null for a
        // walk-only route.
        for (TransitRouteSection section : m_sections) {
            if (section.getDuration() > duration) {
                if (section.getLine() != TransitLine.WALK && section.getLine() != TransitLine.CHANGE) {
                    duration = section.getDuration();
                    longestSection = section;
                }
            }
        }
        return longestSection;
    }

    /**
     * Retrieves list of Maneuver
     *
     * @return list of maneuver object
     */

    @Override
    public List<Maneuver> getManeuvers() {
        return m_maneuvers;
    }

    @Override
    @Nullable
    public RouteElements getRouteElements() {
        return null;
    }

    /**
     * Returns native HERE Mobile SDK route object.
     *
     * @return Native HERE Mobile SDK route or null if not available
     */
    @Override
    public com.here.android.mpa.routing.Route getNativeRoute() {
        return m_mosRoute;
    }

    public @Nullable
    List<TransitOperator> getOperators() {
        return m_operators;
    }

    public @Nullable
    String getPhoneNumber() {
        return m_phoneNumber;
    }

    /**
     * Returns a current time delay of this route.
     *
     * @return Delay in milliseconds
     */
    public long getRealTimeArrivalDelay() {
        return m_realTimeArrivalDelay;
    }

    /**
     * Get URL of page relevant for reservation
     *
     * @return return URL as string
     */
    public @Nullable
    String getReservationUrl() {
        if (m_tariff == null) {
            return null;
        }

        // Fares are scanned in order, and the first non-empty URL wins.
        for (Fare fare : m_tariff.getFares()) {
            final String reservationUrl = fare.getReservationUrl();
            if (!TextUtils.isEmpty(reservationUrl)) {
                return reservationUrl;
            }
        }

        return null;
    }

    /**
     * Get all the geographic coordinate that builds up the route
     *
     * @return list of coordinates
     */

    @Override
    public List<GeoCoordinate> getRouteGeometry() {
        List<GeoCoordinate> geometry = new ArrayList<>();
        if (hasSections()) {
            for (TransitRouteSection section : m_sections) {
                // Points are added per section as start, then arrival, then shape. The result is a
                // point set, as used by getBoundingBox, not an ordered polyline.
                if (section.getStartLocation() != null) {
                    geometry.add(section.getStartLocation().getPosition());
                }
                if (section.getArrivalLocation() != null) {
                    geometry.add(section.getArrivalLocation().getPosition());
                }
                if (section.getGeometryAsList() != null) {
                    geometry.addAll(section.getGeometryAsList());
                }
            }
        }
        return geometry;
    }

    @Override
    public RouteOptions getRouteOptions() {
        return m_routeOptions;
    }

    public TransitScheduleType getScheduleType() {
        return m_scheduleType;
    }

    /**
     * @return list of Sections which represent types of segments (walk, departure, etc.)
     */
    @NonNull
    public List<TransitRouteSection> getSections() {
        return m_sections;
    }

    @Override
    public Map<SegmentType, Double> getSegmentSummary() {
        return null;
    }

    @Override
    public String getVia() {
        return null;
    }

    /**
     * Calculates starting point of this route
     *
     * @return position represents starting point of this route
     */
    @Override
    public GeoCoordinate getStart() {
        // The start is the first section's start position, not the first waypoint.
        return hasSections() ? m_sections.get(0).getStartLocation().getPosition() : null;
    }

    /**
     * Returns the first waypoint location.
     *
     * @return First waypoint location or null if route has no waypoints
     */
    @Override
    public PlaceLinkIfc getStartLocation() {
        RouteWaypoint firstWaypoint = m_waypointData.getFirstWaypoint();
        return firstWaypoint != null ? firstWaypoint.getPlaceLink() : null;
    }

    @Nullable
    public Tariff getTariff() {
        return m_tariff;
    }

    /**
     * Returns a delay for traffic events in seconds.
     */
    @Override
    public long getTrafficDelay() {
        // The delay is kept in milliseconds and truncated to seconds. For example, 90 500 ms gives
        // 90 s.
        return TimeUnit.MILLISECONDS.toSeconds(getRealTimeArrivalDelay());
    }

    public int getTransfers() {
        return m_transfers;
    }

    public @Nullable
    TransitOperator getTransitOperator() {
        final String operatorId;
        // The car service's operator id takes precedence. Otherwise the id comes from the line of
        // the longest transit section.
        if (m_carDetails != null && m_carDetails.getOperatorId() != null) {
            operatorId = m_carDetails.getOperatorId();
        } else {
            final TransitRouteSection section = getLongestTransitSection();
            operatorId = section != null ? section.getLine().getOperatorId() : null;
        }
        if (operatorId != null && m_operators != null) {
            for (TransitOperator operator : m_operators) {
                // Operators are matched by code and the first match wins. Null is returned if
                // operators were never set.
                if (operatorId.equals(operator.getCode())) {
                    return operator;
                }
            }
        }
        return null;
    }

    @Override
    public @NonNull
    TransportMode getTransportMode() {
        return m_transportMode;
    }

    @NonNull
    @Override
    public EnumSet<RouteResult.ViolatedOption> getViolatedOptions() {
        return EnumSet.noneOf(RouteResult.ViolatedOption.class);
    }

    /**
     * Returns the place links of the start and arrival locations.
     *
     * @return A list with the start and arrival place links, empty if the route has no sections.
     */
    @Override
    public @Nullable
    List<PlaceLinkIfc> getWaypointPlaceLinks() {
        // Has exactly two entries when sections exist, taken from waypoint data. An entry is null
        // when that waypoint is missing.
        List<PlaceLinkIfc> list = new ArrayList<>();
        if (hasSections()) {
            list.add(getStartLocation());
            list.add(getArrivalLocation());
        }
        return list;
    }

    @Override
    public List<GeoCoordinate> getWaypoints() {
        List<GeoCoordinate> waypointList = new ArrayList<>();
        if (hasSections()) {
            waypointList.add(getStart());
            waypointList.add(getDestination());
        }
        return waypointList;
    }

    /**
     * Returns a Boolean indicating whether route has any intermediate waypoints.
     * Source waypoint or sink waypoint are not considered as intermediate waypoints.
     *
     * @return A Boolean indicating whether route has intermediate waypoints.
     */
    @Override
    public boolean hasIntermediateWaypoints() {
        // getWaypoints returns either zero or two items, so this is always false.
        return (getWaypoints().size() > 2);
    }

    /**
     * Whether a section of the route runs on real-time data.
     */
    public boolean hasRealTimePtSections() {
        for (int i = 0, size = m_sections.size(); i < size; i++) {
            if (m_sections.get(i).getScheduleType() == TransitScheduleType.REALTIME) {
                return true;
            }
        }
        return false;
    }

    public boolean isDelayed() {
        for (int i = 0, size = m_sections.size(); i < size; i++) {
            if (m_sections.get(i).isDepartureDelayed()) {
                return true;
            }
        }
        return false;
    }

    public boolean isScheduled() {
        // Only REALTIME and TIMETABLE count as scheduled. Other types and null do not.
        return m_scheduleType == TransitScheduleType.REALTIME || m_scheduleType == TransitScheduleType.TIMETABLE;
    }

    /**
     * Shift time of all sections of route.
     *
     * @param departure time added to the route times
     */
    public void shiftTime(@NonNull final Date departure) {
        // Stored times are treated as offsets and become absolute here, each cut to whole minutes
        // before the departure is added. For example, a stored 12 min 45.3 s offset becomes
        // departure + 12 min. The method is not idempotent: each call adds the departure again, to
        // the route and to every section.
        if (m_arrivalTime != null) {
            m_arrivalTime = clearSeconds(m_arrivalTime);
            m_arrivalTime = new Date(departure.getTime() + m_arrivalTime.getTime());
        }

        if (m_departureTime != null) {
            m_departureTime = clearSeconds(m_departureTime);
            m_departureTime = new Date(departure.getTime() + m_departureTime.getTime());
        }


        for (final TransitRouteSection section : m_sections) {
            section.shiftTime(departure);
        }
    }

    /**
     * Generate the json content of this route
     *
     * @return JSONObject that contains json content of this route
     */
    @Override
    public JSONObject toJson() throws JSONException {
        // if there is original JSON object then return it
        return m_json == null ? TransitRouteSerializer.toJson(this) : m_json;
    }

    /**
     * Only the first section is checked. The result is 0 when the list is empty or the action
     * differs.
     */
    private long getFirstSectionDuration(@NonNull TransitManeuverAction type) {
        long result = 0;
        List<TransitRouteSection> sections = getSections();
        if (sections != null && sections.size() > 0) {
            TransitRouteSection firstSection = sections.get(0);
            if (firstSection.getTransitAction() == type) {
                result = firstSection.getDuration();
            }
        }
        return result;
    }

    private boolean hasSections() {
        return m_sections != null && !m_sections.isEmpty();
    }

    @NonNull
    private Date clearSeconds(Date date) {
        // Seconds and milliseconds are cleared in the default time zone's calendar.
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Setters write straight into the single route instance. build returns that same instance, so
     * calls made after build still change it.
     */
    public static class Builder {
        public TransitRoute m_route;

        public Builder(TransitRoute route) {
            m_route = route;
        }

        public TransitRoute build() {
            return m_route;
        }

        public Builder withArrivalTime(Date arrivalTime) {
            m_route.m_arrivalTime = arrivalTime;
            return this;
        }

        public Builder withAttributionLinks(List<TransitAttributionLink> attributionLinks) {
            m_route.m_attributionLinks = attributionLinks;
            return this;
        }

        public Builder withCarDetails(@Nullable CarDetails carDetails) {
            m_route.m_carDetails = carDetails;
            return this;
        }

        public Builder withDepartureTime(Date departureTime) {
            m_route.m_departureTime = departureTime;
            return this;
        }

        public Builder withDuration(long duration) {
            m_route.m_duration = duration;
            return this;
        }

        public Builder withJson(@NonNull JSONObject json) {
            m_route.m_json = json;
            return this;
        }

        public Builder withNativeRoute(@NonNull com.here.android.mpa.routing.Route mosRoute) {
            m_route.m_mosRoute = mosRoute;
            return this;
        }

        public Builder withOperators(List<TransitOperator> operators) {
            m_route.m_operators = operators;
            return this;
        }

        public Builder withPhoneNumber(String phoneNumber) {
            m_route.m_phoneNumber = phoneNumber;
            return this;
        }

        public Builder withPrebook(boolean isPrebook) {
            m_route.m_isPrebook = isPrebook;
            return this;
        }

        public Builder withRealTimeArrivalDelay(long realTimeArrivalDelay) {
            m_route.m_realTimeArrivalDelay = realTimeArrivalDelay;
            return this;
        }

        public Builder withScheduleType(TransitScheduleType scheduleType) {
            m_route.m_scheduleType = scheduleType;
            return this;
        }

        /**
         * Sets route's sections and maneuvers.
         *
         * @param sections Route's sections and maneuvers.
         * @return Current builder.
         */
        public Builder withSections(@NonNull List<TransitRouteSection> sections) {
            // One list of section objects backs both m_sections and m_maneuvers, so the two always
            // have the same size and order.
            List<Maneuver> maneuvers = new ArrayList<>(sections.size());
            maneuvers.addAll(sections);
            m_route.m_maneuvers = ImmutableList.copyOf(maneuvers);
            m_route.m_sections = ImmutableList.copyOf(sections);
            return this;
        }

        public Builder withBackendType(BackendType backendType) {
            m_route.m_backendType = backendType;
            return this;
        }

        public Builder withTariff(Tariff tariff) {
            m_route.m_tariff = tariff;
            return this;
        }

        public Builder withTimeSource(TimeSource timeSource) {
            m_route.m_timeSource = timeSource;
            return this;
        }

        public Builder withTransfers(int transfers) {
            m_route.m_transfers = transfers;
            return this;
        }

        public Builder withTransportMode(TransportMode transportMode) {
            m_route.m_transportMode = transportMode;
            return this;
        }
    }
}
