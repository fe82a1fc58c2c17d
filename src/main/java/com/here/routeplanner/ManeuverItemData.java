/*
 * Builds the display data for one maneuver of a route: its icon, instruction title, distance to
 * the next maneuver, road name, signpost exit directions and, for transit, the number of stops
 * travelled. The constructor creates the formatters and resources, then calls initialize, which
 * computes these values once and stores them in fields. The getters then read those fields or
 * query the stored maneuver and route directly. For maneuvers without a road name, initialize
 * looks ahead through later maneuvers within a distance limit to find one.
 */
package com.here.routeplanner;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.routing.Signpost;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.data.PlaceLinkIfc;
import com.here.components.routeplanner.R;
import com.here.components.routing.Maneuver;
import com.here.components.routing.ManeuverResources;
import com.here.components.routing.MpaManeuver;
import com.here.components.routing.Route;
import com.here.components.routing.TransitManeuverAction;
import com.here.components.routing.TransitRoute;
import com.here.components.routing.TransitRouteSection;
import com.here.components.routing.TransportMode;
import com.here.components.units.DistanceFormatter;
import com.here.components.units.RouteTimeFormatters;
import com.here.experience.BaseManeuverItemData;
import com.here.utils.Preconditions;

import java.util.Date;
import java.util.List;

/**
 * Data model of a single route maneuver.
 */
public class ManeuverItemData extends BaseManeuverItemData {
    /**
     * Upper limit for the distance summed in determineNextManeuverStreet; the scan stops once the
     * running total reaches it.
     */
    public static final int NEXT_NEXT_MANEUVER_THRESHOLD = 750;
    public final DistanceFormatter m_distanceFormatter;
    public ManeuverResources m_maneuverResources;
    /**
     * Stays 0 for the last maneuver, because initialize only sets it when a following maneuver
     * exists.
     */
    public int m_distanceToTravel = 0;
    /**
     * 0 means no icon; getIcon returns 0 when the maneuver or its icon is null.
     */
    public int m_iconResourceId = 0;
    @NonNull
    public String m_title;
    @NonNull
    public final Maneuver m_maneuver;
    @NonNull
    public String m_roadName;
    @Nullable
    public String m_exitDirections;
    /**
     * Only set for TRANSIT sections, as the count of passed stops minus one.
     */
    public int m_travelledTransitStopsCount;
    @NonNull
    public final Context m_context;

    /**
     * m_maneuverResources must be created before initialize runs, because initialize uses it for
     * the icon and title.
     */
    public ManeuverItemData(@NonNull Context context, @NonNull Route route, int maneuverIndex) {
        super(route, maneuverIndex);
        m_context = context;
        m_maneuver = route.getManeuvers().get(maneuverIndex);
        m_distanceFormatter = new DistanceFormatter(m_context);
        m_maneuverResources = new ManeuverResources(m_context);
        initialize(m_context, route.getManeuvers(), maneuverIndex);
    }

    @Nullable
    private String determineNextManeuverStreet(@NonNull Context context,
                                               @NonNull List<Maneuver> maneuvers,
                                               int maneuverIndex) {
        // Walks forward from the following maneuver and returns the first road text that is
        // non-null. Each step adds that maneuver's distance from the previous one before checking
        // its road. With distances 300 and 500, the total is 300 after the first step and 800
        // after the second, so no third maneuver is examined.
        Maneuver nextManeuver = getManeuverAt(maneuvers, maneuverIndex + 1);
        int i = 0;
        int indexNextNextManeuver = maneuverIndex + 1;
        String nextNextStreet = null;
        while (i < NEXT_NEXT_MANEUVER_THRESHOLD
                && nextManeuver != null
                && nextNextStreet == null) {
            i += nextManeuver.getDistanceFromPreviousManeuver();
            String nextRoadName = nextManeuver.getNextRoadName();
            String nextRoadNumber = nextManeuver.getNextRoadNumber();
            // formatRoadNameAndNumber can return an empty road name, which is non-null and so also
            // ends the loop.
            nextNextStreet = formatRoadNameAndNumber(context, nextRoadName, nextRoadNumber);
            nextManeuver = getManeuverAt(maneuvers, indexNextNextManeuver + 1);
            indexNextNextManeuver++;
        }
        return nextNextStreet;
    }

    @Nullable
    private String formatRoadNameAndNumber(@NonNull Context context, @Nullable String roadName,
                                           @Nullable String roadNumber) {
        String roadInfo;

        // With both parts present, the number comes first in the divider string; with only a
        // number, the number is used; otherwise the name is returned as is, even if null or empty.
        if (!TextUtils.isEmpty(roadName) && !TextUtils.isEmpty(roadNumber)) {
            roadInfo = context.getString(R.string.rp_maneuver_road_name_divider,
                    roadNumber, roadName);
        } else if (!TextUtils.isEmpty(roadNumber)) {
            roadInfo = roadNumber;
        } else {
            roadInfo = roadName;
        }
        return roadInfo;
    }

