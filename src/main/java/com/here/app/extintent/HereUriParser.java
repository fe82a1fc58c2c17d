package com.here.app.extintent;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.data.LocationPlaceLink;
import com.here.components.data.LocationPlaceLinkFactory;
import com.here.components.data.PlaceForeignId;
import com.here.components.routing.RouteWaypoint;
import com.here.components.routing.RouteWaypointData;
import com.here.components.utils.GeoCoordinateUtils;
import com.here.components.utils.HereLog;
import com.here.components.utils.Strings;
import com.here.experience.share.LandingStateHelper;
import com.here.experience.share.MapTypeHelper;
import com.here.utils.Preconditions;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HereUriParser parses shared places, locations and routes from HERE URIs.
 * The code also supports external-share links.
 */
public class HereUriParser
        extends AbstractUriParser {

    public static final boolean DEBUG = false;
    public static final String LOG_TAG = "HereUriParser";

    public static final String BASE64_ENCODING_PADDING = "=";

    /**
     * Both prefixes are placed inside regex character classes, so each must stay a single
     * character.
     */
    public static final String HERE_INTERNAL_SHARE_ID_PREFIX = "s";
    public static final String HERE_EXTERNAL_SHARE_ID_PREFIX = "e";

    // Deeplink attribute definitions
    public static final String PLACE_NAME_ATTRIBUTE = "n=";
    /**
     * The "=" is part of each prefix, so "lat=" and "lon=" cannot match each other, and
     * substring(length) leaves only the value.
     */
    public static final String PLACE_LAT_ATTRIBUTE = "lat=";
    public static final String PLACE_LON_ATTRIBUTE = "lon=";
    public static final String PLACE_ID_ATTRIBUTE = "id=";

    // Keys of the JSON object of an external share
    public static final String PLACE_NAME_ATTRIBUTE_EXTERNAL_ID = "name";
    /**
     * These are read with optString, so a missing key yields an empty string rather than an
     * exception.
     */
    public static final String PLACE_LAT_ATTRIBUTE_EXTERNAL_ID = "latitude";
    public static final String PLACE_LON_ATTRIBUTE_EXTERNAL_ID  = "longitude";

    public static final String TRANSPORT_MODE_ATTRIBUTE = "m";
    public static final String ZOOM_LEVEL_ATTRIBUTE = "z";
    public static final String MAP_TYPE_ATTRIBUTE = "t";
    public static final String LANDING_VIEW_ATTRIBUTE = "v";

    // Basic assumptions:
    // Places can be part of an url, if the paths /m or /p are used.
    // Route waypoints can be part of an url, if the path /r is used.
    // Locations (geo-coordinates) can be part of an url, if the path /l is used.
    public static final String PATTERN_SHARED_PLACE_ID = "[\\p{Alnum}=]*";

    // /e-foreign_id or /latitude[,|+|%20]longitude or /latitude[,|+|%20]longitude,title
    public final static String REGEX_TITLE = "(,([^,]+)?)?$";
    /**
     * Anchored at both ends, and the title excludes commas. "52.5,13.4,Berlin" gives group 1
     * "52.5", group 2 "13.4", group 4 "Berlin". "52.5,13.4,a,b" does not match and falls through
     * to HERE_LOCATION_ADDRESS_REGEX.
     */
    public final static String HERE_SHARE_LOCATION_SEGMENT_REGEX =
            "^([\\+\\-]?\\d+\\.?\\d*+)"      // latitude
                + "[,\\+ ]"                  // , + or spaces
                + "([\\+\\-]?\\d+\\.?\\d*+)" // longitude
                + REGEX_TITLE;               // optional title

    // /l/latitude[,|+|%20]longitude
    // or /l/latitude[,|+|%20]longitude,title
    public static final String LOCATION_PATH_PREFIX = "/l/";
    /**
     * Not anchored, and the title may contain commas, "+" and "%". "52.5,13.4,a,b" gives group 3
     * "a,b". Group 3 is null when no comma follows the longitude.
     */
    public final static String HERE_LOCATION_ADDRESS_REGEX =
            "([\\+\\-]?\\d+\\.?\\d*+)"       // latitude
                + "[,\\+ ]"                  // , + or spaces
                + "([\\+\\-]?\\d+\\.?\\d*+)" // longitude
                + "(?:,([\\p{L}\\p{N}\\p{M}\\p{Z}\\+\\%\\,\\-\\.\\!'\u2019'\u2018\u2019\u201a\u201b\"\u201c\u201d\u201e\u201f\u301d\u301e\uff02]*))?"; // optional title
    /**
     * There is no end anchor, so text after the last allowed title character is ignored.
     */
    public final static String HERE_SHARE_LOCATION_PATH_REGEX =
            "^" + LOCATION_PATH_PREFIX + HERE_LOCATION_ADDRESS_REGEX;
    public final static String HERE_SHARE_MYLOCATION = "mylocation";
    public final static String HERE_SHARE_MYLOCATION_PATH_REGEX =
            "^" + LOCATION_PATH_PREFIX + HERE_SHARE_MYLOCATION
                + "(?:,([\\p{L}\\p{N}\\p{M}\\p{Z}\\+\\%\\,\\-\\.\\!'\u2019'\u2018\u2019\u201a\u201b\"\u201c\u201d\u201e\u201f\u301d\u301e\uff02]*))?"; // optional title

    // /p/[e|s]-foreign_id
    // or /p/s-xyz123 (built-in share)
    // or /p/e-abc456 (external share)
    public final static String HERE_SHARE_PLACE_SEGMENT_REGEX =
            "^([" + HERE_INTERNAL_SHARE_ID_PREFIX + HERE_EXTERNAL_SHARE_ID_PREFIX
                + "])"               // built /e-|/s- share identifier
                + "-(" + PATTERN_SHARED_PLACE_ID + ")"; // foreign_id

    public final static String HERE_SHARE_PLACE_EXTERNAL_SEGMENT_REGEX =
            "/(" + HERE_EXTERNAL_SHARE_ID_PREFIX + "-" + PATTERN_SHARED_PLACE_ID + ")";

    /**
     * Group 1 keeps the prefix and dash. For "/p/s-abc" it is "s-abc", which
     * parseSharePlaceSegment matches again.
     */
    public final static String HERE_SHARE_PLACE_PATH_REGEX =
            "^/[pm]/([" + HERE_INTERNAL_SHARE_ID_PREFIX + HERE_EXTERNAL_SHARE_ID_PREFIX
                + "]-" + PATTERN_SHARED_PLACE_ID + ")";

    public static final String[] HERE_URI_PATHS = { "/l/", "/m/", "/p/", "/r/" };

    /**
     * Only path prefixes are compared, so the argument must be a path such as "/p/s-abc" and not a
     * full URI with scheme and host. Null or empty input returns false.
     */
    public static boolean isSupportedUri(String uriString) {
        if(TextUtils.isEmpty(uriString)) {
            return false;
        }
        for(String hereUri: HERE_URI_PATHS) {
            if(uriString.startsWith(hereUri)) {
                return true;
            }
        }
        return false;
    }

    @Override
    @NonNull
    public UriAttributes parse(@NonNull Uri uri) {
        UriAttributes attributes = parsePlaceUri(uri);
        if (!attributes.isValid()) {
            //if place parsing fails, try to parse view location
            attributes = parseLocationUri(uri);
        }
        return attributes;
    }

    /**
     * Parsing of an URI holding information about a place:
     * Depending on the url you also can parse:
     * - name
     * - position
     * - zoom level
     * - transport mode
     * - map type
     * - landing state
     *
     * @param uri - input object
     * @return - created object from forwarded input
     */
    @NonNull
    private UriAttributes parsePlaceUri(@NonNull Uri uri) {
        final Matcher matcher = Pattern.compile(HERE_SHARE_PLACE_PATH_REGEX).matcher(uri.getPath());

        if (matcher.find()) {
            // Group 1 is not optional, so it is non-null after a successful find.
            UriAttributes attributes = parseSharePlaceSegment(Preconditions.checkNotNull(matcher.group(1)));
            parseQueryParameters(uri, attributes);
            return attributes;
        } else {
            // Empty attributes make parse() fall back to parseLocationUri, and no query parameters
            // are applied here.
            return new UriAttributes();
        }
    }

    @NonNull
    private UriAttributes parseLocationUri(@NonNull Uri uri) {
        UriAttributes attributes = new UriAttributes();
        final Matcher locationParser =
            Pattern.compile(HERE_SHARE_LOCATION_PATH_REGEX).matcher(uri.getPath());
        if (locationParser.find()) {
            // Group 3 is null when the path has no ",title" part.
            if (locationParser.group(3) != null) {
                decodeAndSetTitle(locationParser.group(3), attributes);
            }
            GeoCoordinate location = GeoCoordinateUtils
                    .newGeoCoordinate(locationParser.group(1), locationParser.group(2));
            // The location is set only when it is non-null and valid, so out-of-range coordinates
            // leave it unset.
            if (location != null && location.isValid()) {
                attributes.setLocation(location);
            }
        } else {
            // "mylocation" is checked only when the numeric form did not match.
            final Matcher mylocationParser =
                Pattern.compile(HERE_SHARE_MYLOCATION_PATH_REGEX).matcher(uri.getPath());
            if (mylocationParser.find()) {
                attributes.setIsMyLocation(true);
                if (mylocationParser.group(1) != null) {
                    decodeAndSetTitle(mylocationParser.group(1), attributes);
                }
            }
        }
        // Query parameters are applied even when neither path form matched.
        parseQueryParameters(uri, attributes);
        return attributes;
    }

    private void decodeAndSetTitle(@NonNull String rawTitle,
        @NonNull UriAttributes attributes) {
        try {
            // "+" becomes a space and %XX escapes are decoded, which is why the title regexes
            // admit "+" and "%". A title that decodes to empty is not set.
            final String title = URLDecoder.decode(rawTitle, StandardCharsets.UTF_8.name());
            if (!TextUtils.isEmpty(title)) {
                attributes.setTitle(title);
            }
        } catch (UnsupportedEncodingException exception) {
            // UTF-8 is always supported, so this branch is not expected to run.
            HereLog.wtf(LOG_TAG, "Something went wrong with parsing the url", exception);
        } catch (IllegalArgumentException exception) {
            // A malformed escape sequence leaves the title unset.
        }
    }

    private void parseQueryParameters(@NonNull Uri uri,
                                      @NonNull UriAttributes attributes) {
        // Zoom and transport mode are always written and may be null. Map type and landing state
        // are written only when present in the query.
        attributes.setZoomLevel(getZoomParameter(uri));
        attributes.setTransportMode(getTransportModeTabParameter(uri));
        final String mapType = uri.getQueryParameter(MAP_TYPE_ATTRIBUTE);
        if (mapType != null) {
            attributes.setMapThemeMode(MapTypeHelper.getThemeModeForMapType(mapType));
            attributes.setMapOverlayMode(MapTypeHelper.getOverlayModeForMapType(mapType));
        }
        final String landingState = uri.getQueryParameter(LANDING_VIEW_ATTRIBUTE);
        if (landingState != null) {
            attributes.setLandingState(LandingStateHelper.getLandingState(landingState));
        }
    }

    @Nullable
    public RouteWaypointData parseRoute(@NonNull Uri uri, @NonNull Context context) {
        // With an empty map, every segment is parsed from its own text.
        return parseRoute(uri, context, new HashMap<String, UriAttributes>(0));
    }

    /**
     * Parse the waypoints of a route.
     *
     * If {@link UriAttributes} correlating with a given shareId can be found in a provided
     * map, those attributes are used to create the {@link RouteWaypoint}, instead of parsing
     * the shareId segment itself.
     *
     * @param  uri        /r/location1[,lat1,lon1]/location2[,lat2,lon2]
     * @param  context    component Context
     * @param  shareIdMap mappings between shareIds and {@link UriAttributes} instance
     *
     * @return             waypoints extracted from url
     */
    @Nullable
    public RouteWaypointData parseRoute(@NonNull Uri uri, @NonNull Context context,
            @NonNull Map<String, UriAttributes> shareIdMap) {

        // The encoded path is used so that an escaped "/" inside a title stays "%2F" and does not
        // split waypoints. Titles are decoded later with Uri.decode. A null path becomes "" and
        // yields null.
        String waypointsStr = Strings.nullToEmpty(uri.getEncodedPath());
        // Takes everything after the first "/r/". For example, "/r/52.5,13.4/s-abc" gives
        // "52.5,13.4/s-abc".
        final Matcher matcher = Pattern.compile("(?<=/r/).*").matcher(waypointsStr);

        if (!matcher.find()) {
            return null;
        }
        return parseWaypoints(
                Preconditions.checkNotNull(matcher.group()), context, shareIdMap);
    }

    /**
     * Parse the route from the given URI.
     * @param intent URI holding the waypoints
     * @param context component Context
     */
    @Nullable
    public RouteWaypointData parseIntentRoute(@NonNull Uri intent, @NonNull Context context) {
        String wayPointString = Strings.nullToEmpty(intent.getEncodedPath());
        // Takes everything after the first "/". For example, "/52.5,13.4/48.1,11.6" gives
        // "52.5,13.4/48.1,11.6".
        final Matcher matcher = Pattern.compile("(?<=/).*").matcher(wayPointString);

        if (!matcher.find()) {
            return null;
        }
        return parseWaypoints(
                               Preconditions.checkNotNull(matcher.group()), context, new HashMap<String, UriAttributes>(0));
    }

    /**
     * Make url-safe representation of input string.
     *
     * @param input  string input
     * @return            url-safe representation
     */
    @NonNull
    public static String makeUrlSafe(@NonNull String input) {
        // URL safe base64 encoding replaces "/" and "+" with "_" and "-".
        return input.replace("/", "_").replace("+", "-");
    }

    /**
     * Removes padding from base64-encoded string.
     *
     * @param input  string to be processed
     * @return            string represents "input" with padding removed
     */
    @NonNull
    public static String removePadding(@NonNull String input) {
        // Method .replace replaces from "=" to empty
        return input.replace(BASE64_ENCODING_PADDING, "");
    }

    /**
     * Decodes BASE64-string.
     *
     * @param encodedString The string to be decoded
     * @return The decoded value, or null if the string is not valid BASE64
     */
    @Nullable
    public static String decodeBase64String(@NonNull String encodedString) {
        String decodedString = null;
        try {
            // Standard "/" and "+" are mapped first, so both base64 alphabets are accepted under
            // URL_SAFE. Every "=" is removed, so padded and unpadded input decode the same way.
            byte[] decodedBytes =
                    Base64.decode(removePadding(makeUrlSafe(encodedString)), Base64.URL_SAFE | Base64.NO_WRAP);
            // Invalid UTF-8 sequences become replacement characters rather than throwing.
            decodedString = new String(decodedBytes, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            decodedString = null;
        }
        return decodedString;
    }

    /**
     * Parses a place from a string with shared-place format (s-...)
     * Creates and returns instance of {@link UriAttributes} class
     *
     * @param segmentWaypoint string to be parsed (can start with "s-")
     * @return instance of {@link UriAttributes} class
     */
    @NonNull
    public UriAttributes parseSharePlaceSegment(@NonNull String segmentWaypoint) {
        UriAttributes attributes = new UriAttributes();
        Matcher matcher;

        // A segment containing "mylocation" anywhere is matched before any other form, so
        // "52,13,mylocation" also counts as the current position. Only the title is set, and
        // createWaypoint recognises it by that title.
        if (Pattern.compile("mylocation").matcher(segmentWaypoint).find()) {
            attributes.setTitle(HERE_SHARE_MYLOCATION);
        } else if ((matcher =
                Pattern.compile(HERE_SHARE_PLACE_SEGMENT_REGEX).matcher(segmentWaypoint)).find()) {
            // The character class limits group 1 to "s" or "e", so one of the two branches always
            // runs.
            if (HERE_INTERNAL_SHARE_ID_PREFIX.equals(matcher.group(1))) {
                // Internal place-share, eg "/s-<base64-encoded-values>"
                attributes = parsePlaceAttributes(Preconditions.checkNotNull(matcher.group(2)));
            } else if (HERE_EXTERNAL_SHARE_ID_PREFIX.equals(matcher.group(1))) {
                // External place-share, eg "/p/e-<base64-encoded-values>"
                attributes = parseExternalPlaceAttributes(Preconditions.checkNotNull(matcher.group(2)));
            }
        } else if ((matcher =
            Pattern.compile(HERE_SHARE_LOCATION_SEGMENT_REGEX).matcher(segmentWaypoint)).find()) {
            //check parse location item
            attributes.setLocation(
                    GeoCoordinateUtils.newGeoCoordinate(matcher.group(1),
                                                        matcher.group(2)));
            attributes.setTitle(Uri.decode(matcher.group(4)));
        } else if ((matcher =
            Pattern.compile(HERE_LOCATION_ADDRESS_REGEX).matcher(segmentWaypoint)).find()) {
            //check parse location item
            attributes.setLocation(
                    GeoCoordinateUtils.newGeoCoordinate(matcher.group(1),
                                                        matcher.group(2)));
            attributes.setTitle(Uri.decode(matcher.group(3)));
        }

        return attributes;
    }

    // the string to be parsed is expected to be encoded by base64 and "makeUrlSafe"
    @NonNull
    private UriAttributes parsePlaceAttributes(@NonNull final String encodedData) {
        final UriAttributes attributes = new UriAttributes();
        // The share id is stored before decoding, so undecodable data still keeps its id.
        attributes.setShareId(encodedData);
        final String decodedData = decodeBase64String(encodedData);
        if (decodedData == null) {
            return attributes;
        }
        String latitude = null;
        String longitude = null;
        // The expected form is "id=..;n=..;lat=..;lon=..". Unknown pairs are ignored, and a
        // repeated key keeps its last value. The name is URL-decoded after splitting, so a literal
        // ";" in it must be percent-encoded.
        String[] entities = decodedData.split(";");
        for (String pair : entities) {
            if (pair.startsWith(PLACE_ID_ATTRIBUTE)) {
                attributes.setPlaceId(pair
                        .substring(PLACE_ID_ATTRIBUTE.length()));
                continue;
            }
            if (pair.startsWith(PLACE_NAME_ATTRIBUTE)) {
                try {
                    attributes.setTitle(URLDecoder.decode(pair
                                .substring(PLACE_NAME_ATTRIBUTE.length()), StandardCharsets.UTF_8.name()));
                } catch (UnsupportedEncodingException exception) {
                    // the place name is left unset
                }
                continue;
            }
            if (pair.startsWith(PLACE_LAT_ATTRIBUTE)) {
                latitude = pair.substring(PLACE_LAT_ATTRIBUTE.length());
                continue;
            }
            if (pair.startsWith(PLACE_LON_ATTRIBUTE)) {
                longitude = pair.substring(PLACE_LON_ATTRIBUTE.length());
            }
        }
        // Null or invalid coordinates are not filtered here. createWaypoint checks validity before
        // building a waypoint.
        attributes.setLocation(GeoCoordinateUtils.newGeoCoordinate(latitude, longitude));
        return attributes;
    }

    @NonNull
    private UriAttributes parseExternalPlaceAttributes(@NonNull final String encodedData) {
        final UriAttributes attributes = new UriAttributes();
        attributes.setShareId(encodedData);
        // The undecoded data doubles as the foreign id, which createPlaceLinkFromAttributes tags
        // with the source "sharing".
        attributes.setForeignId(encodedData);
        final String decodedData = decodeBase64String(encodedData);
        if (decodedData == null) {
            return attributes;
        }

        final JSONObject obj;
        try {
            obj = new JSONObject(decodedData);
        } catch (JSONException jsonException) {
            return attributes;
        }

        // A missing name sets an empty title. Missing provider fields stay null through the
        // explicit null fallback.
        attributes.setTitle(obj.optString(PLACE_NAME_ATTRIBUTE_EXTERNAL_ID));
        attributes.setProviderId(obj.optString(PROVIDER_ID_ATTRIBUTE_EXTERNAL_ID, null));
        attributes.setProviderName(obj.optString(PROVIDER_NAME_ATTRIBUTE_EXTERNAL_ID, null));

        // optString also returns JSON numbers as strings, so numeric and quoted coordinates both
        // work.
        String latitude = obj.optString(PLACE_LAT_ATTRIBUTE_EXTERNAL_ID);
        String longitude = obj.optString(PLACE_LON_ATTRIBUTE_EXTERNAL_ID);
        GeoCoordinate location = GeoCoordinateUtils.newGeoCoordinate(latitude, longitude);
        if (location != null && location.isValid()) {
            attributes.setLocation(location);
        }
        return attributes;
    }

    public static final String PROVIDER_NAME_ATTRIBUTE_EXTERNAL_ID = "providerName";
    public static final String PROVIDER_ID_ATTRIBUTE_EXTERNAL_ID = "providerId";

    /*
        First try to find the attributes of the segmentWaypoint in the given map; if they are not
        there, construct the waypoint by parsing the segmentWaypoint itself
     */
    @Nullable
    private RouteWaypoint getOrCreateWaypoint(@NonNull Context context,
            @NonNull String segmentWaypoint, @NonNull Map<String, UriAttributes> shareIdMap) {
        // The map is keyed by the raw segment text, which is still percent-encoded at this point.
        UriAttributes attributes = shareIdMap.get(segmentWaypoint);
        if (attributes != null) {
            return createWaypoint(context, attributes);
        }
        return parseWaypoint(context, Preconditions.checkNotNull(segmentWaypoint));
    }

    /**
     * Parse a route waypoint data from "/"-separated waypoints
     *
     * One Waypoint
     * "xyz123" or "latitude[,|+|%20]longitude" or "latitude[,|+|%20]longitude[,Title]"
     * --> a tour from the current position to one waypoint.
     *
     * Several Waypoints
     * "xyz123/xyz456", "latitude[,|+|%20]longitude/latitude[,|+|%20]longitude"
     * or "latitude[,|+|%20]longitude[,Title]/latitude[,|+|%20]longitude[,Title]/..."
     * --> a tour from the first waypoint over the following ones in the given order.
     * If the first waypoint cannot be parsed, the tour starts at the current position;
     * other waypoints that cannot be parsed are skipped.
     *
     * @param segmentWaypoints "/"-separated waypoints
     *
     * @return parsed waypoints, or null if fewer than two waypoints result
     */
    @Nullable
    private RouteWaypointData parseWaypoints(@NonNull String segmentWaypoints,
                                             @NonNull Context context,
                                             @NonNull Map<String, UriAttributes> shareIdMap) {
        final List<RouteWaypoint> waypoints = new ArrayList<>();
        // A limit of -1 keeps trailing empty segments. "a/b/" gives ["a", "b", ""], and an empty
        // segment produces no waypoint, so it is skipped.
        final String[] arrayWayPoints =
                segmentWaypoints.split(Pattern.quote("/"), -1);

        final int length = arrayWayPoints.length;

        if (length == 0) {
            return null;
        } else if (length == 1) {
            // mylocation -> xy
            final RouteWaypoint xy =
                    getOrCreateWaypoint(context, Preconditions.checkNotNull(arrayWayPoints[0]), shareIdMap);
            if (xy != null) {
                // append wp because we want a tour from the current position to one waypoint.
                waypoints.add(createMylocationWaypoint());
                waypoints.add(xy);
            }
        } else {
            final RouteWaypoint first =
                    getOrCreateWaypoint(context, Preconditions.checkNotNull(arrayWayPoints[0]), shareIdMap);
            if (first != null) {
                waypoints.add(first); // add first, could be a tour from wp to wp
            } else {
                // the first waypoint is unusable, so the tour starts at the current position.
                waypoints.add(createMylocationWaypoint());
            }

            RouteWaypoint other;
            for (int position = 1; position < length; position++) {
                other =
                         getOrCreateWaypoint(context, Preconditions.checkNotNull(arrayWayPoints[position]), shareIdMap);
                if (other != null) {
                    waypoints.add(other);
                }
            }
        }


        // When every segment is unusable, the list holds at most the current position, so null is
        // returned. With "x/52,13", where x is unusable, the result is [current position, 52,13].
        if (waypoints.size() < 2) {
            return null;
        }

        return new RouteWaypointData(waypoints);
    }

    /*
       Return a new RouteWaypoint as mylocation type
    */
    private RouteWaypoint createMylocationWaypoint() {
        RouteWaypoint touchRouteWaypoint = new RouteWaypoint();
        touchRouteWaypoint.type = RouteWaypoint.LocationType.MY_LOCATION;
        return touchRouteWaypoint;
    }

    /*
        Parse a single waypoint segment ("48,11" or "s-xy1234" or other valid segments) into
        UriAttributes and create the final RouteWaypoint from them
     */
    @Nullable
    private RouteWaypoint parseWaypoint(@NonNull Context context, @NonNull String segmentWaypoint) {
        return createWaypoint(context, parseSharePlaceSegment(segmentWaypoint));
    }

    @Nullable
    private RouteWaypoint createWaypoint(@NonNull Context context,
                                         @NonNull UriAttributes attributes) {
        GeoCoordinate location = attributes.getLocation();
        RouteWaypoint waypoint = null;
        // The "mylocation" title is checked before the location, so it wins even when coordinates
        // are present.
        if (HERE_SHARE_MYLOCATION.equals(attributes.getTitle())) {
            // Segment is 'mylocation'
            waypoint = createMylocationWaypoint();
        } else if (location != null && location.isValid()) {
                LocationPlaceLink placelink = createPlaceLinkFromAttributes(context, attributes);
                waypoint = new RouteWaypoint(placelink);
        }
        return waypoint;
    }

    @NonNull
    public static LocationPlaceLink createPlaceLinkFromAttributes(@NonNull final Context context,
                                         @NonNull final UriAttributes attributes) {
        LocationPlaceLink ret = new LocationPlaceLinkFactory(context).createPlaceLink();
        // A place id takes precedence; the foreign id is used only when there is no place id.
        if (attributes.getPlaceId() != null) {
            ret.setIdWithContext(attributes.getPlaceId());
        } else {
            String foreignId = attributes.getForeignId();
            if (foreignId != null) {
                ret.foreignId = new PlaceForeignId("sharing", foreignId);
            }
        }

        String name = attributes.getTitle();
        // Whitespace-only names are ignored, and names are stored trimmed.
        if (!TextUtils.isEmpty(name) && (name.trim().length() > 0)) {
            ret.setCustomName(name.trim());
        }
        // Set the position only if the attributes hold a valid location.
        if (attributes.hasValidLocation()) {
            ret.setPosition(attributes.getLocation());
        }

        return ret;
    }

    /*
        Extract zoom parameter (z=n) from query string. If invalid number is provided, this method
        returns null.
     */
    @Nullable
    public static Double getZoomParameter(@NonNull Uri uri) {
        final String parameterZoom = uri.getQueryParameter(ZOOM_LEVEL_ATTRIBUTE);
        // An absent or empty "z" yields null, and so does a non-numeric value such as "z=abc".
        if (TextUtils.isEmpty(parameterZoom)) {
            return null;
        }
        try {
            return Double.parseDouble(parameterZoom);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Extract transport mode parameter(m=?) from query string.
     */
    @Nullable
    public static String getTransportModeTabParameter(@NonNull Uri uri) {
        final String transportMode = uri.getQueryParameter(TRANSPORT_MODE_ATTRIBUTE);
        // An empty value is normalised to null, so callers check only for null.
        return TextUtils.isEmpty(transportMode) ? null : transportMode;
    }

}
