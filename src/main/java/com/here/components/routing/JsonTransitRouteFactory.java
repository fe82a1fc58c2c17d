/*
 * Builds one TransitRoute from a route JSON object, writing every route-level value into a
 * TransitRoute.Builder created in the constructor. create() calls parseJson. parseJson first sets
 * the raw JSON, the operators, the transfer count and the departure and arrival times. It then
 * parses the "Sections"/"Sec" array through JsonTransitRouteSectionFactory, inserts wait sections,
 * splits off initial activities and removes short first and last walk sections. The resulting
 * section list is handed to the static helpers, which scan it for the schedule type, attribution
 * links, transport mode, phone number, car details, tariff and parking time. Every create call
 * writes into the same builder held by the instance.
 */
package com.here.components.routing;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.transit.OnlineTransitUtils;
import com.here.components.transit.TransitAttributionLink;
import com.here.components.transit.TransitLine;
import com.here.components.transit.TransitOperator;
import com.here.components.transit.TransitScheduleType;
import com.here.utils.annotations.SuppressFBWarnings;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.math.NumberUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates {@link TransitRoute} instances from json representation.
 */
public class JsonTransitRouteFactory extends TransitRouteFactory {

    @NonNull
    public final JSONObject m_json;
    /**
     * Single builder per factory instance; parseJson fills it and build() is called on it at the
     * end.
     */
    @NonNull
    public final TransitRoute.Builder m_builder;
    /**
     * Passed to the builder as is, and searched by operator code in getPhoneNumber.
     */
    @NonNull
    public final List<TransitOperator> m_operators;
    /**
     * Holds every attribution link received; only the links whose section ids match a parsed
     * section reach the route.
     */
    @NonNull
    public final List<TransitAttributionLink> m_attributionLinks;
    /**
     * Passed unchanged to every section parse, where it supplies geometry for sections that have
     * no "Graph" entry.
     */
    @Nullable
    public final JSONArray m_maneuvers;

    public JsonTransitRouteFactory(@NonNull Context context,
                                   @NonNull RouteWaypointData routeWaypointData,
                                   @NonNull RouteOptions routeOptions,
                                   @NonNull JSONObject routeJson,
                                   @NonNull List<TransitOperator> operators,
                                   @NonNull List<TransitAttributionLink> attributionLinks,
                                   @Nullable JSONArray maneuvers) {
        super(context);
        m_json = routeJson;
        m_operators = operators;
        m_attributionLinks = attributionLinks;
        m_maneuvers = maneuvers;
        m_builder = TransitRoute.getBuilder(routeWaypointData, routeOptions);
    }

    /**
     * Filters all the {@link TransitAttributionLink} instances that are relevant for given sections.
     * Upon comparing attribution link with section, checks if particular attribution link
     * is associated with any of the provided sections.
     */
    @NonNull
    public static List<TransitAttributionLink> filterTransitAttributionLinks(
            @NonNull final List<TransitAttributionLink> attributionLinks,
            @NonNull final List<TransitRouteSection> sections) {
        // A set, so a link matching several sections is kept once; for example, a link listing
        // sections "1" and "2" is added twice but returned once. The output order follows the set,
        // not the input list.
        Set<TransitAttributionLink> links = new HashSet<>();
        for (TransitRouteSection section : sections) {
            final String sectionId = section.getId();
            // A section without an id cannot match any link, so it is skipped.
            if (sectionId == null) {
                continue;
            }
            for (TransitAttributionLink rightsLink : attributionLinks) {
                if (rightsLink.containsSectionId(sectionId)) {
                    links.add(rightsLink);
                }
            }
        }
        return new ArrayList<>(links);
    }

    /**
     * Returns the duration of the PARKING arrival activity of the first shared-car section that
     * has one, or 0. A shared-car section without that activity does not stop the search.
     * parseJson subtracts the result from the route duration.
     */
    public static long getParkingTime(final List<TransitRouteSection> sections) {
        for (TransitRouteSection section : sections) {
            if (section.getTransitAction() == TransitManeuverAction.DRIVE_SHARED_CAR) {
                TransitActivity parkingActivity = section.getArrivalActivity(TransitActivityType.PARKING);
                if (parkingActivity != null) {
                    return parkingActivity.getDuration();
                }
            }
        }
        return 0;
    }

