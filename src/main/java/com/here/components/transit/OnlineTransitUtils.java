package com.here.components.transit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.backends.Servers;
import com.here.components.backends.SmartMobilityEnvironment;
import com.here.components.data.LocationPlaceLink;
import com.here.components.data.PlaceLinkIfc;
import com.here.components.data.TransitStopPlaceLink;
import com.here.components.restclient.common.model.response.common.Address;
import com.here.components.restclient.common.model.response.common.Departure;
import com.here.components.restclient.common.model.response.common.Destination;
import com.here.components.restclient.common.model.response.common.Maneuver;
import com.here.components.restclient.common.model.response.common.Maneuvers;
import com.here.components.restclient.common.model.response.common.Station;
import com.here.components.restclient.common.model.response.common.Stop;
import com.here.components.utils.ApplicationContextProvider;
import com.here.components.utils.SmartMobilityResponseGraphUtils;
import com.here.utils.annotations.SuppressFBWarnings;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Common methods for building online transit server requests and parsing their responses.
 */
public class OnlineTransitUtils {

    public static final String LOG_TAG = OnlineTransitUtils.class.getSimpleName();

    /**
     * 86,400,000 ms; the other constants build up to it so that duration math stays in long
     * arithmetic.
     */
    public static final String TRANSPORTATION_FILTER = "1111111111111111";

    public static final long ONE_SECOND_IN_MS = 1000;
    public static final long ONE_MINUTE_IN_MS = 60 * ONE_SECOND_IN_MS;
    public static final long ONE_HOUR_IN_MS = 60 * ONE_MINUTE_IN_MS;
    public static final long ONE_DAY_IN_MS = 24 * ONE_HOUR_IN_MS;


    // --- Serialization -------------------------------------------------------------------------

    /**
     * Creates a JSON object for address or station position
     *
     * @param geoCoordinate the geographical position of the station
     * @param name          the name of the station
     * @return an object describing the station in metarouter format
     * @throws JSONException when operation with JSON fails
     */
    @Nullable
    public static JSONObject createAddressOrStationJsonObject(GeoCoordinate geoCoordinate,
                                                              String name) throws JSONException {
        // Returns null for a missing or invalid coordinate, so callers never get an object without
        // a position.
        if (geoCoordinate == null || !geoCoordinate.isValid()) {
            return null;
        }
        JSONObject json = new JSONObject();
        if (name != null) {
            json.put("@name", name);
        }
        // Both coordinates are written as strings, latitude under "@y" and longitude under "@x".
        // For example, (52.5, 13.4) becomes "@y":"52.5", "@x":"13.4".
        json.put("@y", String.valueOf(geoCoordinate.getLatitude()));
        json.put("@x", String.valueOf(geoCoordinate.getLongitude()));

        return json;
    }

    /**
     * Creates a JSON object for address or station position
     *
     * @param placeLink Input place link
     * @return an object describing the station in metarouter format
     * @throws JSONException when operation with JSON fails
     */
    @Nullable
    public static JSONObject createAddressOrStationJsonObject(PlaceLinkIfc placeLink)
        throws JSONException {
        if (placeLink == null) {
            return null;
        }
        return createAddressOrStationJsonObject(placeLink.getPosition(), placeLink.getName());
    }

    public static JSONObject createPositionDepartureJsonObject(PlaceLinkIfc placeLink,
                                                               Date depTime) throws JSONException {
        if (placeLink == null) {
            return null;
        }
        // The departure time goes under "@dep"; the other overloads use "time".
        return createPositionJsonObject(placeLink.getPosition(), placeLink.getName(), depTime,
                "@dep");
    }

    public static JSONObject createPositionTimeJsonObject(GeoCoordinate geoCoordinate,
                                                          String name,
                                                          Date time) throws JSONException {
        return createPositionJsonObject(geoCoordinate, name, time, "time");
    }

    public static JSONObject createPositionTimeJsonObject(
        PlaceLinkIfc placeLink,
        Date time
    ) throws JSONException {
        if (placeLink == null) {
            return null;
        }
        return createPositionTimeJsonObject(placeLink.getPosition(), placeLink.getName(), time);
    }