    private int getIcon(@Nullable Maneuver maneuver) {

        // An icon id is looked up only when the maneuver and its icon are both non-null; otherwise
        // the result is 0.
        if (maneuver != null
                && maneuver.getIcon() != null
                && (maneuver.getIcon() != com.here.android.mpa.routing.Maneuver.Icon.PASS_STATION
                ? maneuver.getIcon() : com.here.android.mpa.routing.Maneuver.Icon.UNDEFINED) != null) {
            return m_maneuverResources.getManeuverIconId(maneuver);
        }
        return 0;
    }

    @Nullable
    private Maneuver getManeuverAt(@NonNull List<Maneuver> maneuvers, int index) {
        // Returns null for an index past the end, so callers can scan forward without checking the
        // size.
        return index >= maneuvers.size() ? null : maneuvers.get(index);
    }

    private boolean isManeuverChangingRoad(@Nullable Maneuver maneuver) {
        if (maneuver == null) {
            return false;
        }

        com.here.android.mpa.routing.Maneuver.Action action = maneuver.getAction();
        // Only JUNCTION and ROUNDABOUT actions count as changing road; a null maneuver counts as
        // not changing.
        return (action == com.here.android.mpa.routing.Maneuver.Action.JUNCTION
                || action == com.here.android.mpa.routing.Maneuver.Action.ROUNDABOUT);
    }

    public PlaceLinkIfc getArrivalLocation() {
        // The last maneuver takes its arrival place from the route; all others use the maneuver's
        // own arrival location.
        if (isLast()) {
            return m_route.getArrivalLocation();
        }
        return m_maneuver.getArrivalLocation();
    }

    public String getArrivalTimeString() {
        return RouteTimeFormatters.getTimeString(m_context, m_maneuver.getArrivalTime());
    }

    public GeoCoordinate getCoordinate() {
        return m_maneuver.getCoordinate();
    }

    public int getDistance() {
        return m_distanceToTravel;
    }

    public String getDistanceString() {
        // The unit system is read from the persistent settings on every call, so a settings change
        // applies to the next format.
        return m_distanceFormatter.formatDistance(m_distanceToTravel,
                GeneralPersistentValueGroup.getInstance().UnitSystem.get());
    }

    @Nullable
    public String getExitDirections(@NonNull Context context,
                                    @Nullable List<Signpost.LocalizedLabel> localizedLabels) {
        if (localizedLabels == null) {
            return null;
        }

        String exitDirections = null;
        // Joins the non-empty label texts in order with the divider string. For labels "A", "" and
        // "B", the result is the divider applied to "A" and "B"; a single non-empty label is
        // returned unchanged.
        for (int i = 0; i < localizedLabels.size(); ++i) {
            String exitToWay = localizedLabels.get(i).getText();
            if (!TextUtils.isEmpty(exitToWay)) {
                exitDirections = (exitDirections != null)
                        ? context.getString(
                                R.string.rp_maneuver_road_name_divider,
                                exitDirections,
                                exitToWay)
                        : exitToWay;
            }
        }
        return exitDirections;
    }

    public int getIconResourceId() {
        return m_iconResourceId;
    }

    public Maneuver getManeuver() {
        return m_maneuver;
    }

    @Nullable
    public Maneuver getPreviousNonChangeManeuver() {
        // Returns null for the first maneuver or a position outside the list.
        if (0 == m_position || null == m_route.getManeuvers()
                || m_position >= m_route.getManeuvers().size()) {
            return null;
        }

        // Walks backward and returns the nearest earlier transit section whose action is not
        // CHANGE; maneuvers that are not transit sections are skipped.
        for (int i = m_position - 1; i >= 0; i--) {
            Maneuver maneuver = m_route.getManeuvers().get(i);
            if (maneuver instanceof TransitRouteSection) {
                if (((TransitRouteSection) maneuver).getTransitAction()
                        != TransitManeuverAction.CHANGE) {
                    return m_route.getManeuvers().get(i);
                }
            }
        }
        return null;
    }

    /**
     * The stopover's number among the route's transit stopovers, counted from 1; 0 when the
     * maneuver is not one of them.
     */
    public int getStopoverPosition(@NonNull Maneuver maneuver) {
        int position = 0;
        for (Maneuver candidate : m_route.getManeuvers()) {
            if (candidate instanceof TransitRouteSection && ((TransitRouteSection) candidate)
                    .getTransitAction() == TransitManeuverAction.STOPOVER) {
                position++;
                // Compares by identity, so the maneuver must be the same object held in the
                // route's list.
                if (candidate == maneuver) {
                    return position;
                }
            }
        }
        return 0;
    }

    public String getRelativeArrivalTimeString(long durationInRoute) {
        // The sum of the route's duration and durationInRoute is passed to Date, which reads it as
        // milliseconds since the epoch.
        return RouteTimeFormatters.getShortTimeString(
                new Date(m_route.getDurationInMilliSeconds() + durationInRoute), m_context);
    }

    public PlaceLinkIfc getStartLocation() {
        if (isFirst()) {
            return m_route.getStartLocation();
        }
        return m_maneuver.getStartLocation();
    }

