/*
 * Converts a TransitRoute into a nested JSONObject whose keys follow an XML-style naming, with
 * attributes prefixed by "@" and text values under "$". format is the entry point: it writes the
 * route's endpoints with their times, keeps only WALK and TRANSIT sections, and hands each one to
 * formatSection. formatSection then builds station or address nodes, line data, polyline text and
 * passed stops through the smaller helpers. All methods are static and keep no state; each helper
 * returns a fresh object except withTime, which adds to and returns the object it receives.
 */
package com.here.components.sap;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.data.PlaceLinkIfc;
import com.here.components.routing.PassedTransitStop;
import com.here.components.routing.TransitManeuverAction;
import com.here.components.routing.TransitRoute;
import com.here.components.routing.TransitRouteSection;
import com.here.components.transit.OnlineTransitUtils;
import com.here.components.transit.TransitLine;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Formatter for public transit route result. The JSON formatter is based on the XML result model of the
 * HERE routing engine's PT response.
 */
public class CreateRouteTransitResultFormatter {

    /**
     * Returns null when the route has no sections at all. A route whose sections all have
     * unsupported actions still yields a result, with an empty "Sec" array. Arr and Dep are
     * written only when the route has those locations, and each gets a time only when that time is
     * non-null.
     */
    @Nullable
    public static JSONObject format(@NonNull final TransitRoute transitRoute) throws JSONException {
        final JSONObject json = new JSONObject();
        final List<TransitRouteSection> sections = transitRoute.getSections();
        if (sections.isEmpty()) {
            return null;
        }
        PlaceLinkIfc arrLocation = transitRoute.getArrivalLocation();
        if (arrLocation != null) {
            json.put("Arr", withTime(formatAddress(arrLocation),
                    transitRoute.getArrivalTime()));
        }
        PlaceLinkIfc startLocation = transitRoute.getStartLocation();
        if (startLocation != null) {
            json.put("Dep", withTime(formatAddress(startLocation),
                    transitRoute.getDepartureTime()));
        }

        // Sections are nested as Sections, then Sec, then an array. Skipped sections leave no gap,
        // so the array order matches the route's order of supported sections.
        final JSONArray sectionsArray = new JSONArray();
        for (final TransitRouteSection section : sections) {
            if (!isSupportedAction(section.getTransitAction())) {
                continue;
            }
            sectionsArray.put(formatSection(section));
        }
        final JSONObject sectionsWrapper = new JSONObject();
        sectionsWrapper.put("Sec", sectionsArray);
        json.put("Sections", sectionsWrapper);

        // Duration and transfer count are stored as strings, not numbers, like the other attribute
        // values.
        json.put("@duration", OnlineTransitUtils.stringifyDuration(
                transitRoute.getDurationInMilliSeconds()));
        json.put("@transfers", String.valueOf(transitRoute.getTransfers()));
        return json;
    }

    /**
     * Always produces an object with a single "Addr" key. The inner object is empty when the place
     * has no valid position, because formatPosition then adds nothing.
     */
    @NonNull
    public static JSONObject formatAddress(@NonNull PlaceLinkIfc location) throws JSONException {
        final JSONObject json = new JSONObject();
        json.put("Addr", formatPosition(location.getPosition()));
        return json;
    }

    @NonNull
    public static JSONObject formatAddressOrStation(@NonNull final PlaceLinkIfc location)
            throws JSONException {
        final JSONObject json = new JSONObject();
        final String name = location.getName();
        if (TextUtils.isEmpty(name)) {
            return formatAddress(location);
        }

        final JSONObject stationJson = formatPosition(location.getPosition());
        stationJson.put("@name", name);
        json.put("Stn", stationJson);
        return json;
    }

    @Nullable
    public static JSONObject formatAttribute(@NonNull final String key,
                                             @Nullable final String value)
            throws JSONException {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        final JSONObject json = new JSONObject();
        json.put("@id", key);
        json.put("$", value);
        return json;
    }

    /**
     * Drops the alpha byte and prints the remaining 24 bits as six upper-case hex digits. For
     * example, 0xFF1E90FF becomes "#1E90FF" and 0x0000FF becomes "#0000FF".
     */
    @NonNull
    public static String formatColor(final int color) {
        return String.format("#%06X", (0xFFFFFF & color));
    }

    /**
     * Returns null for a null or empty array. Each point is written latitude first with six
     * decimals using Locale.ENGLISH, so the decimal mark is always a dot. Points are separated by
     * spaces and the trailing space is trimmed: (52.5, 13.4) and (52.51, 13.41) give
     * "52.500000,13.400000 52.510000,13.410000".
     */
    @Nullable
    public static String formatGraph(@Nullable final GeoCoordinate[] geoCoordinates) {
        if (geoCoordinates == null || geoCoordinates.length == 0) {
            return null;
        }

        final StringBuilder graphBuilder = new StringBuilder();
        for (final GeoCoordinate coordinate : geoCoordinates) {
            graphBuilder.append(String.format(Locale.ENGLISH, "%.6f,%.6f ", coordinate.getLatitude(),
                    coordinate.getLongitude()));
        }

        return graphBuilder.toString().trim();
    }

