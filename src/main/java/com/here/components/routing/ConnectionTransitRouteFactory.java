/*
 * Builds a TransitRoute from one public transport connection of a REST routing response, together
 * with optional maneuvers, operators and attributions. parseConnection fills a
 * TransitRoute.Builder from the connection's times, transfers and operators. It then converts the
 * raw sections into TransitRouteSections and post-processes them by inserting wait sections and
 * splitting off activity sections. From those sections it derives transport mode, phone number,
 * car details, tariff and the final duration. The static helpers take plain lists and hold no
 * state, so they can be used on their own; create is the entry point that runs the whole
 * conversion.
 */
package com.here.components.routing;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.restclient.common.model.response.common.Attributions;
import com.here.components.restclient.common.model.response.common.Connection;
import com.here.components.restclient.common.model.response.common.Link;
import com.here.components.restclient.common.model.response.common.Maneuvers;
import com.here.components.restclient.common.model.response.common.OpType;
import com.here.components.restclient.common.model.response.common.Operator;
import com.here.components.restclient.common.model.response.common.Section;
import com.here.components.transit.TransitAttributionLink;
import com.here.components.transit.TransitLine;
import com.here.components.transit.TransitOperator;
import com.here.components.transit.TransitScheduleType;
import com.here.utils.Preconditions;
import com.here.utils.annotations.SuppressFBWarnings;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Creates a Transit Route from a restclient publictransportresponse connection.
 */
public class ConnectionTransitRouteFactory extends TransitRouteFactory {
    /**
     * Creates a factory for the given connection.
     * @param maneuvers a list with all maneuvers for this responses, if available
     * @throws NullPointerException if the route request or the connection is {@code null}.
     */
    public ConnectionTransitRouteFactory(
            @NonNull final Context context,
            @NonNull final RouteRequest routeRequest,
            @NonNull final Connection connection,
            @Nullable final List<Maneuvers> maneuvers,
            @Nullable final List<Operator> operators,
            @Nullable final Attributions attributions) {

        // fromSections reads m_context, which is not declared in this class and is set up through
        // this call.
        super(context);

        m_routeRequest = Preconditions.checkNotNull(routeRequest);
        m_connection = Preconditions.checkNotNull(connection);

        // from, getWorstScheduleType and parseConnection treat a null operator list or null
        // attributions as empty or absent.
        m_operators = operators;
        m_maneuvers = maneuvers;
        m_attributions = attributions;
    }

    @NonNull
    public static List<TransitAttributionLink> filterTransitAttributionLinks(
            @Nullable final List<Link> attributionLinks,
            @NonNull
            final List<Section> sections) {

        // A set, so a link matched by several sections appears once; hash ordering also means the
        // returned list has no guaranteed order.
        Set<Link> filteredLinks = new HashSet<Link>();

        for (final Section section : sections) {
            final String id = section.getId();
            if (id != null && attributionLinks != null) {
                for (final Link link : attributionLinks) {
                    final String ids = link.getSectionsIds();
                    // Matching uses String.contains on the link's section-id string, a substring
                    // test, so a link is kept when any section's id occurs anywhere in that
                    // string.
                    if (ids != null && ids.contains(id) && !filteredLinks.contains(link)) {
                        filteredLinks.add(link);
                    }
                }
            }
        }
        return Stream.of(filteredLinks)
                .map(TransitAttributionLink::fromLink)
                .collect(Collectors.<TransitAttributionLink>toList());
    }

    @NonNull
    public static TransitScheduleType getWorstScheduleType(
            @Nullable final List<Operator> operators) {
        // Starting from REAL_TIME means the result is REAL_TIME when the list is null, empty or
        // holds only null types.
        OpType lowestOpType = OpType.REAL_TIME;
        if (operators != null) {
            for (int index = 0; index < operators.size(); index++) {
                OpType opType = operators.get(index).getType();
                // Enum compareTo follows declaration order, so this keeps the operator type
                // declared earliest; a type declared after REAL_TIME never replaces it.
                if (opType != null && opType.compareTo(lowestOpType) < 0) {
                    lowestOpType = opType;
                }
            }
        }
        return TransitScheduleType.from(lowestOpType);
    }

    @NonNull
    public static TransportMode getTransportMode(
            final List<TransitRouteSection> sections) {
        // The first section whose action is transit, shared car or taxi decides the mode; for
        // example walk, taxi, transit yields TAXI. With no such section, including an empty list,
        // it falls back to PUBLIC_TRANSPORT.
        for (final TransitRouteSection section : sections) {
            switch (section.getTransitAction()) {
                case TRANSIT:
                    return TransportMode.PUBLIC_TRANSPORT;
                case DRIVE_SHARED_CAR:
                    return TransportMode.CAR_SHARE;
                case RIDE_TAXI:
                    return TransportMode.TAXI;
                default:
                    break;
            }
        }
        return TransportMode.PUBLIC_TRANSPORT;
    }

