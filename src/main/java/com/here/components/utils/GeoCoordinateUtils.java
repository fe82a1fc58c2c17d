/*
 * Parses coordinate text into GeoCoordinate objects and checks latitude and longitude ranges.
 * parseLocation first tries degree/minute/second text with a compass letter before or after each
 * value, using named-group regexes. It then tries a plain decimal "lat,lon" pair. degreesToFloat
 * turns the matched groups into signed decimal degrees. Both parse routes end in the range check
 * of isValidLocation, and a sentinel value lets failed number parsing fall out there. The other
 * helpers build coordinates from strings or arrays, convert them back to arrays, measure distance,
 * and quickly test a decimal pair with direction letters.
 */
package com.here.components.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.models.HereGeoCoordinate;
import com.here.utils.Preconditions;

import com.google.code.regexp.Matcher;
import com.google.code.regexp.Pattern;

/**
 * Static utility methods for HERE Maps GeoCoordinate.
 */
public class GeoCoordinateUtils {
    public static final String PATTERN_FLOAT = "[\\+\\-]?\\d+\\.?\\d*+";
    /**
     * Whole degrees of one to three digits only, so a fractional degree value cannot match the
     * degree patterns.
     */
    public static final String REGEX_DEGREES_VALUE = "[0-9]{1,3}";
    public static final String REGEX_SECONDS_VALUE = "[0-9]*(?:[\\.][0-9]+)?";
    public static final String REGEX_MINUTESS_VALUE = "[0-9]{1,2}(?:[\\.][0-9]+)?";
    public static final String REGEX_SECOND_SIGN = "(?:[\u201c\u201d\u201e\u201f\u301d\u301e\uff02\"\\ ])?";
    public static final String REGEX_MINUTE_SIGN = "[\u2019'\u2018\u2019\u201a\u201b\\. ]";
    /**
     * A degree sign is required after every degree value, so text like "N25 W122" without a
     * trailing sign does not match.
     */
    public static final String REGEX_DEGREE_SIGN = "[dD \\+\u00b0]";
    public static final String REGEX_DEGREE_DIRECTIONS = "[ewnsEWNS]";
    public static final String REGEX_GROUP_DEGREES_LAT = "degreesLat";
    public static final String REGEX_GROUP_MINUTES_LAT = "minutesLat";
    public static final String REGEX_GROUP_SECONDS_LAT = "secondsLat";
    public static final String REGEX_GROUP_DIRECTION_LAT = "directionLat";
    /**
     * Minutes are optional, and seconds can appear only inside the minutes group. Example:
     * "N25°15'10\" W122°31'10\"" matches the prefix form with degreesLat=25, minutesLat=15,
     * secondsLat=10.
     */
    public static final String REGEX_DEGREE_VALUE_DIRECTION_LATITUDE =
        "(?<" + REGEX_GROUP_DEGREES_LAT + ">" + REGEX_DEGREES_VALUE + ")"
            + REGEX_DEGREE_SIGN
            + "(?:(?<" + REGEX_GROUP_MINUTES_LAT + ">" + REGEX_MINUTESS_VALUE + ")"
            + REGEX_MINUTE_SIGN
            + "(?:(?<" + REGEX_GROUP_SECONDS_LAT + ">" + REGEX_SECONDS_VALUE + ")"
            + REGEX_SECOND_SIGN
            + ")?)?";
    public static final String REGEX_GROUP_DEGREES_LON = "degreesLon";
    public static final String REGEX_GROUP_MINUTES_LON = "minutesLon";
    public static final String REGEX_GROUP_SECONDS_LON = "secondsLon";
    public static final String REGEX_GROUP_DIRECTION_LON = "directionLon";
    public static final String REGEX_DEGREE_VALUE_DIRECTION_LONGITUDE =
        "(?<" + REGEX_GROUP_DEGREES_LON + ">" + REGEX_DEGREES_VALUE + ")"
            + REGEX_DEGREE_SIGN
            + "(?:(?<" + REGEX_GROUP_MINUTES_LON + ">" + REGEX_MINUTESS_VALUE + ")"
            + REGEX_MINUTE_SIGN
            + "(?:(?<" + REGEX_GROUP_SECONDS_LON + ">" + REGEX_SECONDS_VALUE + ")"
            + REGEX_SECOND_SIGN
            + ")?)?";
    /**
     * Direction letter, number, optional spaces, one separator, optional spaces, letter, number;
     * for example "N52.5, E13.4". Only isGeoCoordinate uses it.
     */
    public static final String REGEX_DECIMAL_GEOCOORDINATE_WITH_DIRECTIONS =
            REGEX_DEGREE_DIRECTIONS + "([\\+\\-]?\\d+\\.?\\d*+)"
            + "\\s*" + "[,\\+ ]" + "\\s*" // direction with comma, plus or space
            + REGEX_DEGREE_DIRECTIONS + "([\\+\\-]?\\d+\\.?\\d*+)";
    /**
     * Two signed decimals with exactly one comma, plus or space between them and no letters.
     * "52.5,13.4" and "52.5+13.4" match; the possessive \d*+ keeps the first number from eating
     * the separator.
     */
    public static final String REGEX_DECIMAL_GEOCOORDINATE =
            "([\\+\\-]?\\d+\\.?\\d*+)[,\\+ ]([\\+\\-]?\\d+\\.?\\d*+)";

