/*
 * Builds a TransitRoute from one Mobility SDK ride offer, using the waypoints and first route
 * options of the request. create visits the offer. A public transport offer leaves the route with
 * only waypoints, options and backend type. A taxi offer also sets times, duration, operator,
 * mode, prebook flag, phone, tariff and sections. The sections start as two response-model
 * Sections, an await section followed by a ride section, which are converted to
 * TransitRouteSections. They are then post-processed to add wait sections and split initial
 * activities. Every time is computed from the clock at conversion, adding the offer's pickup and
 * ride estimates in seconds.
 */
package com.here.components.routing;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.restclient.common.model.input.ModeType;
import com.here.components.restclient.common.model.response.common.Activities;
import com.here.components.restclient.common.model.response.common.Activity;
import com.here.components.restclient.common.model.response.common.ActivityType;
import com.here.components.restclient.common.model.response.common.Address;
import com.here.components.restclient.common.model.response.common.Departure;
import com.here.components.restclient.common.model.response.common.Destination;
import com.here.components.restclient.common.model.response.common.Journey;
import com.here.components.restclient.common.model.response.common.Section;
import com.here.components.restclient.common.model.response.common.TimeDelta;
import com.here.components.restclient.common.model.response.common.Transport;
import com.here.components.restclient.common.model.response.common.TransportAttribute;
import com.here.components.transit.TransitOperator;
import com.here.mobility.sdk.demand.PublicTransportRideOffer;
import com.here.mobility.sdk.demand.RideOffer;
import com.here.mobility.sdk.demand.TaxiRideOffer;
import com.here.utils.Preconditions;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Creates TransitRoute from RideOffer
 */
public class RideOfferTransitRouteFactory extends TransitRouteFactory {
    /**
     * An extra 3000 ms added only to the WAIT activity of the ride section, on top of the pickup
     * plus ride duration.
     */
    public static final long UI_DURATION_FIX_MS = TimeUnit.SECONDS.toMillis(3);

    @NonNull
    public final RouteRequest m_routeRequest;
    @NonNull
    public final RideOffer m_rideOffer;
    public final boolean m_isPrebook;

    public RideOfferTransitRouteFactory(@NonNull Context context, @NonNull RouteRequest routeRequest,
                                 @NonNull RideOffer rideOffer, boolean isPrebook) {
        super(context);
        m_routeRequest = Preconditions.checkNotNull(routeRequest);
        m_rideOffer = Preconditions.checkNotNull(rideOffer);
        m_isPrebook = isPrebook;
    }

    /**
     * Arrival is now plus pickup plus ride seconds, and it is null when either estimate is
     * missing. Example: pickup 300 s and ride 900 s give now plus 1200 s. A sum of 0 also yields
     * null through calculateTimeFromNow.
     */
    private Date calculateArrivalTime(final TaxiRideOffer taxiRide) {
        Date arrivalDate = null;
        Integer pickUpDuration = taxiRide.getEstimatedPickupTimeSeconds();
        Integer rideDuration = taxiRide.getEstimatedRideDurationSeconds();
        if (pickUpDuration != null && rideDuration != null) {
            arrivalDate = this.calculateTimeFromNow(pickUpDuration + rideDuration);
        }

        return arrivalDate;
    }

