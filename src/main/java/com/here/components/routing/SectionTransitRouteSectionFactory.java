/*
 * Converts one section of an online routing response, with its departure, destination, journey and
 * optional maneuvers, into a TransitRouteSection. parseSection fills a single builder in order:
 * departure time, place, line and platform, then the destination, then journey duration, distance
 * and stops, then geometry, and finally rules by section mode. Later steps overwrite earlier
 * builder values, so schedule type and transit action reflect the last rule that applied.
 * parseActivities turns the activity models of both ends into TransitActivity lists, and
 * updateTransitAction maps the section mode to an action.
 */
package com.here.components.routing;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.data.LocationPlaceLink;
import com.here.components.restclient.common.model.input.ModeType;
import com.here.components.restclient.common.model.response.common.Activities;
import com.here.components.restclient.common.model.response.common.Activity;
import com.here.components.restclient.common.model.response.common.Departure;
import com.here.components.restclient.common.model.response.common.Destination;
import com.here.components.restclient.common.model.response.common.Journey;
import com.here.components.restclient.common.model.response.common.Maneuvers;
import com.here.components.restclient.common.model.response.common.RealTime;
import com.here.components.restclient.common.model.response.common.Section;
import com.here.components.restclient.common.model.response.common.Stop;
import com.here.components.restclient.common.model.response.common.Transport;
import com.here.components.transit.OnlineTransitUtils;
import com.here.components.transit.TransitScheduleType;
import com.here.components.utils.SmartMobilityResponseGraphUtils;
import com.here.components.utils.TransitLineUtils;
import com.here.utils.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SectionTransitRouteSectionFactory {

    @NonNull
    public static TransitRouteSection createFromSection(@NonNull final Context context,
                                                        @NonNull final Section section,
                                                        @Nullable final List<Maneuvers> maneuvers) {
        return parseSection(context, section, maneuvers);
    }

    /**
     * Returns an empty list for a null model or no activities. Entries that
     * TransitActivity.fromActivity turns into null are dropped, so the result can be shorter than
     * the input.
     */
    @NonNull
    public static List<TransitActivity> parseActivities(
            @Nullable final Activities activitiesModel) {
        List<TransitActivity> activityList = new ArrayList<>();
        if (null == activitiesModel) {
            return activityList;
        }
        List<Activity> activities = activitiesModel.getActivities();
        int numActivities = activities.size();
        if (numActivities == 0) {
            return activityList;
        }
        for (int current = 0; current < numActivities; current++) {
            TransitActivity parsedActivity = TransitActivity.fromActivity(
                    activities.get(current));
            if (null != parsedActivity) {
                activityList.add(parsedActivity);
            }
        }

        return activityList;
    }

    @NonNull
    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH")
    public static TransitRouteSection parseSection(@NonNull final Context context,
                                                   @NonNull final Section section,
                                                   @Nullable final List<Maneuvers> maneuvers) {
        final String id = section.getId();
        // Schedule type starts as TIMETABLE. A real-time departure or arrival raises it to
        // REALTIME, a positive uncertainty then sets ESTIMATED, and a walk section ends as
        // REALTIME.
        final TransitRouteSection.Builder builder = TransitRouteSection.getBuilder()
                .withScheduleType(TransitScheduleType.TIMETABLE)
                .withId(id);

        final Departure departure = section.getDeparture();
        final Date departureTime = departure.getTime();
        final LocationPlaceLink startLocation = OnlineTransitUtils.parseStationOrAddressFromDeparture(context, departure);
        builder.withStartTime(departureTime)
                .withStartLocation(startLocation);

        // A transport marks the section TRANSIT with its line; updateTransitAction or the walk
        // branch below can later replace the action.
        final Transport transport = departure.getTransport();
        if (transport != null) {
            builder.withTransitLine(TransitLineUtils.parseTransport(transport))
                    .withTransitAction(TransitManeuverAction.TRANSIT);
        }

        if (departure.getPlatform() != null) {
            builder.withDeparturePlatform(departure.getPlatform());
        }
        final RealTime departureRealTime = departure.getRealTime();
        final Date realDepartureTime = departureRealTime != null ? departureRealTime.getDep() : null;
        // The delay is real minus scheduled departure in milliseconds: scheduled 600000 and real
        // 780000 give 180000. With no scheduled time the delay is 0.
        if (realDepartureTime != null) {
            final long delay = departureTime != null ? realDepartureTime.getTime() - departureTime.getTime() : 0;
            builder.withScheduleType(TransitScheduleType.REALTIME)
                    .withRealTimeDepartureDelay(delay);
        }
        builder.withDepartureActivities(parseActivities(departure.getActivities()));

        final Destination destination = section.getDestination();
        final Date arrivalTime = destination.getTime();
        final LocationPlaceLink arrivalLocation = OnlineTransitUtils.parseStationOrAddressFromDestination(context, destination);

        builder.withArrivalTime(arrivalTime)
                .withArrivalLocation(arrivalLocation);

        if (destination.getPlatform() != null) {
            builder.withArrivalPlatform(destination.getPlatform());
        }
        final RealTime arrivalRealTime = destination.getRealTime();
        final Date realArrivalTime = arrivalRealTime != null ? arrivalRealTime.getArr() : null;
        // Arrival delay follows the same subtraction and is positive when the real arrival is
        // later than scheduled.
        if (realArrivalTime != null) {
            final long delay = realArrivalTime.getTime() - (arrivalTime != null ? arrivalTime.getTime() : 0);
            builder.withScheduleType(TransitScheduleType.REALTIME)
                    .withRealTimeArrivalDelay(delay);
        }
        builder.withArrivalActivities(parseActivities(destination.getActivitiess()));

        List<PassedTransitStop> passedTransitStops = new ArrayList<>();

        int distance = 0;
        long duration = 0;

        final Journey journey = section.getJourney();
        // Without a journey, duration and distance start at 0, the passed-stop list stays empty
        // and is never set on the builder.
        if (null != journey) {

            // A missing or negative journey duration becomes 0. For non-walk sections this value
            // is replaced later when both the departure and arrival times exist.
            final long mirroredDuration = (journey.getDuration() != null) ?
                    journey.getDuration().toMillis() : -1l;
            duration = mirroredDuration >= 0 ? mirroredDuration : 0;

            final Integer journeyDistance = journey.getDistance();
            distance = (journeyDistance != null) ? journeyDistance : 0;

            final List<Stop> stops = journey.getStops();
            int stopsCount = (null != stops) ? stops.size() : 0;
            for (int i = 0; i < stopsCount; i++) {
                Stop stop = stops.get(i);
                if (null != stop) {
                    PassedTransitStop passedStop = new PassedTransitStop().parseStop(context, stop);
                    passedTransitStops.add(passedStop);
                }
            }
            // An intermediate count of 0 marks the passed stops as unavailable; a null count
            // leaves that flag untouched.
            final Integer intermediate = journey.getIntermediate();
            if (null != intermediate) {
                builder.withPassedStopsUnavailable(intermediate == 0);
            }
            builder.withPassedStops(passedTransitStops);
        }
        // Geometry comes from the encoded graph string first, then from the maneuvers for this
        // section id, and last from the fallback built of the passed stops and the two end places.
        List<GeoCoordinate> geometry = null;
        final String graph = section.getGraph();
        if (!TextUtils.isEmpty(graph)) {
            geometry = SmartMobilityResponseGraphUtils.parseGraph(graph);
        } else if (null != maneuvers) {
            geometry = OnlineTransitUtils.parseManeuversGeometry(maneuvers, id);
        }
        if (TransitRouteSectionFactory.isInvalidGeometry(geometry)) {
            geometry = TransitRouteSectionFactory.createFallbackGeometry(
                    passedTransitStops, startLocation, arrivalLocation);
        }
        builder.withGeometry(geometry);

        final Integer uncertainty = section.getUncertainty();
        if ((uncertainty != null) && (uncertainty > 0)) {
            builder.withScheduleType(TransitScheduleType.ESTIMATED);
        }

        // Walk sections keep the journey's duration and distance. Other modes take their action
        // from updateTransitAction and use the timetable span as duration when both times exist.
        if (section.getMode() == ModeType.WALK) {
            builder.withTransitAction(TransitManeuverAction.WALK)
                    .withScheduleType(TransitScheduleType.REALTIME);
        } else {
            updateTransitAction(builder, section);

            if ((null != arrivalTime) && (null != departureTime)) {
                duration = arrivalTime.getTime() - departureTime.getTime();
            }

            // When no distance was given, the point-to-point distances are summed. The compound
            // assignment truncates each running total to int, so segments of 100.6 and 50.7 give
            // 100, then 150.
            if ((0 == distance) && (geometry.size() >= 2)) {
                for (int i = 1; i < geometry.size(); i++) {
                    GeoCoordinate firstPoint = geometry.get(i - 1);
                    GeoCoordinate secondPoint = geometry.get(i);
                    distance += firstPoint.distanceTo(secondPoint);
                }
            }
        }

        return builder.withDistance(distance).withDuration(duration).build();
    }

    /**
     * Resets the action to TRANSIT, then overrides it for WALK (which also sets REALTIME),
     * CAR_SHARE and TAXI. A null or any other mode leaves TRANSIT, replacing whatever the
     * transport set earlier.
     */
    public static void updateTransitAction(@NonNull final TransitRouteSection.Builder builder,
                                           @NonNull final Section section) {
        builder.withTransitAction(TransitManeuverAction.TRANSIT);

        final ModeType mode = section.getMode();
        if (mode == null) {
            return;
        }
        if (mode == ModeType.WALK) {
            builder.withTransitAction(TransitManeuverAction.WALK)
                    .withScheduleType(TransitScheduleType.REALTIME);
        } else if (mode == ModeType.CAR_SHARE) {
            builder.withTransitAction(TransitManeuverAction.DRIVE_SHARED_CAR);
        } else if (mode == ModeType.TAXI) {
            builder.withTransitAction(TransitManeuverAction.RIDE_TAXI);
        }
    }
}
