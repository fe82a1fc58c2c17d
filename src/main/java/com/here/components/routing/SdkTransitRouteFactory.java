/*
 * Converts an SDK transit route into a TransitRoute. The constructor keeps the SDK route and a
 * builder seeded with the waypoints and options. create() turns the route's maneuvers into walk
 * and transit sections, counts transfers and fills the builder. Runs of pedestrian maneuvers
 * collapse into one walk section, each public-transport maneuver becomes its own section, and
 * maneuvers in any other mode add no section.
 */
package com.here.components.routing;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.android.mpa.routing.Maneuver;
import com.here.android.mpa.routing.TransitManeuver;
import com.here.components.data.LocationPlaceLink;
import com.here.components.transit.TransitScheduleType;

import java.util.ArrayList;
import java.util.List;

public class SdkTransitRouteFactory extends TransitRouteFactory {
    @NonNull
    public final com.here.android.mpa.routing.Route m_mosRoute;
    @NonNull
    public final TransitRoute.Builder m_builder;

    public SdkTransitRouteFactory(@NonNull Context context,
                                  @NonNull RouteWaypointData routeWaypointData,
                                  @NonNull RouteOptions routeOptions,
                                  @NonNull com.here.android.mpa.routing.Route mosRoute) {
        super(context);
        m_mosRoute = mosRoute;
        m_builder = TransitRoute.getBuilder(routeWaypointData, routeOptions);
    }

    @Override
    @NonNull
    public TransitRoute create() {
        final ArrayList<TransitRouteSection> sections = getTransitRouteSection();
        final List<TransitRouteSection> transitRouteSections = new ArrayList<>();

        // Only this filtered copy becomes the route's sections, while transfers below are counted
        // on the full, unfiltered list.
        transitRouteSections.addAll(removeShortFirstAndLastWalkSections(sections));
        // The whole-route travel time without traffic is multiplied by 1000, so 600 becomes
        // 600000.
        return m_builder.withNativeRoute(m_mosRoute)
                .withDuration(m_mosRoute.getTtaExcludingTraffic(MpaRoute.WHOLE_ROUTE).getDuration() *
                        1000L)
                .withTransfers(getTransfers(sections))
                .withSections(transitRouteSections)
                .withScheduleType(TransitScheduleType.ESTIMATED)
                .build();
    }

    private int getTransfers(final List<TransitRouteSection> sections) {
        // Starts at -1 because n transit sections mean n-1 transfers: three TRANSIT sections give
        // 2, and with none the count stays -1 and is clamped to 0 below.
        int numberOfTransfers = -1;
        for (TransitRouteSection section : sections) {
            if (section.getTransitAction() == TransitManeuverAction.TRANSIT) {
                numberOfTransfers++;
            }
        }
        if (numberOfTransfers < 0) {
            // No transit sections at all.
            return 0;
        }

        return numberOfTransfers;
    }

    @NonNull
    private ArrayList<TransitRouteSection> getTransitRouteSection() {
        List<Maneuver> pedestrianManeuvers = null;
        final ArrayList<TransitRouteSection> sections = new ArrayList<>();
        final List<Maneuver> mosManeuvers = m_mosRoute.getManeuvers();

        Maneuver nextManeuver;
        for (int i = 0; i < mosManeuvers.size(); i++) {
            final Maneuver maneuver = mosManeuvers.get(i);
            nextManeuver = null;

            // nextManeuver stays null for the last maneuver, which closes any open walk group.
            if (i < mosManeuvers.size() -1 ) {
                nextManeuver = mosManeuvers.get(i + 1);
            }

            if (maneuver.getTransportMode() == com.here.android.mpa.routing.RouteOptions.TransportMode.PEDESTRIAN) {

                if (pedestrianManeuvers == null) {
                    pedestrianManeuvers = new ArrayList<>();
                }

                pedestrianManeuvers.add(maneuver);

                // A walk group closes only at the end or before a public-transport maneuver.
                // Maneuvers of other modes neither close nor join it, so pedestrian maneuvers on
                // both sides of them end up in one group.
                if (nextManeuver == null ||
                        nextManeuver.getTransportMode() == com.here.android.mpa.routing.RouteOptions.TransportMode.PUBLIC_TRANSPORT) {

                    LocationPlaceLink destinationLocationPlaceLink = null;
                    // The walk starts from the previous section's arrival, which the cast requires
                    // to be a LocationPlaceLink. Before the first section there is none, so null
                    // is passed.
                    if (sections.size() > 0) {
                        destinationLocationPlaceLink =
                                (LocationPlaceLink) sections.get(sections.size() - 1).getArrivalLocation();
                    }
                    TransitRouteSection walkSection =
                            SdkTransitRouteSectionFactory.createWalkSection(m_context, pedestrianManeuvers, destinationLocationPlaceLink, nextManeuver);
                    sections.add(walkSection);
                    // Resetting to null makes the next pedestrian maneuver start a new list rather
                    // than append to the one already handed to the walk section.
                    pedestrianManeuvers = null;
                }
            } else if (maneuver.getTransportMode() == com.here.android.mpa.routing.RouteOptions.TransportMode.PUBLIC_TRANSPORT) {
                // Each public-transport maneuver is cast to TransitManeuver and becomes one
                // section of its own.
                sections.add(SdkTransitRouteSectionFactory.createFromManeuver(m_context, (TransitManeuver) maneuver));
            }
        }

        return sections;
    }
}
