/*
 * Converts one section JSON object into a TransitRouteSection by filling a fresh builder in
 * stages. The stages run in order: id, departure, arrival, journey, geometry, uncertainty, then
 * the walk or mode action with the final distance and duration. Later stages override earlier
 * ones. The schedule type starts as TIMETABLE, becomes REALTIME when real-time data exists,
 * ESTIMATED when "@uncertainty" is positive, and REALTIME again for walks. Journey duration and
 * distance can be replaced by Walk values or by the gap between the departure and arrival times.
 * Geometry comes from "Graph", otherwise from the shared maneuver array matched by section id,
 * with a fallback when the result is invalid.
 */
package com.here.components.routing;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.data.LocationPlaceLink;
import com.here.components.transit.OnlineTransitUtils;
import com.here.components.transit.TransitScheduleType;
import com.here.components.transit.TransitType;
import com.here.components.utils.TransitLineUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used to create {@link TransitRouteSection} from its JSON representation.
 */
public class JsonTransitRouteSectionFactory extends TransitRouteSectionFactory {
    public static final String LOG_TAG = "JsonTransitRouteSectionFactory";

    /**
     * Creates a new {@link TransitRouteSection} based on given JSON object.
     * @param context Android context.
     * @param jsonSection JSON object describing the new route section.
     * @param maneuverJsonArray JSON describing manoeuvres. It is used for constructing the
     *                          geometries of sections from online routing.
     */
    @NonNull
    public static TransitRouteSection createFromJson(@NonNull Context context,
                                                     @NonNull JSONObject jsonSection,
                                                     @Nullable JSONArray maneuverJsonArray) {
        // A new builder is created for each call, so sections never share builder state. Only JSON
        // and parse errors are wrapped here; other runtime exceptions pass through unchanged.
        try {
            TransitRouteSection.Builder builder = TransitRouteSection.getBuilder();
            return parseJson(context, builder, jsonSection, maneuverJsonArray);
        } catch (JSONException | ParseException e) {
            throw new RuntimeException("Cannot parse json", e);
        }
    }

    @NonNull
    public static List<TransitActivity> parseActivities(@NonNull final JSONObject transitDirectionJSONObject)
            throws JSONException, ParseException {
        final List<TransitActivity> activities = new ArrayList<>();
        // A missing "Activities" or "Act" entry, or an empty array, gives an empty list rather
        // than null.
        if (!transitDirectionJSONObject.has("Activities")) {
            return activities;
        }
        final JSONObject activitiesJSONObject = transitDirectionJSONObject.getJSONObject("Activities");
        if (!activitiesJSONObject.has("Act")) {
            return activities;
        }
        JSONArray actArray = activitiesJSONObject.optJSONArray("Act");
        int length = actArray.length();
        if (length == 0) {
            return activities;
        }
        for (int i = 0; i < length; i++) {
            // Entries for which TransitActivity.fromJson returns null are dropped.
            final TransitActivity activity = TransitActivity.fromJson(actArray.getJSONObject(i));
            if (activity != null) {
                activities.add(activity);
            }
        }
        return activities;
    }