    public static final String COORDINATE_SEPARATOR = "[\\,\\+\\ ]";
    public static final String REGEX_DEGREE_COORDINATE_PREFIX =
        "(?<" + REGEX_GROUP_DIRECTION_LAT + ">" + REGEX_DEGREE_DIRECTIONS + ")" +
        REGEX_DEGREE_VALUE_DIRECTION_LATITUDE +
        COORDINATE_SEPARATOR +
        "(?<" + REGEX_GROUP_DIRECTION_LON + ">" + REGEX_DEGREE_DIRECTIONS + ")" +
        REGEX_DEGREE_VALUE_DIRECTION_LONGITUDE;
    public static final String REGEX_DEGREE_COORDINATE_SUFFIX =
            REGEX_DEGREE_VALUE_DIRECTION_LATITUDE +
        "(?<" + REGEX_GROUP_DIRECTION_LAT + ">" + REGEX_DEGREE_DIRECTIONS + ")" +
        COORDINATE_SEPARATOR +
        REGEX_DEGREE_VALUE_DIRECTION_LONGITUDE +
            "(?<" + REGEX_GROUP_DIRECTION_LON + ">" + REGEX_DEGREE_DIRECTIONS + ")";
    public static final String REGEX_DEGREE_COORDINATE =
            "(?:(?:" + REGEX_DEGREE_COORDINATE_PREFIX + ")|"
                    + "(?:" + REGEX_DEGREE_COORDINATE_SUFFIX + "))";
    /**
     * Compiled once. By contrast, parseDecimalCoordinate compiles its pattern on every call.
     */
    public static final Pattern PATTERN_DECIMAL_GEOCOORDINATE_WITH_DIRECTIONS =
            Pattern.compile(REGEX_DECIMAL_GEOCOORDINATE_WITH_DIRECTIONS);
    public static final Pattern PATTERN_DEGREE_COORDINATE_PREFIX =
            Pattern.compile(REGEX_DEGREE_COORDINATE_PREFIX);
    public static final Pattern PATTERN_DEGREE_COORDINATE_SUFFIX =
            Pattern.compile(REGEX_DEGREE_COORDINATE_SUFFIX);

    public final static String LOG_TAG = GeoCoordinateUtils.class.getName();
    /**
     * 999 lies outside both ranges, so isValidLocation rejects any result that carries this value.
     */
    public static final double INVALID_COORDINATE_VALUE = 999;