    @Nullable
    public static String getPhoneNumber(
            @NonNull final TransitManeuverAction transitAction,
            @NonNull final List<TransitOperator> operators,
            @NonNull final List<TransitRouteSection> sections) {
        // Only sections with the requested action are considered, in list order. If a section's
        // operator id matches no operator code, the search goes on with later sections. The method
        // returns null when nothing matches.
        for (TransitRouteSection section : sections) {
            if (section.getTransitAction() != transitAction) {
                continue;
            }
            final TransitLine line = section.getLine();
            if (line == null) {
                continue;
            }
            final String operatorCode = line.getOperatorId();
            if (TextUtils.isEmpty(operatorCode)) {
                continue;
            }
            for (TransitOperator operator : operators) {
                if (operatorCode.equals(operator.getCode())) {
                    return operator.getPhoneNumber();
                }
            }
        }
        return null;
    }

    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    @Nullable
    public static Tariff getTariff(@NonNull final JSONObject json,
                                   @NonNull final List<TransitRouteSection> sections) {
        // A null from Tariff.fromJson means the route has no tariff at all.
        Tariff tariff = Tariff.fromJson(json);
        if (tariff == null) {
            return null;
        }

        // verify if each transport section contains fare in tariff
        for (TransitRouteSection section : sections) {
            if (TransitManeuverAction.isTransportAction(section.getTransitAction())) {
                final String sectionId = section.getId();
                // One transport section that lacks an id or a fare discards the whole tariff, so a
                // partial tariff is never attached. For example, transit sections "s1" and "s2"
                // with a fare only for "s1" give null. Non-transport sections are not checked.
                if (sectionId == null || !tariff.containsFareForSection(sectionId)) {
                    return null;
                }
            }
        }
        return tariff;
    }

    @Nullable
    public static TransitLine getTransitLineForManeuverAction(
            @NonNull final TransitManeuverAction transitAction,
            @NonNull final List<TransitRouteSection> sections) {
        // Returns the line of the first section that has the given action and a non-null line;
        // sections with that action but no line are passed over.
        for (TransitRouteSection section : sections) {
            if (section.getTransitAction() != transitAction) {
                continue;
            }
            final TransitLine line = section.getLine();
            if (line == null) {
                continue;
            }
            return line;
        }
        return null;
    }

    @NonNull
    private List<TransitRouteSection> getTransitRouteSections() throws JSONException, ParseException {
        List<TransitRouteSection> sections = new ArrayList<>();
        // A missing "Sections" or "Sec" entry gives an empty list, which still goes through
        // post-processing.
        if (m_json.has("Sections")) {
            final JSONObject sectionsJSONObject = m_json.getJSONObject("Sections");
            if (sectionsJSONObject.has("Sec")) {
                final JSONArray sectionArray = sectionsJSONObject.getJSONArray("Sec");
                for (int i = 0, sectionArrayLength = sectionArray.length(); i < sectionArrayLength; i++) {
                    sections.add(JsonTransitRouteSectionFactory.createFromJson(m_context,
                            sectionArray.getJSONObject(i), m_maneuvers));
                }
            }
        }
        // Wait sections are inserted and activities split before short walk sections are trimmed,
        // so the trimming sees the final section sequence.
        sections = postProcessSections(sections);
        return removeShortFirstAndLastWalkSections(sections);
    }

    @NonNull
    public static TransportMode getTransportMode(List<TransitRouteSection> sections) {
        for (TransitRouteSection section : sections) {
            // The first section whose action is shared car, taxi or transit decides the mode; any
            // other action, such as a walk, is skipped. For example, walk, taxi, transit gives
            // TAXI. An empty or all-walk list falls back to PUBLIC_TRANSPORT.
            switch (section.getTransitAction()) {
                case DRIVE_SHARED_CAR:
                    return TransportMode.CAR_SHARE;
                case RIDE_TAXI:
                    return TransportMode.TAXI;
                case TRANSIT:
                    return TransportMode.PUBLIC_TRANSPORT;
            }
        }
        return TransportMode.PUBLIC_TRANSPORT;
    }

    /**
     * Retrieves schedule type that has lowest precision.
     */
    public static TransitScheduleType getWorstScheduleType(List<TransitRouteSection> sections) {
        // Enum compareTo compares declaration order, so the result is whichever of REALTIME and
        // the sections' types is declared earliest. An empty list returns REALTIME.
        TransitScheduleType worstType = TransitScheduleType.REALTIME;
        for (int i = 0; i < sections.size(); i++) {
            TransitRouteSection section = sections.get(i);
            if (section.getScheduleType().compareTo(worstType) < 0) {
                worstType = section.getScheduleType();
            }
        }
        return worstType;
    }