    /**
     * Returns null for a null stop or for one without a valid coordinate, and formatSection drops
     * such stops from the Stop array. The stop name and departure time are optional and are added
     * only when present.
     */
    @Nullable
    public static JSONObject formatPassedStop(@Nullable final PassedTransitStop passedTransitStop)
            throws JSONException {
        if (passedTransitStop == null) {
            return null;
        }

        final GeoCoordinate coordinate = passedTransitStop.getCoordinate();
        if (coordinate == null || !coordinate.isValid()) {
            return null;
        }

        final JSONObject stnJson = formatPosition(coordinate);
        final String stopName = passedTransitStop.getStopName();
        if (!TextUtils.isEmpty(stopName)) {
            stnJson.put("@name", stopName);
        }
        final JSONObject json = new JSONObject();
        json.put("Stn", stnJson);
        final Date departureTime = passedTransitStop.getDepartureTime();
        if (departureTime != null) {
            json.put("@dep", OnlineTransitUtils.formatTime(departureTime));
        }
        return json;
    }

    @NonNull
    public static JSONObject formatPosition(@Nullable GeoCoordinate coordinate)
            throws JSONException {
        final JSONObject json = new JSONObject();
        if (coordinate != null && coordinate.isValid()) {
            json.put("@x", String.valueOf(coordinate.getLongitude()));
            json.put("@y", String.valueOf(coordinate.getLatitude()));
        }
        return json;
    }

    @NonNull
    public static JSONObject formatSection(@NonNull TransitRouteSection section)
            throws JSONException {
        final JSONObject json = new JSONObject();
        final JSONObject departureStnOrAddr = formatAddressOrStation(section.getStartLocation());
        final JSONObject arrivalStnOrAddr = formatAddressOrStation(section.getArrivalLocation());

        // withTime adds to the given objects in place, so its return value is not needed here.
        withTime(departureStnOrAddr, section.getStartTime());
        withTime(arrivalStnOrAddr, section.getArrivalTime());

        if (section.getTransitAction() == TransitManeuverAction.TRANSIT) {
            // putOpt skips the key when getRealTimeSection returns null for a missing time. The
            // real-time values come from the same section times used for @time.
            departureStnOrAddr.putOpt("RT", getRealTimeSection(section.getStartTime(), false));
            final TransitLine transitLine = section.getLine();
            if (transitLine != null) {
                departureStnOrAddr.put("Line", formatTransitLine(transitLine));
            }
            arrivalStnOrAddr.putOpt("RT", getRealTimeSection(section.getArrivalTime(), true));

            final String graph = formatGraph(section.getGeometry());
            if (!TextUtils.isEmpty(graph)) {
                json.put("Graph", graph);
            }
            // Journey is written for every transit section, with Stop included only when there are
            // passed stops. Stop can still be an empty array if none of those stops has a valid
            // coordinate.
            final JSONObject journeyJson = new JSONObject();
            journeyJson.put("@duration",
                    OnlineTransitUtils.stringifyDuration(section.getDuration()));

            final List<PassedTransitStop> intermediateStops = section.getPassedStops();
            if (intermediateStops != null && !intermediateStops.isEmpty()) {
                final JSONArray intermediateStopsJsonArray = new JSONArray();
                for (final PassedTransitStop stop : intermediateStops) {
                    final JSONObject stopJson = formatPassedStop(stop);
                    if (stopJson != null) {
                        intermediateStopsJsonArray.put(stopJson);
                    }
                }
                journeyJson.put("Stop", intermediateStopsJsonArray);
            }

            json.put("Journey", journeyJson);
        }
        json.put("Dep", departureStnOrAddr);
        json.put("Arr", arrivalStnOrAddr);

        // Distance is converted with String.valueOf, so its text follows whatever type getDistance
        // returns.
        if (section.getTransitAction() == TransitManeuverAction.WALK) {
            final JSONObject walkJson = new JSONObject();
            walkJson.put("@distance", String.valueOf(section.getDistance()));
            walkJson.put("@duration",
                    OnlineTransitUtils.stringifyDuration(section.getDuration()));
            json.put("Walk", walkJson);
        }
        return json;
    }

    /**
     * Direction, name and the numeric value of the transit type are written as given. Operator is
     * added only when non-empty, while color and textColor are always added because formatColor
     * never returns an empty string.
     */
    @NonNull
    public static JSONObject formatTransitLine(@NonNull TransitLine transitLine)
            throws JSONException {
        final JSONObject lineJson = new JSONObject();
        lineJson.put("@dir", transitLine.getDirection());
        lineJson.put("@code", String.valueOf(transitLine.getTransitType().getValue()));
        lineJson.put("@name", transitLine.getName());
        final JSONArray attributesArray = new JSONArray();
        if (!TextUtils.isEmpty(transitLine.getOperatorId())) {
            attributesArray.put(formatAttribute("operator", transitLine.getOperatorId()));
        }
        attributesArray.put(formatAttribute("color", formatColor(transitLine.getColor())));
        attributesArray.put(formatAttribute("textColor",
                formatColor(transitLine.getTextColor())));
        lineJson.put("At", attributesArray);
        return lineJson;
    }

    @Nullable
    public static JSONObject getRealTimeSection(@Nullable final Date date, final boolean arr)
            throws JSONException {
        if (date == null) {
            return null;
        }

        final JSONObject json = new JSONObject();
        final String key = arr ? "@arr" : "@dep";
        json.put(key, OnlineTransitUtils.formatTime(date));
        return json;
    }

    /**
     * Only WALK and TRANSIT are supported. Null and every other action return false, which makes
     * format skip the section.
     */
    public static boolean isSupportedAction(@Nullable final TransitManeuverAction action) {
        return action == TransitManeuverAction.WALK || action == TransitManeuverAction.TRANSIT;
    }

    @NonNull
    public static JSONObject withTime(@NonNull JSONObject original, @Nullable final Date date)
            throws JSONException {
        if (date != null) {
            original.put("@time", OnlineTransitUtils.formatTime(date));
        }
        return original;
    }

}