    /*
    Converts values like:
        [w] 122 [d] 31 [\'] 10 [\"]
        [n] 25 [d] 15 [\'] 10
        [w] 122 [d] 31
        [w] 122
     */
    public static double degreesToFloat(@Nullable String direction,
                                        @Nullable String degrees,
                                        @Nullable String minutes,
                                        @Nullable String seconds) {
        // Gives 999 when the direction or degrees are empty or a number fails to parse.
        // Out-of-range parts are capped, not rejected: minutes "75" become 59 and seconds "70"
        // become 59.99.
        double result = INVALID_COORDINATE_VALUE;
        if (!TextUtils.isEmpty(direction) && !TextUtils.isEmpty(degrees)) {
            try {
                double d = Double.parseDouble(degrees);
                double s = TextUtils.isEmpty(seconds) ? 0 : Math.min(59.99, Double.parseDouble(seconds));
                double m = TextUtils.isEmpty(minutes) ? 0 : Math.min(59, Double.parseDouble(minutes));
                result = degreesToFloat(Preconditions.checkNotNull(direction), d, m, s);
            } catch (NumberFormatException e) {
            }
        }
        return result;
    }

    /*
    120 [d] 31 [\'] 10 [\"]
    20 [d] 15 [\'] 10
    10 [d] 31
    10
     */
    public static double degreesToFloat(@NonNull String direction,
                                        double degrees, double minutes, double seconds) {
        // Example: 25°15'10" gives 25 + 0.25 + 0.00278 = 25.2528. S or W, in any case, negates the
        // value; any other letter keeps it positive. The state check requires a non-negative sum.
        double result = degrees + (minutes / 60) + (seconds / 3600);
        Preconditions.checkState(result >= 0);
        if (direction.equalsIgnoreCase("S") || direction.equalsIgnoreCase("W")) {
            result *= -1;
        }
        return result;
    }