    public String getStartTimeString() {
        return RouteTimeFormatters.getTimeString(m_context, m_maneuver.getStartTime());
    }

    public String getSubtitle() {
        // The last maneuver shows the route's destination name when there is one.
        if (isLast() && m_route.getArrivalLocation() != null) {
            return m_route.getArrivalLocation().getName();
        }
        // With exit directions, the subtitle is the "towards" string built from the road name and
        // directions; otherwise it is just the road name.
        return (m_exitDirections != null) ? m_context.getString(
                R.string.rp_directions_maneuver_exit_directions_towards,
                m_roadName, m_exitDirections) : m_roadName;
    }

    public String getTitle() {
        return m_title;
    }

    public TransportMode getTransportMode() {
        return m_maneuver.getTransportMode();
    }

    public String getTravelledStopsString() {
        // Zero or fewer stops yields an empty string rather than a "0 stops" text.
        if (m_travelledTransitStopsCount <= 0) {
            return "";
        }
        return m_context.getString(R.string.rp_pt_num_stops, m_travelledTransitStopsCount);
    }

    /**
     * Initializes this maneuver data model.
     *
     * @param maneuvers Maneuvers list
     * @param maneuverIndex Current maneuver position
     */
    public void initialize(@NonNull Context context, @NonNull List<Maneuver> maneuvers,
                           int maneuverIndex) {
        maneuvers = Preconditions.checkNotNull(maneuvers);
        Preconditions.checkElementIndex(maneuverIndex, maneuvers.size());

        Maneuver maneuver = maneuvers.get(maneuverIndex);
        // Uses m_position from the base class rather than maneuverIndex to decide whether a
        // following maneuver exists.
        Maneuver nextManeuver = m_position < maneuvers.size() - 1
                ? maneuvers.get(m_position + 1) : null;

        m_iconResourceId = getIcon(maneuver);
        m_title = m_maneuverResources.getManeuverInstruction(maneuver);

        if (nextManeuver != null) {
            // A transit section reports its own distance; any other maneuver takes the next
            // maneuver's distance from it.
            m_distanceToTravel = maneuver instanceof TransitRouteSection
                    ? ((TransitRouteSection) maneuver).getDistance()
                    : nextManeuver.getDistanceFromPreviousManeuver();
        }

        String roadName = maneuver.getRoadName();
        String roadNumber = maneuver.getRoadNumber();
        // At a junction or roundabout, and for the first maneuver, the road being entered is shown
        // instead of the current one.
        if (isManeuverChangingRoad(maneuver) || m_position == 0) {
            roadName = maneuver.getNextRoadName();
            roadNumber = maneuver.getNextRoadNumber();
        }

        m_roadName = formatRoadNameAndNumber(context, roadName, roadNumber);

        if (maneuver instanceof MpaManeuver) {
            // Only an MpaManeuver with no road text falls back to the look-ahead search.
            if (TextUtils.isEmpty(m_roadName)) {
                m_roadName = determineNextManeuverStreet(context, maneuvers, maneuverIndex);
            }

            Signpost signpost = ((MpaManeuver)maneuver).getManeuver().getSignpost();
            if (signpost != null) {
                m_exitDirections = getExitDirections(context, signpost.getExitDirections());
            }
        }

        if (maneuver instanceof TransitRouteSection) {
            TransitRouteSection transitRouteSection = (TransitRouteSection) maneuver;
            if (transitRouteSection.getTransitAction() == TransitManeuverAction.TRANSIT) {
                // The count excludes one passed stop; 5 passed stops give 4, and null gives 0.
                m_travelledTransitStopsCount = transitRouteSection.getPassedStops() == null
                        ? 0 : (transitRouteSection.getPassedStops().size() - 1);
            }
        }
    }

    public boolean isFirst() {
        return (m_position == 0);
    }

    public boolean isLast() {
        return (m_position == (m_route.getManeuvers().size() - 1));
    }

    /**
     * Whether the route is a scheduled transit route.
     * @return true if it's a scheduled transit route
     */
    public boolean isScheduledRoute() {
        // False for any route that is not a TransitRoute, regardless of its schedule.
        return m_route instanceof TransitRoute && ((TransitRoute) m_route).isScheduled();
    }

    /**
     * Does a public transit section follow this maneuver, which is non-walk.
     * @return true if a non-walk section follows this maneuver.
     */
    public boolean isTransitFollowedByNonWalk() {
        Maneuver maneuver = getManeuver();
        Maneuver nextManeuver = getNextManeuver();
        // Both this maneuver and the next must be transit sections; a TRANSIT section followed by
        // a WALK section gives false.
        if (maneuver instanceof TransitRouteSection && nextManeuver instanceof TransitRouteSection) {
            TransitRouteSection transitRouteSection = (TransitRouteSection) maneuver;
            TransitRouteSection nextRouteSection = (TransitRouteSection) nextManeuver;
            return transitRouteSection.getTransitAction() == TransitManeuverAction.TRANSIT
                    && nextRouteSection.getTransitAction() != TransitManeuverAction.WALK;
        }
        return false;
    }
}
