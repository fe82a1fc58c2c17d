/*
 * Static helpers that turn map-package suggestion outcomes into Analytics events. A found or
 * accepted suggestion is logged with the entry's title, its ID and its size converted to
 * kilobytes; a missed suggestion is logged with the searched coordinate rounded to one decimal
 * place.
 */
package com.here.components.packageloader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.utils.MathUtils;

import java.util.Locale;

public final class MapPackageAnalyticsHelper {

    public static final String LOG_TAG = "MapPackageAnalyticsHelper";
    /**
     * Used together with Locale.US so the formatted number always has a dot as its decimal
     * separator and parses back with Double.valueOf.
     */
    public static final String ROUND_TO_ONE_DECIMAL_POINT_FORMAT = "%.1f";

    public MapPackageAnalyticsHelper() {
        // Calling the constructor always throws, so the class is used only through its static
        // methods.
        throw new AssertionError();
    }

    public static void logSuggestionFoundEvent(@Nullable CatalogEntry catalogEntry) {
        // A null entry logs nothing.
        if (catalogEntry != null) {
            String packageName = catalogEntry.getTitle();
            String packageId = catalogEntry.getId();
            int packageSizeKiloBytes = MathUtils.bytesToKbytes(catalogEntry.getDiscSizeBytes());
            Analytics.log(new AnalyticsEvent.MapPackageSuggestionFound(packageName, packageId,
                    packageSizeKiloBytes));
        }
    }

    public static void logSuggestionNotFoundEvent(@NonNull GeoCoordinate geoCoordinate) {
        // Coordinates are rounded before logging, so the event carries only a coarse location.
        double latitude = roundToOneDecimalPoint(geoCoordinate.getLatitude());
        double longitude = roundToOneDecimalPoint(geoCoordinate.getLongitude());
        Analytics.log(new AnalyticsEvent.MapPackageSuggestionNotFound(latitude, longitude));
    }

    public static void logSuggestionAcceptEvent(@NonNull CatalogEntry catalogEntry,
            @NonNull AnalyticsEvent.MapPackageSuggestionAccept.SuggestionScreen screen) {
        String packageName = catalogEntry.getTitle();
        String packageId = catalogEntry.getId();
        int packageSizeKiloBytes = MathUtils.bytesToKbytes(catalogEntry.getDiscSizeBytes());
        Analytics.log(new AnalyticsEvent.MapPackageSuggestionAccept(packageName, packageId,
                packageSizeKiloBytes, screen));
    }

    public static double roundToOneDecimalPoint(double number) {
        double result = 0;
        try {
            // Rounds by formatting and parsing back; for example, 52.5309 gives "52.5", which
            // parses to 52.5, and 13.37 gives 13.4.
            String formatted = String.format(Locale.US, ROUND_TO_ONE_DECIMAL_POINT_FORMAT, number);
            result = Double.valueOf(formatted);
        } catch (NumberFormatException e) {
            String warning = "Cannot round coordinate to one decimal point: '" + number + "'";
        }
        return result;
    }
}