    public static JSONObject createPositionJsonObject(GeoCoordinate geoCoordinate,
                                                      String name,
                                                      Date time,
                                                      String timeName) throws JSONException {
        // Checked here as well because this object is wrapped around the inner one, and a null
        // inner object would otherwise produce an empty "Addr" or "Stn" entry.
        if (geoCoordinate == null || !geoCoordinate.isValid()) {
            return null;
        }
        JSONObject json = new JSONObject();
        // A null or empty name marks the point as an address ("Addr"); any non-empty name makes it
        // a station ("Stn").
        boolean isAddress = TextUtils.isEmpty(name);
        String type = isAddress ? "Addr" : "Stn";
        json.put(type, createAddressOrStationJsonObject(geoCoordinate, name));
        if (time != null) {
            // Formatted in the device's default time zone with no offset, as
            // "yyyy-MM-dd'T'HH:mm:ss".
            json.put(timeName, stringifyTime(time));
        }
        return json;
    }

    /**
     * Creates a URL used for querying the departure JSON data
     *
     * @param server   the server URL
     * @param y        the latitude coordinate of the start station
     * @param x        the longitude coordinate of the start station
     * @param stationId the station ID
     * @param time     the departure time at station
     * @return a URL to get departure JSON data
     */
    public static Uri createDepartureQueryUri(String server,
                                              double y,
                                              double x,
                                              String stationId,
                                              Date time) {
        // Besides these pairs, createUri always adds accessId, profile and device, and adds client
        // when it is set.
        Uri uri = Uri.parse(server + "/v3/board.json");
        return OnlineTransitUtils.createUri(uri,
                "startY", String.valueOf(y),
                "startX", String.valueOf(x),
                "stnId", stationId,
                "time", OnlineTransitUtils.formatTime(time),
                "rt", "1");
    }

    public static LocationPlaceLink createLocation(Context context,
                                                   double y,
                                                   double x,
                                                   String name) {
        return new LocationPlaceLink.Builder(context)
                .setCoordinate(new GeoCoordinate(y, x))
                .setTitle(name)
                .build();
    }

    /**
     * Creates a URL used for querying the station stop IDs data
     *
     * @param server   the server URL
     * @param stationIds a comma separated list of station IDs
     * @return a URL to query the station stop IDs information
     */
    public static Uri createStationStopIdsUri(String server, String stationIds) {
        // The trailing "?" is kept; createUri's builder appends the parameters after it.
        Uri uri = Uri.parse(server + "/v3/stations/by_ids.json?");
        return createUri(uri, "stnIds", stationIds);
    }

    /**
     * Creates a URL used for querying the nearby stations to the spesified position
     *
     * @param server the server URL
     * @param y      the latitude coordinate of the start station
     * @param x      the longitude coordinate of the start station
     * @param max    the maximum number of the nearby station results
     * @return a URL to query the nearby stations around the coordinate
     */
    public static Uri createStationNearbyQueryUri(String server,
                                                  double y,
                                                  double x,
                                                  int max) {
        Uri uri = Uri.parse(server + "/v3/stations/by_geocoord.json");
        // Latitude comes first in "center", e.g. "52.5,13.4".
        return createUri(uri, "center", y + "," + x, "max", String.valueOf(max));
    }

    /**
     * Appends the needed query parameters for the server
     *
     * @param uri the base URL
     * @param parameters the additional parameters
     * @return an URL with all non empty query parameters
     */
    @SuppressLint("checkstyle:useCurrentContext")
    public static Uri createUri(Uri uri, String... parameters) {
        SmartMobilityEnvironment environment = Servers.getSmartMobilityEnvironment();

        Uri.Builder builder = uri.buildUpon();

        builder.appendQueryParameter("accessId",
                environment.getAccessId(ApplicationContextProvider.getApplicationContext()));

        // Add optional client parameter
        if (!TextUtils.isEmpty(environment.getClientId())) {
            builder.appendQueryParameter("client", environment.getClientId());
        }

        builder.appendQueryParameter("profile", "restricted");

        builder.appendQueryParameter("device", "android");

        // Parameters are given as consecutive name/value pairs
        for (int i = 0; i < parameters.length - 1; i += 2) {
            builder.appendQueryParameter(parameters[i], parameters[i + 1]);
        }

        return builder.build();
    }