    /**
     * Return GeoCoordinate for the specified coordinates.
     *
     * @return null for invalid coordinates
     */
    @Nullable
    public static GeoCoordinate newGeoCoordinate(@Nullable String latitude, @Nullable String longitude) {
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            return null;
        } else {
            GeoCoordinate result = null;
            try {
                result = newGeoCoordinate(Double.parseDouble(latitude), Double.parseDouble(longitude));
            } catch (NumberFormatException e) {
            }
            return result;
        }
    }

    public static boolean isValidLocation(double latitude, double longitude) {
        // Bounds are inclusive. NaN fails every comparison, so it is rejected.
        return -90 <= latitude && latitude <= 90 && -180 <= longitude && longitude <= 180;
    }

    /**
     * False for null.
     */
    public static boolean isValidLocation(@Nullable GeoCoordinate coordinate) {
        return coordinate != null
                && isValidLocation(coordinate.getLatitude(), coordinate.getLongitude());
    }

    @Nullable
    public static GeoCoordinate newGeoCoordinate(@Nullable double[] position) {
        GeoCoordinate result = null;
        // Elements after the second, such as altitude, are ignored; arrays shorter than two give
        // null.
        if (position != null && position.length >= 2) {
            double latitude = position[0];
            double longitude = position[1];
            result = newGeoCoordinate(latitude, longitude);
        }
        return result;
    }

    /**
     * Return GeoCoordinate for the specified coordinates.
     *
     * @return null for invalid coordinates
     */
    @Nullable
    public static GeoCoordinate newGeoCoordinate(double latitude, double longitude) {
        if (!GeoCoordinateUtils.isValidLocation(latitude, longitude)) {
            return null;
        } else {
            return new GeoCoordinate(latitude, longitude);
        }
    }

    /**
     * Return set of coordinates with altitude
     *
     * @return double array with latitude, longitude and altitude
     */
    public static double[] toDoubleArray(@NonNull GeoCoordinate coordinate) {
        // Order is latitude, longitude, altitude. newGeoCoordinate(double[]) reads back only the
        // first two.
        return new double[]{coordinate.getLatitude(), coordinate.getLongitude(), coordinate.getAltitude()};
    }

    /**
     * @return null for invalid input
     * @code input = "[lat],[lon]", no altitude
     */
    @Nullable
    public static GeoCoordinate parseDecimalCoordinate(@NonNull String input) {
        // matches() needs the whole string to fit, so trailing text or a second separator makes
        // the result null.
        input = Strings.removeDoubleSpaces(input);
        GeoCoordinate result = null;
        Matcher m = Pattern.compile(REGEX_DECIMAL_GEOCOORDINATE).matcher(input);
        boolean isSucceeded = m.matches() && m.groupCount() == 2;
        if (isSucceeded) {
            result = newGeoCoordinate(m.group(1), m.group(2));
        }

        return result;
    }

    public static boolean isValidDirection(@Nullable String direction) {
        // Tests substring containment in the character-class text, so each of the eight letters in
        // either case passes and null fails.
        return (direction != null && REGEX_DEGREE_DIRECTIONS.contains(direction));
    }

    @Nullable
    public static GeoCoordinate parseDegreeCoordinate(@NonNull String input) {
        GeoCoordinate location = null;
        input = Strings.removeDoubleSpaces(input);

        // Try both prefix and suffix patterns in order...
        Matcher m = PATTERN_DEGREE_COORDINATE_PREFIX.matcher(input);
        // Prefix form has the letter before each value and suffix form has it after; both values
        // must use the same form.
        if (!m.matches()) {
            m = PATTERN_DEGREE_COORDINATE_SUFFIX.matcher(input);
            if (!m.matches()) {
                return null;
            }
        }
        String directionLatitude = m.group(REGEX_GROUP_DIRECTION_LAT);
        String degreesLat = m.group(REGEX_GROUP_DEGREES_LAT);
        String minutesLat = m.group(REGEX_GROUP_MINUTES_LAT);
        String secondsLat = m.group(REGEX_GROUP_SECONDS_LAT);
        String directionLongitude = m.group(REGEX_GROUP_DIRECTION_LON);
        String degreesLon = m.group(REGEX_GROUP_DEGREES_LON);
        String minutesLon = m.group(REGEX_GROUP_MINUTES_LON);
        String secondsLon = m.group(REGEX_GROUP_SECONDS_LON);

        if (isValidDirection(directionLatitude)
                && degreesLat != null
                && isValidDirection(directionLongitude)
                && degreesLon != null) {
            double latitude = degreesToFloat(directionLatitude, degreesLat, minutesLat, secondsLat);
            double longitude = degreesToFloat(directionLongitude, degreesLon, minutesLon, secondsLon);
            // Rejects out-of-range values such as N95° and the 999 sentinel from a failed number
            // parse.
            if (GeoCoordinateUtils.isValidLocation(latitude, longitude)) {
                location = new GeoCoordinate(latitude, longitude);
            }
        }
        return location;
    }

    /**
     * @param locationInfo decimal coordinates or degree coordinates without altitude
     * @return GeoCoordinate object, null if parsing fails
     */
    @Nullable
    public static GeoCoordinate parseLocation(@NonNull String locationInfo) {
        GeoCoordinate geo = null;
        // Empty input skips both parsers and yields null. Degree text is tried first, and the
        // decimal form is tried when it yields nothing or an invalid coordinate.
        if (!TextUtils.isEmpty(locationInfo)) {
            geo = parseDegreeCoordinate(locationInfo);
            if (geo == null || !geo.isValid()) {
                geo = parseDecimalCoordinate(locationInfo);
            }
        }
        if (geo == null || !geo.isValid()) {
            geo = null;
        }
        return geo;
    }

    /**
     * Distance in meters between geo coordinates
     */
    public static double distance(@NonNull HereGeoCoordinate firstCoordinate,
                                  @NonNull HereGeoCoordinate secondCoordinate) {
        // Only latitude and longitude are copied, so the SDK's distanceTo ignores altitude.
        GeoCoordinate geoCoordinate1 = new GeoCoordinate(firstCoordinate.getLatitude(), firstCoordinate.getLongitude());
        GeoCoordinate geoCoordinate2 = new GeoCoordinate(secondCoordinate.getLatitude(), secondCoordinate.getLongitude());
        return geoCoordinate1.distanceTo(geoCoordinate2);
    }

    /**
     * @return true if string matches decimal geocoordinate pattern. only lat and lng without altitude
     */
    public static boolean isGeoCoordinate(@Nullable String location) {
        if (location == null) {
            return false;
        }

        final String trimmed = location.trim();
        Matcher matcher = PATTERN_DECIMAL_GEOCOORDINATE_WITH_DIRECTIONS.matcher(trimmed);
        // find() may start the match after leading text, but it must reach the end. "at
        // N52.5,E13.4" returns true; "52.5,13.4" without letters returns false.
        return matcher.find() && matcher.end() == trimmed.length();
    }
}