    @NonNull
    public static List<TransitRouteSection> postProcessSections(@NonNull List<TransitRouteSection> sections) {
        // Waits are inserted before activities are split off, so the activity split also runs over
        // the new wait sections.
        return splitActivitiesFromSections(insertTransitWaitSections(sections));
    }

    @NonNull
    public static List<TransitRouteSection> insertTransitWaitSections(
            @NonNull final List<TransitRouteSection> sections) {
        final List<TransitRouteSection> ret = new ArrayList(sections.size());
        for (int index = 0; index < sections.size(); index++) {
            TransitRouteSection section = sections.get(index);
            // The first section has no predecessor; each later one is compared with the section at
            // index - 1, so A, B, C with a wait found between A and B becomes A, wait, B, C.
            if (index > 0) {
                final TransitRouteSection nextTransitRouteSection = sections.get(index - 1);
                if (TransitRouteSectionFactory.hasWaitBetween(nextTransitRouteSection, section)) {
                    final TransitRouteSection transitWait =
                            TransitRouteSectionFactory.createAsWaitBetween(
                                    nextTransitRouteSection,
                                    section);
                    ret.add(transitWait);
                }
            }
            ret.add(section);
        }
        return ret;
    }

    @NonNull
    public static List<TransitRouteSection> splitActivitiesFromSections(
            @NonNull final List<TransitRouteSection> parsedSections) {
        List<TransitRouteSection> sections = new ArrayList<>();
        for (final TransitRouteSection section : parsedSections) {
            final TransitRouteSection activitySection =
                    TransitRouteSectionFactory.splitInitialRouteSectionActivity(section);
            // A split-off activity section goes directly before the section it came from; sections
            // with nothing to split pass through unchanged.
            if (activitySection != null) {
                sections.add(activitySection);
            }
            sections.add(section);
        }
        return sections;
    }

    @Nullable
    public static Tariff getTariff(@NonNull final Connection connection,
            @NonNull final List<TransitRouteSection> sections) {
        final Tariff tariff = Tariff.fromConnection(connection);
        if (tariff == null) {
            return null;
        }
        // Only transport sections must be covered; a single transport section without an id or
        // without a fare voids the whole tariff, while an empty section list returns the tariff as
        // is.
        for (final TransitRouteSection section : sections) {
            if (!TransitManeuverAction.isTransportAction(section.getTransitAction())) {
                continue;
            }
            final String sectionId = section.getId();
            if (sectionId == null || !tariff.containsFareForSection(sectionId)) {
                return null;
            }
        }
        return tariff;
    }

    @NonNull
    private List<TransitOperator> from(@Nullable final List<Operator> inOperators) {
        if (inOperators != null) {
            return Stream.of(inOperators)
                    .map(TransitOperator::fromOperator)
                    .collect(Collectors.<TransitOperator>toList());
        }
        // Null operators become an empty list, so callers such as getPhoneNumber can iterate
        // without a check.
        return Collections.emptyList();
    }

    private List<TransitRouteSection> fromSections(@NonNull final List<Section> inSections,
            @Nullable final List<Maneuvers> maneuvers) {
        List<TransitRouteSection> sections = Stream.of(inSections)
                .map((Section section) ->
                        SectionTransitRouteSectionFactory.createFromSection(
                                m_context, section, maneuvers
                        ))
                .collect(Collectors.<TransitRouteSection>toList());
        // Raw sections are converted one to one first; wait and activity sections are added only
        // afterwards by postProcessSections.
        return postProcessSections(sections);
    }

    @Nullable
    public static String getPhoneNumber(
            @NonNull final TransitManeuverAction transitManeuverAction,
            @NonNull final List<TransitOperator> operators,
            @NonNull final List<TransitRouteSection> parsedSections) {
        // Returns the phone number of the first operator whose code equals the operator id of a
        // matching section's line. Sections without a line or operator id, or whose operator is
        // not in the list, are skipped and the search goes on; null when nothing matches.
        for (final TransitRouteSection section : parsedSections) {
            if (section.getTransitAction() != transitManeuverAction) {
                continue;
            }
            final TransitLine transitLine = section.getLine();
            if (transitLine == null) {
                continue;
            }
            final String operatorId = transitLine.getOperatorId();
            if (TextUtils.isEmpty(operatorId)) {
                continue;
            }
            for (final TransitOperator operator : operators) {
                if (operatorId.equals(operator.getCode())) {
                    return operator.getPhoneNumber();
                }
            }
        }
        return null;
    }