    // --- Parsing -------------------------------------------------------------------------------
    public static Date parseRealTimeArrivalData(JSONObject name)
        throws ParseException, JSONException {
        return parseRealTimeData(name, "@arr");
    }

    public static Date parseRealTimeDepartureData(JSONObject name)
        throws ParseException, JSONException {
        return parseRealTimeData(name, "@dep");
    }

    public static Date parseRealTimeData(JSONObject object, String field)
        throws ParseException, JSONException {
        // Returns null when there is no "RT" object or it lacks the field. A present but malformed
        // value throws ParseException instead.
        Date date = null;
        JSONObject rt = object.optJSONObject("RT");
        if (rt != null && rt.has(field)) {
            String dateString = rt.getString(field);
            date = getMetarouterDateFormat().parse(dateString);
        }
        return date;
    }

    public static LocationPlaceLink parseStationFromStop(Context context,
                                                         Stop stop) {
        Station station = stop.getStation();
        LocationPlaceLink location = OnlineTransitUtils.createLocation(context,
                station.getY(),
                station.getX(),
                station.getName());
        String id = station.getId();
        // Only stations with a non-empty id become TransitStopPlaceLink; otherwise the plain
        // location is returned.
        if (!TextUtils.isEmpty(id)) {
            location = TransitStopPlaceLink.create(location, id);
        }
        return location;
    }

    public static LocationPlaceLink parseStationOrAddress(Context context,
                                                          JSONObject name)
        throws JSONException {
        LocationPlaceLink location = null;
        JSONObject station = null;
        // "Stn" takes precedence over "Addr" when both are present.
        if (name.has("Stn")) {
            station = name.getJSONObject("Stn");
        } else if (name.has("Addr")) {
            station = name.getJSONObject("Addr");
        }
        // Both coordinates are required; otherwise the result is null even if a name or id exists.
        if (station != null && station.has("@x") && station.has("@y")) {
            location = createLocation(context,
                    station.getDouble("@y"),
                    station.getDouble("@x"),
                    station.optString("@name"));
            String id = station.optString("@id");
            if (!TextUtils.isEmpty(id)) {
                location = TransitStopPlaceLink.create(location, id);
            }
        }
        return location;
    }

    @Nullable
    public static LocationPlaceLink parseStationOrAddressFromDestination(
            @NonNull Context context,
            @NonNull Destination destination
    ) {
        Station station = destination.getStation();
        // Station wins over address. The result is null only when neither is present.
        if (station != null) {
            LocationPlaceLink location = createLocation(context,
                    station.getY(),
                    station.getX(),
                    station.getName());
            String id = station.getId();

            if (!TextUtils.isEmpty(id)) {
                location = TransitStopPlaceLink.create(location, id);
            }
            return location;
        } else {
            Address address = destination.getAddress();
            if (address != null) {
                return createLocation(context,
                        address.getY(),
                        address.getX(),
                        address.getName());
            }
        }
        return null;
    }

    @Nullable
    public static LocationPlaceLink parseStationOrAddressFromDeparture(
        @NonNull Context context,
        @NonNull Departure departure
    ) {
        Station station = departure.getStation();
        if (station != null) {
            LocationPlaceLink location = createLocation(context,
                station.getY(),
                station.getX(),
                station.getName());
            String id = station.getId();

            if (!TextUtils.isEmpty(id)) {
                location = TransitStopPlaceLink.create(location, id);
            }
            return location;
        } else {
            Address address = departure.getAddress();
            if (address != null) {
                return createLocation(context,
                    address.getY(),
                    address.getX(),
                    address.getName());
            }
        }
        return null;
    }

    public static Date parseTime(JSONObject object) {
        Date date;
        // Null when the "time" key is absent. A present but unparseable value also gives null,
        // through parseTime(String).
        if (object.has("time")) {
            String dateString = object.optString("time");
            date = parseTime(dateString);
        } else {
            date = null;
        }
        return date;
    }

