package com.here.app.extintent;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.utils.GeoCoordinateUtils;
import com.here.components.utils.Strings;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Abstract class for all external Uri parser, like HERE maps, geo-Uri parser
 */
public abstract class AbstractUriParser {

    /**
     * Both quote strings are spliced into the character class of PATTERN_NORMAL_ADDRESS_STRING, so
     * every character must stay literal inside [...]. Adding ']' or '\\' here would close or
     * escape that class.
     */
    public final static String SINGLE_QUOTE = "'\u2019'\u2018\u2019\u201A\u201B";
    public final static String DOUBLE_QUOTE = "\"\u201C\u201D\u201E\u201F\u301D\u301E\uFF02";

    public final static String LOG_TAG = AbstractUriParser.class.getSimpleName();

    /**
     * Parse an {@link Uri} into {@link UriAttributes}, note that this method never return null.
     *
     * @param uri Uri to parse
     * @return Parsed Uri
     */
    @NonNull
    public abstract UriAttributes parse(@NonNull final Uri uri);

    //******* match any character zero or more times
    public final static String REGEX_MATCH_ANY_CHARACTER_ZERO_OR_MORE_TIMES = ".*";

    //***************************Geo-coordinates**********************************
    public final static String REGEX_GROUP_COORDINATE = "coordinate";
    /**
     * Matches only the space character, so a tab or other whitespace between coordinate and title
     * is not skipped.
     */
    private final static String OPTIONAL_WHITESPACE = "[ ]*";

    /**
     * Regular expression represents a geo-coordinate value, possible values
     * 12.34,32.23
     * +12+32
     * +12 +32
     */
    public final static String REGEX_GEOCOORDINATE = "(?<" + REGEX_GROUP_COORDINATE + ">" +
            "(?:" + // direction, degree, [minutes], [seconds]
            "(?:" // options one for latitude and one for longitude
            + "(?:" + "(?<directionLat>[ewnsEWNS])"                  // directions like  N,E,S,W,n,w,e,s
            + "(?<degreesLat>[0-9]{1,3})" + "[dD \\+\u00B0]"                 // latitude: degrees
            + "(?:" +
            "(?<minutesLat>[0-9]{1,2}(?:[\\.][0-9]+)?)" + "[\u2019'\u2018\u2019\u201A\u201B\\. ]" +                 // minutes, 1 or 2 digits
            "(?:" +
            "(?<secondsLat>[0-9]*(?:[\\.][0-9]+)?)" +     // seconds
            "(?:[\u201C\u201D\u201E\u201f\u301d\u301e\uFF02\"\\ ])?" +
            ")?" +   // seconds, unit symbol is optional
            ")?" +
            "[\\,\\+\\ ]" +  // separator between lat. and long.
            "(?<directionLon>[ewnsEWNS])(?<degreesLon>[0-9]{1,3})[dD \\+\u00B0]" +
            "(?:" +
            "(?<minutesLon>[0-9]{1,2}(?:[\\.][0-9]+)?)" + "[\u2019'\u2018\u2019\u201A\u201B\\. ]" +
            "(?:" +
            "(?<secondsLon>[0-9]*(?:[\\.][0-9]+)?)" +
            "(?:[\u201C\u201D\u201E\u201f\u301d\u301e\uFF02\"\\ ])?" +
            ")?" +
            ")?)" + "|" +// second option
            "(?:" +
            "(?<degreesLat>[0-9]{1,3})" + "[dD \\+\u00B0]" +
            "(?:" +
            "(?<minutesLat>[0-9]{1,2}(?:[\\.][0-9]+)?)" + "[\u2019'\u2018\u2019\u201A\u201B\\. ]" +
            "(?:" +
            "(?<secondsLat>[0-9]*(?:[\\.][0-9]+)?)" +
            "(?:[\u201C\u201D\u201E\u201f\u301d\u301e\uFF02\"\\ ])?" +
            ")?" +
            ")?" +

            "(?<directionLat>[ewnsEWNS])" +               // directions: N,E,S,W
            "[\\,\\+\\ ]" +                                            // separator between lat. and long.
            "(?<degreesLon>[0-9]{1,3})" + "[dD \\+\u00B0]" +
            "(?:" +
            "(?<minutesLon>[0-9]{1,2}(?:[\\.][0-9]+)?)" + "[\u2019'\u2018\u2019\u201A\u201B\\. ]" +
            "(?:" +
            "(?<secondsLon>[0-9]*(?:[\\.][0-9]+)?)" +
            "(?:[\u201C\u201D\u201E\u201f\u301d\u301e\uFF02\"\\ ])?" +
            ")?" +
            ")?" +
            "(?<directionLon>[ewnsEWNS])" +               // directions: N,E,S,W

            ")" +
            ")" + ")" + "|" +            // another option
            "(?:" + "([\\+\\-]?\\d+\\.?\\d*+)" + "[,\\+ ]" + "([\\+\\-]?\\d+\\.?\\d*+)" + ")" +   // pair of coordinates separated by ,  e.g. +2.3,+3.3
            ")";


    //  ****** Location string (plus optional label
    public static final String REGEX_GROUP_ZOOM_LEVEL = "zoomLevel";
    /**
     * Named group for the text inside the parentheses after the coordinate in
     * REGEX_LOCATION_WITH_TITLE. For example, "48.1,11.5 (Office)" yields "Office".
     */
    public static final String REGEX_GROUP_TITLE      = "title";
    public static final String REGEX_GROUP_SEARCH_QEURY = "searchQuery";

    /**
     * The trailing '*' means the empty string also matches.
     */
    public static final String PATTERN_NORMAL_ADDRESS_STRING = "[\\p{L}\\p{N}\\p{M}\\p{Z}\\+\\%\\,\\-\\.\\!" +
            SINGLE_QUOTE +
            DOUBLE_QUOTE +
            "]*";