    @NonNull
    public static TransitRouteSection parseJson(@NonNull Context context,
                                                @NonNull TransitRouteSection.Builder builder,
                                                @NonNull JSONObject jsonSection,
                                                @Nullable JSONArray maneuverJsonArray)
            throws JSONException, ParseException {

        // Kept outside the Dep/Arr blocks because the later duration calculation and the fallback
        // geometry also need them.
        Date startTime = null;
        Date endTime;
        LocationPlaceLink departurePlaceLink = null;
        LocationPlaceLink arrivalPlaceLink = null;

        // The null fallback gives a missing "@id" a null id, which makes the section unmatched by
        // attribution links and tariff fares.
        final String sectionId = jsonSection.optString("@id", null);
        // TIMETABLE is only the default; later stages may raise it to REALTIME or ESTIMATED.
        builder.withScheduleType(TransitScheduleType.TIMETABLE).withId(sectionId);

        if (jsonSection.has("Dep")) {
            final JSONObject departureJson = jsonSection.getJSONObject("Dep");
            startTime = OnlineTransitUtils.parseTime(departureJson);
            departurePlaceLink = OnlineTransitUtils.parseStationOrAddress(context, departureJson);
            builder.withStartTime(startTime).withStartLocation(departurePlaceLink);
            // A "Transport" object sets the line and the TRANSIT action. The action can still be
            // replaced later by a Walk entry or by "@mode".
            final JSONObject transportJson = departureJson.optJSONObject("Transport");
            if (transportJson != null) {
                builder.withTransitLine(TransitLineUtils.parseJson(transportJson))
                        .withTransitAction(TransitManeuverAction.TRANSIT);
            }
            if (departureJson.has("@platform")) {
                builder.withDeparturePlatform(departureJson.getString("@platform"));
            }
            final Date realTimeDepartureData = OnlineTransitUtils.parseRealTimeDepartureData(departureJson);
            if (realTimeDepartureData != null) {
                // Delay is real-time departure minus scheduled departure, in milliseconds. For
                // example, 10:00:00 scheduled and 10:02:00 real-time gives 120000. Without a
                // scheduled time the delay is 0.
                final long startTimeMillis = startTime != null ? startTime.getTime() : realTimeDepartureData.getTime();
                final long realTimeDepartureDelay = realTimeDepartureData.getTime() - startTimeMillis;
                builder.withScheduleType(TransitScheduleType.REALTIME)
                        .withRealTimeDepartureDelay(realTimeDepartureDelay);
            }
            builder.withDepartureActivities(parseActivities(departureJson));
        }

        if (jsonSection.has("Arr")) {
            final JSONObject arrivalJson = jsonSection.getJSONObject("Arr");
            endTime = OnlineTransitUtils.parseTime(arrivalJson);
            arrivalPlaceLink = OnlineTransitUtils.parseStationOrAddress(context, arrivalJson);
            builder.withArrivalTime(endTime).withArrivalLocation(arrivalPlaceLink);
            if (arrivalJson.has("@platform")) {
                builder.withArrivalPlatform(arrivalJson.getString("@platform"));
            }
            final Date realTimeArrivalData = OnlineTransitUtils.parseRealTimeArrivalData(arrivalJson);
            // Arrival delay is the real-time arrival minus the scheduled arrival, in milliseconds
            // from Date.getTime.
            if (realTimeArrivalData != null) {
                final long endTimeMillis = endTime != null ? endTime.getTime() : 0;
                final long realTimeArrivalDelay = realTimeArrivalData.getTime() - endTimeMillis;
                builder.withScheduleType(TransitScheduleType.REALTIME)
                        .withRealTimeArrivalDelay(realTimeArrivalDelay);
            }
            builder.withArrivalActivities(parseActivities(arrivalJson));
        } else {
            endTime = null;
        }

        // These stay 0 when "Journey" is missing and nothing later replaces them.
        long duration = 0L;
        int distance = 0;
        // Parse Journey data
        List<PassedTransitStop> passedStops = new ArrayList<>();
        if (jsonSection.has("Journey")) {
            final JSONObject journeyJson = jsonSection.getJSONObject("Journey");
            final long journeyDuration = OnlineTransitUtils.parseDuration(journeyJson.optString("@duration"));
            // A negative parse result is ignored, leaving the duration at 0.
            if (journeyDuration >= 0) {
                duration = journeyDuration;
            }

            final String journeyDistanceString = journeyJson.optString("@distance");
            if (!TextUtils.isEmpty(journeyDistanceString)) {
                // Parsed as a double and truncated toward zero, so "12.9" becomes 12. A
                // non-numeric value throws NumberFormatException, which createFromJson does not
                // catch.
                distance = Double.valueOf(Double.parseDouble(journeyDistanceString)).intValue();
            }

            JSONArray stopJsonArray = journeyJson.optJSONArray("Stop");
            if (stopJsonArray != null) {
                for (int i = 0, length = stopJsonArray.length(); i < length; i++) {
                    JSONObject stopJson = stopJsonArray.getJSONObject(i);
                    if (stopJson != null) {
                        passedStops.add(new PassedTransitStop().parseJson(context, stopJson));
                    }
                }
            }
            if (journeyJson.has("@intermediate")) {
                // An "@intermediate" value of 0 marks the passed stops as unavailable; any other
                // integer marks them available.
                builder.withPassedStopsUnavailable(journeyJson.getInt("@intermediate") == 0);
            }

            // Passed stops are set only when a "Journey" object exists, even if the list is empty.
            builder.withPassedStops(passedStops);
        }

        List<GeoCoordinate> geometry = null;
        if (jsonSection.has("Graph")) {
            geometry = new ArrayList<>();
            // "Graph" holds space-separated "lat,lng" pairs. Tokens with fewer than two parts or
            // with non-numeric parts are dropped, and parts after the second are ignored. For
            // example, "52.5,13.4 x 52.6,13.5" yields two coordinates.
            for (String coords : jsonSection.optString("Graph").split(" ")) {
                String[] latLngs = coords.split(",");
                if (latLngs.length >= 2) {
                    try {
                        geometry.add(new GeoCoordinate(Double.parseDouble(latLngs[0]),
                                Double.parseDouble(latLngs[1])));
                    } catch (NumberFormatException nfe) {
                        // broken coordinates are skipped
                    }
                }
            }
        } else if (maneuverJsonArray != null) {
            // Maneuver geometry is selected by this section's id.
            geometry = OnlineTransitUtils.parseManeuversGeometry(maneuverJsonArray, sectionId);
        }

        // check geometry
        if (isInvalidGeometry(geometry)) {
            // The fallback is built from the passed stops and the departure and arrival places.
            geometry = createFallbackGeometry(passedStops, departurePlaceLink, arrivalPlaceLink);
        }
        builder.withGeometry(geometry);

        // A missing "@uncertainty" reads as -1, so only a positive value sets ESTIMATED. This
        // overrides REALTIME set by real-time data.
        if (jsonSection.optInt("@uncertainty", -1) > 0) {
            builder.withScheduleType(TransitScheduleType.ESTIMATED);
        }

        // Walk sections take their duration and distance from the Walk object.
        if (jsonSection.has("Walk")) {
            final JSONObject walkJsonObject = jsonSection.getJSONObject("Walk");
            // Walk duration and distance replace the Journey values. A missing or decimal
            // "@distance" makes Integer.parseInt throw NumberFormatException.
            duration = OnlineTransitUtils.parseDuration(walkJsonObject.optString("@duration"));
            distance = Integer.parseInt(walkJsonObject.optString("@distance"), 10);
            builder.withTransitAction(TransitManeuverAction.WALK)
                .withScheduleType(TransitScheduleType.REALTIME);
        } else {
            // For non-walk sections, "@mode" overrides the TRANSIT action set from "Transport".
            updateTransitAction(builder, jsonSection);
            if (startTime != null && endTime != null) {
                // When both times are known, their difference in milliseconds replaces the Journey
                // duration.
                duration = endTime.getTime() - startTime.getTime();
            }
            if (distance == 0 && geometry.size() >= 2) {
                for (int i = 1; i < geometry.size(); i++) {
                    // The compound assignment narrows the double distance to int at each step. For
                    // example, two 10.6 m segments give 0 + 10.6 → 10, then 10 + 10.6 → 20.
                    distance += geometry.get(i - 1).distanceTo(geometry.get(i));
                }
            }
        }

        return builder
                .withDistance(distance)
                .withDuration(duration)
                .build();
    }

    public static void updateTransitAction(
            @NonNull final TransitRouteSection.Builder builder,
            @NonNull final JSONObject jsonSection) {
        // TRANSIT is the default; an empty or missing "@mode" keeps it.
        builder.withTransitAction(TransitManeuverAction.TRANSIT);
        final String transitTypeValue = jsonSection.optString("@mode");
        if (TextUtils.isEmpty(transitTypeValue)) {
            return;
        }
        // A non-integer "@mode" makes Integer.parseInt throw NumberFormatException.
        final TransitType transitType = TransitType.valueOf(Integer.parseInt(transitTypeValue));
        // Walk types also get REALTIME, matching sections that carry a Walk object. Types other
        // than walk, car share and taxi stay TRANSIT.
        if (TransitType.isWalk(transitType)) {
            builder.withTransitAction(TransitManeuverAction.WALK)
                    .withScheduleType(TransitScheduleType.REALTIME);
        } else if (transitType == TransitType.CAR_SHARE) {
            builder.withTransitAction(TransitManeuverAction.DRIVE_SHARED_CAR);
        } else if (transitType == TransitType.TAXI) {
            builder.withTransitAction(TransitManeuverAction.RIDE_TAXI);
        }
    }
}
