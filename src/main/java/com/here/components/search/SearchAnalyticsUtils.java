package com.here.components.search;

import android.annotation.SuppressLint;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;

import java.security.SecureRandom;
import java.util.Locale;

/**
 * A helper to generate components of search request headers for history logging.
 */
public class SearchAnalyticsUtils {
    /**
     * Produces so-called "Interactive Geosearch param"
     *
     * @param appVersion       ONE App version
     * @param mapView the map viewport
     * @return string to set as header for interactive geosearch request
     */
    @NonNull
    public static String generateHeader(@NonNull final String appVersion,
                                        @NonNull final GeoBoundingBox mapView) {
        final double topLeftLat = mapView.getTopLeft().getLatitude(),
                topLeftLon = mapView.getTopLeft().getLongitude(),
                bottomRightLat = mapView.getBottomRight().getLatitude(),
                bottomRightLon = mapView.getBottomRight().getLongitude();
        // Locale.US keeps '.' as the decimal separator on every device. %n puts the platform line
        // separator between the two header lines. Coordinates are printed with %s, so a latitude
        // of 52.5 appears as "52.5".
        return String.format(Locale.US,
                "User-Agent: OneApp %s%n" +
                        "X-Map-Viewport: %s,%s,%s,%s",
                appVersion, topLeftLat, topLeftLon, bottomRightLat, bottomRightLon);
    }

    /**
     * Returns an initial analytics unique identification number for a new user.
     *
     * @return analytics user id
     */
    @NonNull
    public static String generateInitialUID() {
        return generateUID(true);
    }

    /**
     * Returns a random value as a 16-digit hex string.
     *
     * @return a random hex string
     */
    @NonNull
    public static String generateRandomHex() {
        // Always 16 upper-case hex digits, zero-padded. A negative long prints as its unsigned
        // two's-complement value, so -1 gives "FFFFFFFFFFFFFFFF".
        return String.format(Locale.US, "%016X", RANDOM.nextLong());
    }

    /**
     * Returns a time based request ID. It uniquely identifies each request.
     *
     * @return request ID
     */
    @NonNull
    public static String generateTID() {
        // Gives "rid", 16 hex digits, "_" and the current epoch milliseconds, so IDs from the same
        // millisecond still differ by their random part.
        return TID_PREFIX + generateRandomHex() + TID_SEPARATOR + System.currentTimeMillis();
    }

    /**
     * Returns analytics unique identification number for the user.
     *
     * @return analytics user id
     */
    @NonNull
    public static String generateUID() {
        return generateUID(false);
    }

    public static String generateUserAgent(@NonNull final String appVersion) {
        // The Build fields describe the device: OS release, model and manufacturer, in that order.
        return String.format(Locale.US,
                "User-Agent: OneApp/%s (Android %s; %s; %s)",
                appVersion, Build.VERSION.RELEASE, Build.MODEL, Build.MANUFACTURER);
    }

    /**
     * Converts geographical location to a string formed according to RFC 5870 geo URI scheme,
     * https://tools.ietf.org/html/rfc5870.
     * <p>
     * Altitude is not supported.
     *
     * @param geoCoordinate the geographical coordinate
     * @return a string representing the geographical location or "geo:unknown" if no location is
     * specified
     */
    public static @NonNull String toGeoURIString(@Nullable final GeoCoordinate geoCoordinate) {
        // A missing coordinate gives the literal "geo:unknown" rather than an empty string.
        if (geoCoordinate == null) {
            return "geo:unknown";
        }
        // Locale.US keeps '.' for decimals, since ',' separates latitude and longitude, e.g.
        // "geo:52.5,13.4".
        return String.format(
                Locale.US,
                "geo:%s,%s",
                geoCoordinate.getLatitude(),
                geoCoordinate.getLongitude());
    }

    public static final String TID_PREFIX = "rid";
    public static final String TID_SEPARATOR = "_";

    public static final String UID_PREFIX = "uid";
    public static final String UID_NEW_USER_POSTFIX = "i";
    @SuppressLint("TrulyRandom")
    public static final SecureRandom RANDOM = new SecureRandom();

    /**
     * @param newUser <b>true</b> to add a postfix, otherwise <b>false</b>
     * @return analytics user id consisting of a random hex number with prefix and optional postfix
     */
    @NonNull
    public static String generateUID(final boolean newUser) {
        // Gives 19 characters ("uid" plus 16 hex digits), or 20 with the new-user "i" postfix.
        return UID_PREFIX + generateRandomHex() + (newUser ? UID_NEW_USER_POSTFIX : "");
    }
}
