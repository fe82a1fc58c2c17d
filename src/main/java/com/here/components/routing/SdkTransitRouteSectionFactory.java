/*
 * Builds TransitRouteSection objects from routing SDK maneuvers: one transit section from a
 * TransitManeuver, or one walk section from a run of consecutive walking Maneuvers. Both paths
 * fill a TransitRouteSection builder with start and arrival places, duration and geometry. They
 * fall back to the inherited createFallbackGeometry when no shape points are used or
 * isInvalidGeometry rejects them. createLocation turns a maneuver into a titled place, and the
 * walk path uses it for both ends.
 */
package com.here.components.routing;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.routing.Maneuver;
import com.here.android.mpa.routing.TransitManeuver;
import com.here.android.mpa.routing.TransitRouteElement;
import com.here.android.mpa.routing.TransitRouteStop;
import com.here.components.data.LocationPlaceLink;
import com.here.components.transit.TransitLine;
import com.here.components.utils.TransitLineUtils;
import com.here.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class SdkTransitRouteSectionFactory extends TransitRouteSectionFactory {

    /**
     * Scales a raw time or distance into a duration by 1000, so 90 becomes 90000; for walks each
     * unit of distance counts as one second of walking.
     */
    public static final long ONE_METER_PER_SECOND_MULTIPLIER = 1000;

    /**
     * Builds a TRANSIT section whose ends are the first element's departure stop and the last
     * element's arrival stop, and whose line comes from TransitLineUtils.parseMosManeuver. With no
     * route elements, both places stay null and the passed-stop list is empty.
     */
    @NonNull
    public static TransitRouteSection createFromManeuver(@NonNull final Context context,
                                                         @NonNull final TransitManeuver maneuver) {
        TransitRouteSection.Builder transitSectionBuilder = TransitRouteSection.getBuilder();

        List<PassedTransitStop> passedTransitStops = new ArrayList<>();
        List<TransitRouteElement> transitRouteElements = maneuver.getTransitRouteElements();

        LocationPlaceLink startLocation = null;
        LocationPlaceLink endLocation = null;

        if (!transitRouteElements.isEmpty()) {
            final TransitRouteStop firstStop = transitRouteElements.get(0).getDepartureStop();
            final TransitRouteStop lastStop = transitRouteElements.get(transitRouteElements.size() - 1).getArrivalStop();

            startLocation = new LocationPlaceLink.Builder(context).setCoordinate(firstStop.getCoordinate())
                    .setTitle(firstStop.getName()).build();

            endLocation = new LocationPlaceLink.Builder(context).setCoordinate(lastStop.getCoordinate())
                    .setTitle(lastStop.getName()).build();

            // Only departure stops are collected here, and elements without one are skipped, so
            // three elements add at most three stops before the final arrival.
            for (final TransitRouteElement element : transitRouteElements) {
                final TransitRouteStop stop = element.getDepartureStop();
                if (stop != null) {
                    passedTransitStops.add(new PassedTransitStop().parseMpaTransitRouteStop(context, stop));
                }
            }

            // The final arrival is appended after the loop so the destination closes the list:
            // elements A to B and B to C yield A, B, C.
            passedTransitStops.add(new PassedTransitStop().parseMpaTransitRouteStop(context, lastStop));

        }

        // Travel time from the maneuver times 1000, so 90 becomes 90000.
        final long travelTime = maneuver.getTransitTravelTime() * ONE_METER_PER_SECOND_MULTIPLIER;

        // Geometry is always the fallback built from the passed stops and the two ends, since no
        // shape points are read from the maneuver.
        return transitSectionBuilder.withTransitAction(TransitManeuverAction.TRANSIT)
                .withStartLocation(startLocation)
                .withArrivalLocation(endLocation)
                .withTransitLine(TransitLineUtils.parseMosManeuver(maneuver))
                .withDuration(travelTime)
                .withPassedStops(passedTransitStops)
                .withGeometry(createFallbackGeometry(passedTransitStops, startLocation, endLocation)).build();
    }

    /**
     * Returns location of given maneuver
     */
    @NonNull
    public static LocationPlaceLink createLocation(@NonNull final Context context,
                                                   @NonNull final Maneuver maneuver) {
        // The title prefers the road name, then the next road name, and is the empty string when
        // both are null or empty.
        String title;
        if (!TextUtils.isEmpty(maneuver.getRoadName())) {
            title = maneuver.getRoadName();
        } else if (!TextUtils.isEmpty(maneuver.getNextRoadName())) {
            title = maneuver.getNextRoadName();
        } else {
            title = "";
        }
        return new LocationPlaceLink.Builder(context)
                .setCoordinate(maneuver.getCoordinate())
                .setTitle(title).build();
    }

    /**
     * Constructs a single route section from a range of walking maneuvers.
     *
     * @param context         context for LocationPlaceLinks
     * @param walkManeuvers   consecutive walk maneuvers
     * @param startLocation   override location for the start place
     * @param precedingManeuver maneuver whose start time ends the walk duration, if known
     * @return walk section
     */
    @NonNull
    public static TransitRouteSection createWalkSection(@NonNull final Context context,
                                                        @NonNull final List<Maneuver> walkManeuvers,
                                                        @Nullable final LocationPlaceLink startLocation,
                                                        @Nullable final Maneuver precedingManeuver) {
        // An empty list is rejected here, so the get(0) and get(size - 1) calls below always find
        // an element, though it may be null.
        Preconditions.checkArgument(walkManeuvers.size() > 0, "walkManeuvers");

        Maneuver firstManeuver = walkManeuvers.get(0);
        final LocationPlaceLink actualStartLocation;
        // An explicit start place wins over one derived from the first maneuver.
        if (null != startLocation) {
            actualStartLocation = startLocation;
        } else if (null != firstManeuver) {
            actualStartLocation = createLocation(context, firstManeuver);
        } else {
            actualStartLocation = null;
        }

        Maneuver lastManeuver = walkManeuvers.get(walkManeuvers.size() - 1);
        LocationPlaceLink endLocation = null;
        if (null != lastManeuver) {
            endLocation = createLocation(context, lastManeuver);
        }

        // Example: maneuvers at 0, 40 and 60 from their predecessors, plus a preceding maneuver at
        // 30, give 40 + 60 + 30 = 130.
        int distance = 0;
        ArrayList<GeoCoordinate> walkGeometry = new ArrayList<>();
        // Concatenates every maneuver's shape points, in order, into one polyline; ensureCapacity
        // grows the list once per maneuver rather than once per point.
        for (int i = 0; i < walkManeuvers.size(); i++) {
            Maneuver maneuver = walkManeuvers.get(i);
            List<GeoCoordinate> maneuverGeometry = maneuver.getManeuverGeometry();
            walkGeometry.ensureCapacity(walkGeometry.size() + maneuverGeometry.size());
            for (int j = 0; j < maneuverGeometry.size(); j++) {
                walkGeometry.add(maneuverGeometry.get(j));
            }
            if (i > 0) {
                /* The first maneuver's distance from its predecessor is not counted. */
                distance += maneuver.getDistanceFromPreviousManeuver();
            }
        }

        if (null != precedingManeuver) {
            /* The precedingManeuver's distance is included in the section's length. */
            distance += precedingManeuver.getDistanceFromPreviousManeuver();
        }

        // Durations here are milliseconds, as Date.getTime returns. The value stays 0 when the
        // first maneuver has no start time or neither later time is known.
        long duration = 0;
        if ((null != firstManeuver) && (null != firstManeuver.getStartTime())) {
            if ((null != precedingManeuver) && (null != precedingManeuver.getStartTime())) {
                /* The duration of the walk equals the difference between the start times
                   of the preceding maneuver and the first maneuver. */
                duration = precedingManeuver.getStartTime().getTime() - firstManeuver.getStartTime().getTime();
            } else if ((null != lastManeuver) && (null != lastManeuver.getStartTime())) {
                /* Otherwise use the last walk maneuver's start time to calculate the duration. */
                duration = lastManeuver.getStartTime().getTime() - firstManeuver.getStartTime().getTime();
            }
        }
        // A zero duration, from missing or equal start times, is replaced by the distance
        // estimate: 130 gives 130000.
        if (duration == 0) {
            duration = distance * ONE_METER_PER_SECOND_MULTIPLIER;
        }

        // If isInvalidGeometry rejects the collected points, the fallback geometry is built from
        // the two end places alone, with no stops.
        final TransitRouteSection walkSection = TransitRouteSection.getBuilder()
                .withStartLocation(actualStartLocation)
                .withArrivalLocation(endLocation)
                .withDistance(distance)
                .withDuration(duration)
                .withTransitAction(TransitManeuverAction.WALK)
                .withTransitLine(TransitLine.WALK)
                .withGeometry((isInvalidGeometry(walkGeometry)) ?
                              createFallbackGeometry(null, actualStartLocation, endLocation) :
                              walkGeometry)
                .build();
        return walkSection;
    }
}
