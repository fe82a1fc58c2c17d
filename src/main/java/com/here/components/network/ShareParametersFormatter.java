/*
 * Formats coordinates, place names and ids into the text pieces used in share identifiers. Every
 * latitude and longitude goes through one shared DecimalFormat, so all output uses the same
 * rounding and a '.' decimal separator.
 */
package com.here.components.network;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ShareParametersFormatter {

    /**
     * Allows at most five fraction digits and drops trailing zeros: 52.5308123 gives "52.53081"
     * and 13.0 gives "13". The static block sets US symbols so the separator is '.' whatever the
     * default locale.
     */
    public static final DecimalFormat LAT_LON_FORMAT = new DecimalFormat("###.#####");
    static {
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.US);
        symbols.setDecimalSeparator('.');
        LAT_LON_FORMAT.setDecimalFormatSymbols(symbols);
    }

    @NonNull
    public static String format(@NonNull GeoCoordinate coordinate) {
        return String.format(
                Locale.US,
                "%s,%s",
                format(coordinate.getLatitude()),
                format(coordinate.getLongitude()));
    }

    @NonNull
    public static String format(
            @NonNull GeoCoordinate coordinate,
            @Nullable String placeName) {
        if (TextUtils.isEmpty(placeName)) {
            return format(coordinate);
        } else {
            // The name is percent-encoded so a comma or space in it cannot break the
            // comma-separated form; for example, "Main St" becomes "Main%20St".
            return String.format(
                    Locale.US,
                    "%s,%s,%s",
                    format(coordinate.getLatitude()),
                    format(coordinate.getLongitude()),
                    Uri.encode(placeName));
        }
    }

    @NonNull
    public static String format(double number) {
        // The format instance is shared, so access to it is synchronized.
        synchronized (LAT_LON_FORMAT) {
            return LAT_LON_FORMAT.format(number);
        }
    }

    @NonNull
    public static String format(
            @NonNull String id,
            @NonNull GeoCoordinate coordinate,
            @NonNull String name) {
        // Produces text such as "id=abc;lat=52.5;lon=13.4;n=Cafe", which ShareIdentifier encodes
        // for places that have an id.
        return String.format(
                "id=%s;lat=%s;lon=%s;n=%s",
                id,
                format(coordinate.getLatitude()),
                format(coordinate.getLongitude()),
                Uri.encode(name));
    }

    @NonNull
    public static String format(@NonNull String prefix, @NonNull String suffix) {
        // For example, "l" and "52.5,13.4" give "l/52.5,13.4".
        return String.format("%s/%s", prefix, suffix);
    }
}