    @Nullable
    private Date calculateTimeFromNow(@Nullable Integer seconds) {
        if (seconds == null || seconds == 0) {
            return null;
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.SECOND, seconds);
            return calendar.getTime();
        }
    }

    /**
     * The ride section is built first but added second, so the result is always [await, ride].
     * Both sections share the offer id, destination and journey, and differ only in the WAIT
     * duration of their departure.
     */
    private List<Section> from(@NonNull TaxiRideOffer rideOffer) {

        Section rideSection = getSectionWithoutDeparture(rideOffer);
        rideSection.setDeparture(getDeparture(rideOffer));

        List<Section> sectionList = new ArrayList<>();

        Section awaitSection = getSectionWithoutDeparture(rideOffer);
        awaitSection.setDeparture(getDepartureAwait(rideOffer));

        sectionList.add(awaitSection);
        sectionList.add(rideSection);

        return sectionList;
    }

    /**
     * Each Section is converted with a null third argument to createFromSection, and the converted
     * list is then passed through postProcessSections.
     */
    private List<TransitRouteSection> fromSections(@NonNull List<Section> sections) {

        // Post-process transit parse results,
        // to make sure correct sections and activities are embedded in the route.
        return postProcessSections(Stream.of(sections)
                .map((Function<Section, TransitRouteSection>)
                        section -> SectionTransitRouteSectionFactory.createFromSection(
                                m_context, section, null))
                .collect(Collectors.toList()));
    }

    /**
     * Pickup time alone, in milliseconds; it is 0 when the offer gives no pickup estimate.
     */
    private long getAwaitDuration(TaxiRideOffer rideOffer) {
        long duration = 0;
        if (rideOffer.getEstimatedPickupTimeSeconds() != null) {
            duration += TimeUnit.SECONDS.toMillis(rideOffer.getEstimatedPickupTimeSeconds());
        }
        return duration;
    }

    @NonNull
    private Departure getDeparture(@NonNull TaxiRideOffer rideOffer) {
        Departure departure = getDepartureWithoutActivity(rideOffer);

        Activities activities = new Activities();
        Activity activity = new Activity();
        activity.setActivityType(ActivityType.WAIT);
        // The wait covers pickup plus ride plus the 3000 ms fix. Example: pickup 300 s and ride
        // 900 s give 1,203,000 ms, while the await section gets 300,000 ms.
        activity.setDuration(new TimeDelta(getDuration(rideOffer) + UI_DURATION_FIX_MS));
        activities.setActivities(Collections.singletonList(activity));
        departure.setActivities(activities);

        return departure;
    }

    @NonNull
    private Departure getDepartureAwait(@NonNull TaxiRideOffer rideOffer) {
        Departure departure = getDepartureWithoutActivity(rideOffer);

        Activities activities = new Activities();
        Activity activity = new Activity();
        activity.setActivityType(ActivityType.WAIT);
        // Only the pickup wait is used here, so the await section's activity is 0 ms when the
        // pickup estimate is missing.
        activity.setDuration(new TimeDelta(getAwaitDuration(rideOffer)));

        activities.setActivities(Collections.singletonList(activity));
        departure.setActivities(activities);

        return departure;
    }

    @NonNull
    private Departure getDepartureWithoutActivity(@NonNull TaxiRideOffer rideOffer) {
        Departure departure = new Departure();

        Address address = new Address();
        // The address takes X from longitude and Y from latitude of the first request waypoint. It
        // stays empty when the waypoint or its coordinate is null.
        RouteWaypoint waypoint = m_routeRequest.getWaypoints().getFirstWaypoint();
        if (waypoint != null) {
            GeoCoordinate coordinate = waypoint.getGeoCoordinate();
            if (coordinate != null) {
                address.setX(coordinate.getLongitude());
                address.setY(coordinate.getLatitude());
            }
        }

        departure.setAddress(address);
        // Departure time is now plus pickup seconds, and null when the pickup estimate is missing
        // or 0.
        departure.setTime(calculateTimeFromNow(rideOffer.getEstimatedPickupTimeSeconds()));


        Transport transport = new Transport();
        transport.setMode(ModeType.TAXI);
        TransportAttribute transportAttribute = new TransportAttribute();
        // Category and operator are fixed strings for every taxi departure, independent of the
        // offer's supplier.
        transportAttribute.setCategory("Taxi");
        transportAttribute.setOperator("local_taxi");
        transport.setAttribute(transportAttribute);
        departure.setTransport(transport);

        return departure;
    }

    @NonNull
    private Destination getDestination(@NonNull TaxiRideOffer taxiRide) {
        Destination destination = new Destination();
        // Arrival time uses the same rule as the route's arrival, so it is null unless both
        // estimates are present and their sum is non-zero.
        destination.setTime(calculateArrivalTime(taxiRide));

        Address address = new Address();
        // Uses the last request waypoint, with the same X-longitude and Y-latitude mapping as the
        // departure.
        RouteWaypoint waypoint = m_routeRequest.getWaypoints().getLastWaypoint();
        if (waypoint != null) {
            GeoCoordinate coordinate = waypoint.getGeoCoordinate();
            if (coordinate != null) {
                address.setX(coordinate.getLongitude());
                address.setY(coordinate.getLatitude());
            }
        }

        destination.setAddress(address);

        return destination;
    }

    /**
     * Total of ride and pickup estimates in milliseconds, where a missing estimate counts as 0.
     * Example: ride 900 s with no pickup gives 900,000 ms.
     */
    private long getDuration(TaxiRideOffer rideOffer) {
        long duration = 0;
        if (rideOffer.getEstimatedRideDurationSeconds() != null) {
            duration += TimeUnit.SECONDS.toMillis(rideOffer.getEstimatedRideDurationSeconds());
        }
        if (rideOffer.getEstimatedPickupTimeSeconds() != null) {
            duration += TimeUnit.SECONDS.toMillis(rideOffer.getEstimatedPickupTimeSeconds());
        }
        return duration;
    }

    private Journey getJourney(@NonNull TaxiRideOffer taxiRide) {
        Journey journey = new Journey();
        journey.setDuration(new TimeDelta(getDuration(taxiRide)));

        return journey;
    }

    /**
     * Builds a fresh Section each call, with a new destination and a new journey, so the two
     * sections in from share no objects.
     */
    @NonNull
    private Section getSectionWithoutDeparture(@NonNull TaxiRideOffer taxiRide) {
        Section section = new Section();
        section.setId(taxiRide.getOfferId());
        section.setMode(ModeType.TAXI);
        section.setDestination(getDestination(taxiRide));
        section.setJourney(getJourney(taxiRide));
        return section;
    }

    /**
     * For each section after the first, hasWaitBetween is asked about it and its neighbour in the
     * input list, and a wait section is added before it when the answer is yes. An input of n
     * sections gives between n and 2n − 1 outputs, and an empty input gives an empty list.
     */
    @NonNull
    public static List<TransitRouteSection> insertTransitWaitSections(
            @NonNull List<TransitRouteSection> transitRouteSections) {

        List<TransitRouteSection> newTransitRouteSections =
                new ArrayList<>(transitRouteSections.size());

        for (int i = 0; i < transitRouteSections.size(); ++i) {
            TransitRouteSection transitRouteSection = transitRouteSections.get(i);

            // Insert a transit wait section if possible
            if ( i > 0 ) {
                TransitRouteSection transitRouteSectionPrev = transitRouteSections.get(i - 1);
                // Neighbours are always taken from the input list, never from inserted wait
                // sections, so no two wait sections are inserted in a row.
                if ((TransitRouteSectionFactory.hasWaitBetween(
                    transitRouteSectionPrev, transitRouteSection))) {
                    newTransitRouteSections.add(
                            TransitRouteSectionFactory.createAsWaitBetween(
                                transitRouteSectionPrev, transitRouteSection));
                }
            }

            newTransitRouteSections.add(transitRouteSection);
        }

        return newTransitRouteSections;
    }

    @NonNull
    private TransitRoute parseRideOffer() {
        // The builder is seeded from a route built with the request's waypoints and first route
        // options. The visitor below adds fields to it before build.
        final TransitRoute.Builder builder =
            new TransitRoute.Builder(
                    new TransitRoute(m_routeRequest.getWaypoints(),
                        m_routeRequest.getFirstRouteOptions()));
        builder.withBackendType(BackendType.MOBILITY_SDK);
        m_rideOffer.accept(new RideOffer.Visitor<Void>() {

            // Returns without touching the builder, so the route keeps only the waypoints, options
            // and MOBILITY_SDK backend type.
            @Override
            public Void visit(@NonNull PublicTransportRideOffer publicTransportRideOffer) {
                // Public transport offers are not converted
                return null;
            }

            @Override
            public Void visit(@NonNull TaxiRideOffer taxiRide) {
                // Arrival, duration and departure are each computed from the same offer estimates,
                // with the same null rules as the section times.
                builder.withArrivalTime(calculateArrivalTime(taxiRide));
                builder.withDuration(getDuration(taxiRide));
                builder.withDepartureTime(
                        calculateTimeFromNow(taxiRide.getEstimatedPickupTimeSeconds()));

                TransitOperator transitOperator = TransitOperator.from(taxiRide);

                builder.withOperators(Collections.singletonList(transitOperator));
                builder.withTransportMode(TransportMode.TAXI);
                builder.withPrebook(m_isPrebook);

                // Sections are built and post-processed before they are set, so the route receives
                // the list with wait and split sections already inserted.
                List<Section> sections = from(taxiRide);
                List<TransitRouteSection> transitRouteSections = fromSections(sections);

                builder.withSections(transitRouteSections);

                builder.withPhoneNumber(taxiRide.getSupplier().getPhoneNumber());
                builder.withTariff(Tariff.fromPriceEstimate(taxiRide.getEstimatedPrice()));

                return null;
            }
        });

        return builder.build();
    }

    /**
     * Transforms the transit route sections, so they can be used in the transit route.
     *
     * <ul>
     * <li> Splits any sections with initial activity and inserts it in the route
     * <li> Inserts Transit wait section if there is a gap between departure and arrival
     * </ul>
     */
    @NonNull
    public static List<TransitRouteSection> postProcessSections(
            @NonNull List<TransitRouteSection> routeSections) {
        // Wait insertion runs first, so the wait sections it adds also pass through activity
        // splitting.
        routeSections = insertTransitWaitSections(routeSections);
        routeSections = splitActivitiesFromSections(routeSections);
        return routeSections;
    }

    /**
     * In case a copy of the section is created as part of splitting activity, in
     * {@link TransitRouteSectionFactory#splitInitialRouteSectionActivity(TransitRouteSection)},
     * the copy will be inserted into the route sections before the original section.
     */
    @NonNull
    public static List<TransitRouteSection> splitActivitiesFromSections(
            @NonNull List<TransitRouteSection> routeSections) {
        List<TransitRouteSection> transitSections = new ArrayList<>();
        for (TransitRouteSection transitRouteSection : routeSections) {
            TransitRouteSection initialActivitySection = TransitRouteSectionFactory
                    .splitInitialRouteSectionActivity(transitRouteSection);
            // A non-null split result is placed directly before its source section, which is then
            // added as it stands.
            if (initialActivitySection != null) {
                transitSections.add(initialActivitySection);
            }
            transitSections.add(transitRouteSection);
        }
        return transitSections;
    }

    @NonNull
    @Override
    public TransitRoute create() {
        return parseRideOffer();
    }
}