    //                         $GROUP['TITLE']         0 or more character
    public final static String REGEX_LOCATION_WITH_TITLE =
                    "^(?:@|loc:)?("
            + REGEX_GEOCOORDINATE
            + ")" + OPTIONAL_WHITESPACE + "(?:\\((?<"+REGEX_GROUP_TITLE+">"+REGEX_MATCH_ANY_CHARACTER_ZERO_OR_MORE_TIMES+")\\))?";


    /**
     * Attempt to decode Uri string to make it readable
     * @param text Encoded string
     * @return Decoded string
     */
    @Nullable
    public static String decodeUriString(@Nullable final String text) {
        String result = null;
        // Null and empty input both return null, never "". URLDecoder turns '+' into a space, so
        // "a+b" becomes "a b". It throws IllegalArgumentException on a malformed '%' escape, and
        // that exception reaches the caller.
        if (!TextUtils.isEmpty(text)) {
            try {
                result = URLDecoder.decode(text, StandardCharsets.UTF_8.name());
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always available on the JVM, so this only turns the checked exception
                // into an unchecked one.
                throw new IllegalArgumentException("Error on decoding uri string | current encoding UTF-8 | Text: " + text + " | Error: " + e);
            }
        }
        return result;
    }

    /**
     * Get Uri param value as double.
     * @param uri       Uri to parse
     * @param paramKey  Uri param key
     * @return Double, or null if cannot find param
     */
    @Nullable
    public static Double getDoubleParam(@NonNull final Uri uri,
                                         @NonNull final String paramKey) {
        Double result = null;

        // A missing key and a non-numeric value both end as null, so callers cannot tell the two
        // cases apart.
        final String paramStr = uri.getQueryParameter(paramKey);
        if (paramStr != null) {
            // might throw a NFE
            try {
                result = Double.parseDouble(paramStr);
            } catch (NumberFormatException nfe) {
                // do nothing
            }
        }

        return result;
    }

    /**
     * get all query parameters
     *
     * @param uri Uri whose query is read
     * @return Map of lower-cased parameter keys to values
     */
    @NonNull
    public static final Map<String, String> getQueryParameters(@NonNull final Uri uri) {
        // getEncodedQuery keeps "%26" and "%3D" escaped, so the split sees only real separators.
        // Keys and values are decoded after the split.
        final String query = uri.getEncodedQuery();
        final Map<String, String> queryParameters = new HashMap<>();
        for (Map.Entry<String, String> entry : getQueryParameters(query).entrySet()) {
            queryParameters.put(Uri.decode(entry.getKey()).toLowerCase(Locale.US),
                    Uri.decode(entry.getValue()));
        }
        return queryParameters;
    }

    /**
     * get all query parameters
     *
     * @param query Query string with '&' separated key=value pairs
     * @return Map of lower-cased parameter keys to values
     */

    @NonNull
    public static final Map<String, String> getQueryParameters(@Nullable final String query) {
        // Always returns a mutable map, which is empty for a null query.
        final Map<String, String> queryParameters = new HashMap<>();

        if (query == null) {
            return queryParameters;
        }


        String[] entities = query.split("&");
        for (String entity : entities) {
            // Only pairs with exactly one '=' and a non-empty value are kept. Because split drops
            // trailing empty strings, "a=" gives ["a"] and is skipped, as are "flag" and "a=b=c".
            // A repeated key keeps its last value.
            String[] param = entity.split("=");
            if (param.length == 2) {
                // Keys are lower-cased with Locale.US so that "Q" matches "q" whatever the device
                // locale. Values are stored as given, without decoding.
                queryParameters.put(param[0].toLowerCase(Locale.US), param[1]);
            }
        }

        return queryParameters;
    }

    /******** Utils */

    /**
     * Parse geo coordinate string to {@link GeoCoordinate}
     * @param coordinateString  Coordinate string
     * @return Geo coordinate
     */
    @Nullable
    public static GeoCoordinate parseGeoCoordinate(@Nullable final String coordinateString) {

        GeoCoordinate geoCoordinate;

        if (coordinateString == null) {
            return null;
        }
        // Accepts "lat,lon" or "lat,lon,alt". For example, "52.5,13.4" builds a 2D coordinate and
        // "52.5,13.4,34" adds an altitude of 34. Any other part count or non-numeric part returns
        // null.
        String[] coordinates = coordinateString.split(",");
        try {
            if (coordinates.length == 2) {
                geoCoordinate = new GeoCoordinate(
                        Double.parseDouble(coordinates[0]),
                        Double.parseDouble(coordinates[1])
                );
            } else if (coordinates.length == 3) {
                geoCoordinate = new GeoCoordinate(
                        Double.parseDouble(coordinates[0]),
                        Double.parseDouble(coordinates[1]),
                        Double.parseDouble(coordinates[2])
                );
            } else {
                return null;
            }
        } catch (NumberFormatException nfe) {
            return null;
        }

        return geoCoordinate;
    }


    /**
     * Returns null for null or unparsable text instead of throwing.
     */
    public static Double stringToDouble(@Nullable final String text) {
        Double result;
        if (text == null) {
            return null;
        }

        try {
            result = Double.parseDouble(text);
        } catch (NumberFormatException nfe) {
            result = null;
        }
        return result;
    }

    public static void parseLocationString (@NonNull final String text,
                                             @NonNull final UriAttributes uriAttributes
    ) {

        // Empty text leaves any location already set untouched rather than clearing it.
        if (!TextUtils.isEmpty(text)) {
            uriAttributes.setLocation(GeoCoordinateUtils.parseLocation(Strings.removeDoubleSpaces(text)));
        }
    }
}