    @NonNull
    public static List<TransitRouteSection> insertTransitWaitSections(@NonNull List<TransitRouteSection> sections) {
        List<TransitRouteSection> insertSections = new ArrayList<>(sections.size());
        for (int i = 0; i < sections.size(); i++) {
            TransitRouteSection currentSection = sections.get(i);
            // Each pair of neighbours is taken from the input list, so inserted wait sections are
            // never compared again. For example, [A, B, C] with a wait between B and C becomes [A,
            // B, W, C].
            if (i > 0) {
                TransitRouteSection previousSection = sections.get(i - 1);
                if (TransitRouteSectionFactory.hasWaitBetween(previousSection, currentSection)) {
                    insertSections.add(TransitRouteSectionFactory.createAsWaitBetween(
                            previousSection, currentSection));
                }
            }
            insertSections.add(currentSection);
        }
        return insertSections;
    }

    @NonNull
    private TransitRoute parseJson() throws JSONException, ParseException {
        // A missing or non-numeric "@transfers" value becomes 0 through NumberUtils.toInt's
        // default. A missing "Dep" or "Arr" leaves that time null.
        m_builder.withJson(m_json)
                .withOperators(m_operators)
                .withTransfers(m_json.has("@transfers") ? NumberUtils.toInt(m_json.getString("@transfers"), 0) : 0)
                .withDepartureTime(m_json.has("Dep")
                        ? OnlineTransitUtils.parseTime(m_json.getJSONObject("Dep")) : null)
                .withArrivalTime(m_json.has("Arr")
                        ? OnlineTransitUtils.parseTime(m_json.getJSONObject("Arr")) : null);

        // Everything set on the builder after this point is derived from the parsed section list.
        final List<TransitRouteSection> onlineSections = getTransitRouteSections();
        m_builder.withScheduleType(getWorstScheduleType(onlineSections))
                .withAttributionLinks(filterTransitAttributionLinks(m_attributionLinks, onlineSections));

        m_builder.withSections(onlineSections);
        final TransportMode transportMode = getTransportMode(onlineSections);
        m_builder.withTransportMode(transportMode);
        // Phone number and car details are looked up only for taxi and car-share routes. The mode
        // is mapped back to the maneuver action that produced it.
        if (transportMode == TransportMode.TAXI || transportMode == TransportMode.CAR_SHARE) {
            final TransitManeuverAction action = (transportMode == TransportMode.CAR_SHARE) ?
                    TransitManeuverAction.DRIVE_SHARED_CAR : TransitManeuverAction.RIDE_TAXI;
            m_builder.withPhoneNumber(getPhoneNumber(action, m_operators, onlineSections));
            final TransitLine line = getTransitLineForManeuverAction(action, onlineSections);
            if (line != null) {
                m_builder.withCarDetails(line.getCarDetailsModel());
            }
        }
        final long realTimeArrivalDelay = getRealTimeArrivalDelay(transportMode, onlineSections);
        // Duration is the parsed "@duration" plus the real-time arrival delay minus the parking
        // time. For example, 1800 + 120 − 300 gives 1620. The tariff is looked up only after the
        // sections exist, because it is checked against them.
        return m_builder.withRealTimeArrivalDelay(realTimeArrivalDelay)
                .withTariff(getTariff(m_json, onlineSections))
                .withDuration(
                        OnlineTransitUtils.parseDuration(m_json.optString("@duration"))
                        + realTimeArrivalDelay
                        - getParkingTime(onlineSections))
                .build();
    }

    /**
     * Inserts wait sections between consecutive sections and splits initial activities
     * into sections of their own.
     */
    @NonNull
    public static List<TransitRouteSection> postProcessSections(@NonNull List<TransitRouteSection> sections) {
        // Wait sections are inserted before the split. A split-off activity section therefore
        // lands directly before its own section, after any wait that precedes it.
        sections = insertTransitWaitSections(sections);
        return splitActivitiesFromSections(sections);
    }

    @NonNull
    public static List<TransitRouteSection> splitActivitiesFromSections(@NonNull List<TransitRouteSection> sections) {
        List<TransitRouteSection> newSections = new ArrayList<>();
        for (TransitRouteSection section : sections) {
            // When splitInitialRouteSectionActivity returns a section, that section is placed
            // immediately before the one it was split from. Otherwise only the original section is
            // kept.
            TransitRouteSection splitSection = TransitRouteSectionFactory.splitInitialRouteSectionActivity(section);
            if (splitSection != null) {
                newSections.add(splitSection);
            }
            newSections.add(section);
        }
        return newSections;
    }

    @NonNull
    @Override
    public TransitRoute create() {
        // Every exception is wrapped in a RuntimeException with the cause attached, including
        // runtime errors from section parsing. Callers therefore either get a built route or an
        // unchecked failure.
        try {
            return parseJson();
        } catch (Exception e) {
            throw new RuntimeException("Cannot create TransitRoute", e);
        }
    }
}