    /**
     * Returns an array of geo coordinates of a section maneuver.
     *
     * @param maneuvers Array of maneuvers in section.
     * @param sectionId ID of the section
     * @return Array of geo coordinates.
     * @throws JSONException if maneuver contains malformed json
     */
    @Nullable
    public static List<GeoCoordinate> parseManeuversGeometry(@NonNull JSONArray maneuvers,
                                                             @NonNull String sectionId)
        throws JSONException {
        // Null when no maneuver group covers the section or it has no "Maneuver" array; callers
        // must distinguish that from an empty list.
        JSONObject conn = findManeuver(maneuvers, sectionId);
        if (conn == null) {
            return null;
        }
        JSONArray maneuver = conn.optJSONArray("Maneuver");
        if (maneuver == null) {
            return null;
        }

        // A LinkedHashSet drops points equal to an earlier one while keeping first-seen order, so
        // shared endpoints between consecutive maneuvers appear once.
        Set<GeoCoordinate> points = new LinkedHashSet<>(maneuver.length());
        for (int i = 0; i < maneuver.length(); i += 1) {
            String coords = maneuver.getJSONObject(i).getString("Graph");
            // "Graph" holds space-separated "lat,lon" pairs, e.g. "52.5,13.4 52.6,13.5".
            String[] coordPairs = coords.split(" ");

            for (String coordPair : coordPairs) {
                String[] coord = coordPair.split(",");
                try {
                    double y = Double.parseDouble(coord[0]);
                    double x = Double.parseDouble(coord[1]);
                    points.add(new GeoCoordinate(y, x));
                } catch (NumberFormatException e) {
                    String err = "Could not parse geo coordinates of a maneuver received from transit server: " +
                        Arrays.toString(coord);
                    Log.w(LOG_TAG, err, e);
                }
            }
        }

        return new ArrayList<>(points);
    }

    /**
     * Returns an array of geo coordinates of a section maneuver.
     *
     * @param maneuvers Array of maneuvers in section.
     * @param sectionId ID of the section
     * @return Array of geo coordinates.
     */
    @Nullable
    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH")
    public static List<GeoCoordinate> parseManeuversGeometry(
        @NonNull List<Maneuvers> maneuvers,
        @NonNull String sectionId
    ) {
        Maneuvers maneuver = findManeuvers(maneuvers, sectionId);

        if (maneuver == null) {
            return null;
        }

        List<Maneuver> parsedManeuvers = maneuver.getManeuvers();
        Set<GeoCoordinate> points = new LinkedHashSet<>(parsedManeuvers.size());
        for (int i = 0; i < parsedManeuvers.size(); i += 1) {
            String coords = parsedManeuvers.get(i).getGraph();

            // Maneuvers with an empty graph contribute no points and are not an error.
            if (!TextUtils.isEmpty(coords)) {
                List<GeoCoordinate> coordList = SmartMobilityResponseGraphUtils.parseGraph(coords);
                points.addAll(coordList);
            }
        }

        return new ArrayList<>(points);
    }

    @Nullable
    public static JSONObject findManeuver(@NonNull JSONArray maneuvers,
                                          @NonNull String sectionId) throws JSONException {
        JSONObject connection = null;
        for (int i = 0; i < maneuvers.length(); i += 1) {
            JSONObject o = maneuvers.getJSONObject(i);
            if (o.has("@sec_ids")) {
                String ids = o.getString("@sec_ids");
                // The first entry whose "@sec_ids" string contains sectionId wins; later entries
                // are not examined.
                if (ids.contains(sectionId)) {
                    connection = o;
                    break;
                }
            }
        }
        return connection;
    }

    @Nullable
    public static Maneuvers findManeuvers(@NonNull List<Maneuvers> maneuvers,
                                          @NonNull String sectionId) {
        Maneuvers foundManeuver = null;
        for (int i = 0; i < maneuvers.size(); i++) {
            Maneuvers maneuver = maneuvers.get(i);
            // The empty check guards contains() against a null sections-ids value.
            if (!TextUtils.isEmpty(maneuver.getSectionsIds())
                && maneuver.getSectionsIds().contains(sectionId)) {
                foundManeuver = maneuver;
                break;
            }
        }
        return foundManeuver;
    }

