/*
 * Represents one leg of a public transport route (a ride, walk or change) as a Maneuver, so
 * generic route code can read its distance, times, locations and geometry, while road-specific
 * queries get fixed neutral answers. Sections are assembled through the nested Builder, which
 * writes straight into the public fields. Factory and merge helpers then read and adjust those
 * same fields. Adjacent sections can be compared by arrival place or line and folded together with
 * appendWalkOrChangeSection, which rewrites distance, duration, arrival and action in place.
 * shiftTime moves both times together, and the time getters hand out copies so callers cannot
 * alter the stored dates.
 */
package com.here.components.routing;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.RoadElement;
import com.here.components.data.LinkIfc;
import com.here.components.data.LocationPlaceLink;
import com.here.components.data.PlaceLinkIfc;
import com.here.components.transit.TransitLine;
import com.here.components.transit.TransitScheduleType;
import com.here.sdk.utils.MapUtils;
import com.here.utils.Preconditions;
import com.here.utils.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class TransitRouteSection implements Maneuver {
    public List<GeoCoordinate> m_geometry;
    public long m_duration;
    public int m_distance;
    public Date m_startTime;
    public Date m_arrivalTime;
    public String m_id;
    public LocationPlaceLink m_startLocation;
    public LocationPlaceLink m_arrivalLocation;
    public TransitManeuverAction m_action;
    public TransitLine m_line;
    public String m_arrivalPlatform;
    public String m_departurePlatform;
    public long m_realTimeDepartureDelay;
    public long m_realTimeArrivalDelay;
    public TransitScheduleType m_scheduleType;
    public List<PassedTransitStop> m_passedStops;
    public boolean m_passedStopsUnavailable;
    /**
     * Starts as an empty list so findActivity can iterate without a null check when the builder
     * never sets activities.
     */
    public @NonNull List<TransitActivity> m_departureActivities = new ArrayList<>();
    public @NonNull List<TransitActivity> m_arrivalActivities = new ArrayList<>();

    @Nullable
    public String getId() { return m_id; }

    @Override
    public TransportMode getTransportMode() {
        return TransportMode.PUBLIC_TRANSPORT;
    }

    /**
     * Transit sections carry no road-level guidance, so this override and the turn, action, icon,
     * road and orientation overrides below return fixed neutral values: 0, NO_TURN, INVALID or
     * null.
     */
    @Override
    public int getDistanceFromPreviousManeuver() {
        return 0;
    }

    @Override
    public int getDistanceFromStart() {
        return 0;
    }

    @Override
    public com.here.android.mpa.routing.Maneuver.Turn getTurn() {
        return com.here.android.mpa.routing.Maneuver.Turn.NO_TURN;
    }

    @Override
    public com.here.android.mpa.routing.Maneuver.Action getAction() {
        return com.here.android.mpa.routing.Maneuver.Action.INVALID;
    }

    @Override
    public com.here.android.mpa.routing.Maneuver.Icon getIcon() {
        return null;
    }

    @Override
    public String getRoadName() {
        return null;
    }

    @Override
    public String getNextRoadName() {
        return null;
    }

    @Override
    public String getRoadNumber() {
        return null;
    }

    @Override
    public String getNextRoadNumber() {
        return null;
    }

    @Override
    public int getMapOrientation() {
        return 0;
    }

    @Override
    @Nullable
    public List<RoadElement> getRoadElements() {
        return null;
    }

    /**
     * Prefers the start position and falls back to the arrival position. A position counts only if
     * it is non-null and reports itself valid, so a section whose two positions are both missing
     * or invalid yields null.
     */
    @Override
    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    public GeoCoordinate getCoordinate() {
        if (m_startLocation != null && m_startLocation.getPosition() != null &&
                m_startLocation.getPosition().isValid()) {
            return m_startLocation.getPosition();
        } else if (m_arrivalLocation != null && m_arrivalLocation.getPosition() != null &&
                m_arrivalLocation.getPosition().isValid()) {
            return m_arrivalLocation.getPosition();
        } else {
            return null;
        }
    }

    /**
     * Each section stands as a single maneuver, so its whole length is reported as the distance to
     * the next one.
     */
    @Override
    public int getDistanceToNextManeuver() {
        return m_distance;
    }

    @Nullable
    public TransitActivity getDepartureActivity(@NonNull TransitActivityType activityType) {
        return findActivity(m_departureActivities, activityType);
    }

    /**
     * Hands out the live list, not a copy, so changes made by the caller change this section's
     * activities.
     */
    @VisibleForTesting
    @NonNull
    public List<TransitActivity> getDepartureActivities() {
        return m_departureActivities;
    }

    @Nullable
    public TransitActivity getArrivalActivity(@NonNull TransitActivityType activityType) {
        return findActivity(m_arrivalActivities, activityType);
    }

    /**
     * Linear scan that returns the first activity whose type is the requested one, so when a type
     * appears twice the later entries are never reached; an empty collection yields null.
     */
    public static @Nullable TransitActivity findActivity(
            @NonNull Collection<TransitActivity> activityList,
            @NonNull TransitActivityType activityType ) {

        for (TransitActivity activity : activityList) {
            if (activity.getActivityType() == activityType) {
                return activity;
            }
        }

        return null;
    }

    public int getDistance() {
        return m_distance;
    }

    public long getDuration() {
        return m_duration;
    }

    @Override
    @Nullable
    public Date getStartTime() {
        // Returns a fresh Date on each call, so a caller mutating the result leaves m_startTime
        // untouched; getArrivalTime below does the same for m_arrivalTime.
        return (m_startTime != null) ? new Date(m_startTime.getTime()) : null;
    }

    @Override
    @Nullable
    public Date getArrivalTime() {
        return (m_arrivalTime != null) ? new Date(m_arrivalTime.getTime()) : null;
    }

    public TransitManeuverAction getTransitAction() {
        return m_action;
    }

    public GeoCoordinate[] getGeometry() {
        List<GeoCoordinate> geoCoordinateList = getGeometryAsList();

        // Copies the geometry list into a new array: null when no geometry was set, an empty array
        // for an empty list.
        return (geoCoordinateList == null) ? null : geoCoordinateList.toArray(new GeoCoordinate[0]);
    }

    public List<GeoCoordinate> getGeometryAsList() {
        return m_geometry;
    }

    @Override
    public PlaceLinkIfc getStartLocation() {
        return m_startLocation;
    }

    @Override
    public PlaceLinkIfc getArrivalLocation() {
        return m_arrivalLocation;
    }

    /**
     * CHANGE and WALK sections report the shared TransitLine.CHANGE or TransitLine.WALK constant
     * instead of m_line, so any line stored on them is ignored. All other actions return m_line,
     * which may be null.
     */
    public TransitLine getLine() {
        if (m_action == TransitManeuverAction.CHANGE) {
            return TransitLine.CHANGE;
        } else if (m_action == TransitManeuverAction.WALK) {
            return TransitLine.WALK;
        } else {
            return m_line;
        }
    }

    public String getArrivalPlatform() {
        return m_arrivalPlatform;
    }

    public String getDeparturePlatform() {
        return m_departurePlatform;
    }

    public TransitScheduleType getScheduleType() {
        return m_scheduleType;
    }

    public long getRealTimeDepartureDelay() {
        return m_realTimeDepartureDelay;
    }

    public long getRealTimeArrivalDelay() {
        return m_realTimeArrivalDelay;
    }

    public List<PassedTransitStop> getPassedStops() {
        return m_passedStops;
    }

    public boolean getPassedStopsUnavailable() {
        return m_passedStopsUnavailable;
    }

    /**
     * To list that contains only the GeoCoordinates of the passed stops
     */
    public List<GeoCoordinate> getPassedStopsGeoCoordinate(){
       // Yields an empty list when m_passedStops is null, otherwise one coordinate per stop in
       // stop order.
       List<GeoCoordinate> coordinates = new ArrayList<>();
       for(int i=0; m_passedStops != null && i < m_passedStops.size(); i++)
           coordinates.add(m_passedStops.get(i).getCoordinate());
       return coordinates;
    }

    @Override
    public List<GeoCoordinate> getManeuverGeometry() {
        return m_geometry;
    }

    @Override
    public GeoBoundingBox getBoundingBox() {
        GeoBoundingBox geoBoundingBox;

        // Null geometry gives a null box, while an empty list gives a degenerate box with both
        // corners at latitude 0, longitude 0.
        if (m_geometry == null) {
            return null;
        }

        if (m_geometry.size() > 0) {
            final GeoCoordinate topLeft = m_geometry.get(0);
            final GeoCoordinate bottomRight = topLeft;

            // The box starts as the single first point, and MapUtils then grows it over every
            // point in the list.
            geoBoundingBox = new GeoBoundingBox(topLeft, bottomRight);

            for (int i = 0; i < m_geometry.size(); i++) {
                MapUtils.mergeCoordinateToBoundingBox(geoBoundingBox, m_geometry.get(i));
            }
        } else {
            geoBoundingBox = new GeoBoundingBox(
                new GeoCoordinate(0, 0), new GeoCoordinate(0, 0));
        }

        return geoBoundingBox;
    }

    /**
     * Check if this and the given section both have an arrival location and the names of
     * those arrival locations are the same.
     */
    public boolean hasSameArrivalLocationAs(
            @NonNull final TransitRouteSection sectionToMerge) {

        // Both sides must have an arrival location. Names are compared with TextUtils.equals,
        // which also treats two null names as equal.
        LinkIfc arrivalLocation = sectionToMerge.getArrivalLocation();
        return (m_arrivalLocation != null && arrivalLocation != null) &&
                TextUtils.equals(m_arrivalLocation.getName(), arrivalLocation.getName());
    }

    /**
     * Check if this and given section use the same line.
     */
    public boolean hasSamePtLineAs(@NonNull final TransitRouteSection sectionToMerge) {
        // Line names are compared only when both sections have the same action. Because getLine
        // substitutes constants, two WALK or two CHANGE sections compare the name of the same
        // shared constant.
        if (getTransitAction() == sectionToMerge.getTransitAction()) {
            TransitLine ourLine = getLine();
            TransitLine theirLine = sectionToMerge.getLine();
            if (ourLine != null && theirLine != null) {
                return TextUtils.equals(ourLine.getName(), theirLine.getName());
            }
        }
        return false;
    }

    public boolean isDepartureDelayed() {
        // Only a strictly positive delay counts; zero or negative values return false.
        return ( m_realTimeDepartureDelay > 0 );
    }

    /**
     * Merge given section into this one; both sections have to be CHANGE or WALK sections.
     * Distance and duration are added up and the arrival location is taken from the given section.
     */
    public void appendWalkOrChangeSection(@NonNull final TransitRouteSection sectionToMerge) {

        // Both checks run before any field is changed, so a rejected merge never reaches the
        // updates below.
        Preconditions.checkArgument(getTransitAction() == TransitManeuverAction.CHANGE ||
                        getTransitAction() == TransitManeuverAction.WALK,
                "merging section has to be either CHANGE or WALK");

        Preconditions.checkArgument(sectionToMerge.getTransitAction() == TransitManeuverAction.CHANGE ||
                        sectionToMerge.getTransitAction() == TransitManeuverAction.WALK,
                "section to be merged has to be either CHANGE or WALK");

        // Example: a 30 m section merged with a 25 m section gives 55 m and becomes WALK, while 20
        // m plus 20 m gives 40 m and becomes CHANGE. Only distance, duration, arrival location and
        // action change; the start location and both times keep this section's values.
        m_distance += sectionToMerge.getDistance();
        m_duration += sectionToMerge.getDuration();
        m_arrivalLocation = sectionToMerge.m_arrivalLocation;

        // a combined section is a WALK section if it is over 50 meters long, and otherwise it is a change section.
        m_action = m_distance > 50 ?
                TransitManeuverAction.WALK : TransitManeuverAction.CHANGE;
    }

    public boolean isScheduled() {
        // A null schedule type counts as not scheduled.
        return (m_scheduleType == TransitScheduleType.REALTIME ||
                m_scheduleType == TransitScheduleType.TIMETABLE);
    }

    public void shiftTime(@NonNull final Date timeShift) {
        // The offset Date is used as a plain millisecond count: a Date of 60000 moves both times
        // one minute later. New Date objects replace the fields, so Date instances handed in
        // through the builder are not modified. Null times stay null.
        if (m_arrivalTime != null) {
            m_arrivalTime = new Date(m_arrivalTime.getTime() + timeShift.getTime());
        }
        if (m_startTime != null) {
            m_startTime = new Date(m_startTime.getTime() + timeShift.getTime());
        }
    }

    /**
     * Builder pattern for TransitRouteSection
     */
    public static @NonNull Builder getBuilder() {
        // Each call wraps a new empty section, so every builder obtained here fills its own
        // instance.
        return new Builder(new TransitRouteSection());
    }

    /**
     * Holds one section, and each with* call writes its field immediately. build returns that same
     * instance, so with* calls made after build still change it. Passing an existing section to
     * the constructor lets callers edit it in place.
     */
    public static class Builder {
        public final @NonNull
        TransitRouteSection m_section;

        public Builder(@NonNull TransitRouteSection section) {
            m_section = section;
        }

        public TransitRouteSection build() {
            return m_section;
        }

        public Builder withGeometry(List<GeoCoordinate> geometry) {
            m_section.m_geometry = geometry;
            return this;
        }

        public Builder withDuration(long duration) {
            m_section.m_duration = duration;
            return this;
        }

        public Builder withDistance(int distance) {
            m_section.m_distance = distance;
            return this;
        }

        public Builder withId(String id) {
            m_section.m_id = id;
            return this;
        }

        public Builder withStartTime(Date startTime) {
            m_section.m_startTime = startTime;
            return this;
        }

        public Builder withArrivalTime(Date arrivalTime) {
            m_section.m_arrivalTime = arrivalTime;
            return this;
        }

        public Builder withStartLocation(LocationPlaceLink startLocation) {
            m_section.m_startLocation = startLocation;
            return this;
        }

        public Builder withArrivalLocation(LocationPlaceLink arrivalLocation) {
            m_section.m_arrivalLocation = arrivalLocation;
            return this;
        }

        public Builder withTransitAction(TransitManeuverAction action) {
            m_section.m_action = action;
            return this;
        }

        public Builder withTransitLine(TransitLine line) {
            m_section.m_line = line;
            return this;
        }

        public Builder withArrivalPlatform(String string) {
            m_section.m_arrivalPlatform = string;
            return  this;
        }

        public Builder withDeparturePlatform(String string) {
            m_section.m_departurePlatform = string;
            return  this;
        }

        public Builder withRealTimeDepartureDelay(final long realTimeDepartureDelay) {
            m_section.m_realTimeDepartureDelay = realTimeDepartureDelay;
            return this;
        }

        public Builder withRealTimeArrivalDelay(final long realTimeArrivalDelay) {
            m_section.m_realTimeArrivalDelay = realTimeArrivalDelay;
            return this;
        }

        public Builder withScheduleType(final TransitScheduleType scheduleType) {
            m_section.m_scheduleType = scheduleType;
            return this;
        }

        public Builder withPassedStops(final List<PassedTransitStop> passedStops) {
            m_section.m_passedStops = passedStops;
            return this;
        }

        public Builder withPassedStopsUnavailable(boolean m_passedStopsUnavailable) {
            m_section.m_passedStopsUnavailable = m_passedStopsUnavailable;
            return this;
        }

        public Builder withDepartureActivities(List<TransitActivity> departureActivityList) {
            m_section.m_departureActivities = departureActivityList;
            return this;
        }

        public Builder withArrivalActivities(List<TransitActivity> arrivalActivityList) {
            m_section.m_arrivalActivities = arrivalActivityList;
            return this;
        }
    }
}
