/*
 * Parses a "latitude,longitude" string into two doubles. Input that is null or does not match the
 * pattern yields NaN for both values instead of throwing.
 */
package com.here.live.core.utils;

import android.util.Log;
import android.util.Pair;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class GeolocationString {
    private static final String TAG = GeolocationString.class.getCanonicalName();
    /**
     * Accepts exactly two signed decimal numbers joined by a comma with no spaces; a leading plus
     * sign, an exponent or a bare fraction such as ".5" is rejected. Example: "52.5,-13.25" gives
     * latitude 52.5 and longitude -13.25.
     */
    private static final Pattern PATTERN =
            Pattern.compile("^(-?\\d+(?:\\.\\d+)?),(-?\\d+(?:\\.\\d+)?)$");
    public final double latitude;
    public final double longitude;
    public GeolocationString(String formatted) {
        final Pair<Double, Double> coordinates = parse(formatted);
        latitude = coordinates.first;
        longitude = coordinates.second;
    }

    private static Pair<Double, Double> parse(final String formatted) {
        if (formatted != null) {
            final Matcher matcher = PATTERN.matcher(formatted);
            if (matcher.matches()) {
                final String latStr = matcher.group(1);
                final String lonStr = matcher.group(2);
                try {
                    final Double latitude = Double.parseDouble(latStr);
                    final Double longitude = Double.parseDouble(lonStr);
                    return new Pair<Double, Double>(latitude, longitude);
                } catch (NumberFormatException ex) {
                    Log.e(TAG, "Failed to parse GeolocationString " + formatted, ex);
                }
            }
        }
        return new Pair<>(Double.NaN, Double.NaN);
    }
}