    @NonNull
    public static synchronized String formatTime(Date time) {
        return getMetarouterDateFormat().format(time);
    }

    @NonNull
    public static DateFormat getMetarouterDateFormat() {
        // yyyy-MM-ddTHH:mm:ss   example 2018-09-22T07:14:20
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",
            Locale.US);
    }

    @Nullable
    public static Date parseTime(String date) {
        Date parsed;
        try {
            // Null on malformed input instead of throwing; parseRealTimeData, by contrast,
            // propagates ParseException.
            parsed = getMetarouterDateFormat().parse(date);
        } catch (ParseException e) {
            parsed = null;
        }
        return parsed;
    }

    /**
     * Returns the color for the line
     *
     * @param color the string representation fo the color
     * @return the integer representation of the color or black if error occurred
     */
    public static int parseColor(String color) {
        int c;
        try {
            c = Color.parseColor(color);
        } catch (IllegalArgumentException ex) {
            // Falls back to black so callers always get a drawable color.
            c = Color.BLACK;
        }
        return c;
    }

    /**
     * Returns the time in milliseconds from an ISO 8601 style duration string
     *
     * @param duration the duration string, e.g. PT1H30M
     * @return the duration in milliseconds, or -1 if it cannot be parsed
     */
    public static long parseDuration(String duration) {
        if (TextUtils.isEmpty(duration)) {
            return -1;
        }

        Pattern re = Pattern
                .compile("P(\\d*D)?T(?:(\\d{1,2})H)?(?:(\\d{1,2})M)?(?:(\\d{1,2})S)?");
        Matcher matcher = re.matcher(duration);
        boolean matches = matcher.matches();

        // A bare "PT" matches the pattern but carries no values, so it is rejected as -1 as well.
        if (!matches
                || (matcher.group(1) == null
                && matcher.group(2) == null
                && matcher.group(3) == null
                && matcher.group(4) == null)) {
            return -1L;
        }

        int d = matcher.group(1) != null
                ? Integer.valueOf(matcher.group(1).substring(0, matcher.group(1).indexOf("D")),
                10) : 0;
        int h = matcher.group(2) != null ? Integer.valueOf(matcher.group(2), 10) : 0;
        int min = matcher.group(3) != null ? Integer.valueOf(matcher.group(3), 10) : 0;
        int sec = matcher.group(4) != null ? Integer.valueOf(matcher.group(4), 10) : 0;
        // Example: "P1DT1H30M" gives 86,400,000 + 3,600,000 + 1,800,000 = 91,800,000 ms.
        return d * ONE_DAY_IN_MS + h * ONE_HOUR_IN_MS + min * ONE_MINUTE_IN_MS + sec
                * ONE_SECOND_IN_MS;
    }

    /**
     * Returns an ISO 8601 style duration string for the duration
     *
     * @param duration the duration in milliseconds
     * @return the duration string, or an empty string for -1
     */
    public static String stringifyDuration(long duration) {
        // -1 is the "unknown" value produced by parseDuration, so it maps back to an empty string.
        if (duration == -1) {
            return "";
        } else {
            long tota = duration;
            // Example: 91,800,000 ms gives "P1DT1H30M". The remainder below one second is dropped
            // (1,500 gives "PT1S"), and 0 gives "PT".
            int d = (int) (tota / ONE_DAY_IN_MS);
            tota %= ONE_DAY_IN_MS;
            int h = (int) (tota / ONE_HOUR_IN_MS);
            tota %= ONE_HOUR_IN_MS;
            int min = (int) (tota / ONE_MINUTE_IN_MS);
            tota %= ONE_MINUTE_IN_MS;
            int sec = (int) (tota / ONE_SECOND_IN_MS);
            return "P"
                    + (d > 0 ? d + "D" : "")
                    + "T"
                    + (h > 0 ? h + "H" : "")
                    + (min > 0 ? min + "M" : "")
                    + (sec > 0 ? sec + "S" : "");
        }
    }


    public static String stringifyTime(Date time) {
        // A null time gives "" rather than throwing.
        if (time != null) {
            // yyyy-MM-ddTHH:mm:ss
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",
                    Locale.US);
            return format.format(time);
        } else {
            return "";
        }
    }
}