    @Override
    @NonNull
    public TransitRoute create() {
        return parseConnection();
    }

    public static long getParkingTime(final List<TransitRouteSection> parsedSections) {
        // Only the first shared-car section with a parking arrival activity counts; with none the
        // parking time is 0.
        for (final TransitRouteSection section : parsedSections) {
            final TransitActivity transitActivity;
            if (section.getTransitAction() == TransitManeuverAction.DRIVE_SHARED_CAR
                    && (transitActivity = section.getArrivalActivity(TransitActivityType.PARKING))
                    != null) {
                return transitActivity.getDuration();
            }
        }
        return 0;
    }

    @Nullable
    public static TransitLine getTransitLineForManeuverAction(
            @NonNull final TransitManeuverAction transitManeuverAction,
            @NonNull final List<TransitRouteSection> parsedSections) {
        // Returns the line of the first section with the given action that has one, or null.
        for (final TransitRouteSection section : parsedSections) {
            if (section.getTransitAction() != transitManeuverAction) {
                continue;
            }
            final TransitLine transitLine = section.getLine();
            if (transitLine == null) {
                continue;
            }
            return transitLine;
        }
        return null;
    }

    @NonNull
    @SuppressFBWarnings("NP_NULL_PARAM_DEREF")
    private TransitRoute parseConnection() {
        TransitRoute.Builder builder = new TransitRoute.Builder(
                new TransitRoute(m_routeRequest.getWaypoints(),
                        m_routeRequest.getFirstRouteOptions()));
        // Times and transfers come straight from the connection; the duration set here is set
        // again at the end with delay and parking applied.
        builder.withArrivalTime(m_connection.getDestination().getTime());
        builder.withDuration(m_connection.getDuration().toMillis());
        builder.withDepartureTime(m_connection.getDeparture().getTime());
        final List<TransitOperator> operators = from(m_operators);
        builder.withOperators(operators);
        builder.withTransfers(m_connection.getTransfers());
        // The schedule type uses the raw operators rather than the converted ones, so a null list
        // still yields REAL_TIME.
        builder.withScheduleType(getWorstScheduleType(m_operators));

        List<Section> inSections = m_connection.getSections().getSections();
        builder.withAttributionLinks(filterTransitAttributionLinks(
                m_attributions != null ? m_attributions.getLinks() : null,
                inSections));

        // Section conversion must happen before the mode, phone, car details, tariff and delay
        // steps below, since each of those reads the post-processed sections.
        List<TransitRouteSection> sections = fromSections(inSections, m_maneuvers);
        builder.withSections(sections);

        TransportMode optionsTransportMode = getTransportMode(sections);
        builder.withTransportMode(optionsTransportMode);

        // Phone number and car details are looked up only for taxi and car-share routes, using the
        // maneuver action that matches the mode.
        if (optionsTransportMode == TransportMode.TAXI
                || optionsTransportMode == TransportMode.CAR_SHARE) {
            final TransitManeuverAction transitManeuverAction;
            if (optionsTransportMode == TransportMode.CAR_SHARE) {
                transitManeuverAction = TransitManeuverAction.DRIVE_SHARED_CAR;
            } else {
                transitManeuverAction = TransitManeuverAction.RIDE_TAXI;
            }
            builder.withPhoneNumber(getPhoneNumber(
                    transitManeuverAction,
                    operators,
                    sections));

            final TransitLine line = getTransitLineForManeuverAction(transitManeuverAction, sections);
            if (line != null) {
                builder.withCarDetails(line.getCarDetailsModel());
            }
        }

        long realTimeArrivalDelay = getRealTimeArrivalDelay(optionsTransportMode, sections);

        // The final duration is the connection's duration plus the real-time arrival delay minus
        // parking time; for example 1,800,000 + 60,000 − 300,000 gives 1,560,000. The tariff is
        // null unless every transport section has a fare.
        return builder
                .withRealTimeArrivalDelay(realTimeArrivalDelay)
                .withTariff(getTariff(m_connection, sections))
                // Use transit duration
                .withDuration(m_connection.getDuration().toMillis() +
                        realTimeArrivalDelay -
                        getParkingTime(sections))
                .build();
    }

    /**
     * Source connection; its times, duration, transfers and sections feed parseConnection.
     */
    @NonNull
    public final Connection m_connection;
    @Nullable
    public final List<Operator> m_operators;
    @Nullable
    public final List<Maneuvers> m_maneuvers;
    @Nullable
    public final Attributions m_attributions;

    @NonNull
    public final RouteRequest m_routeRequest;
}
