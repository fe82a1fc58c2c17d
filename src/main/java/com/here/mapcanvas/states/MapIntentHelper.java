package com.here.mapcanvas.states;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.mapcanvas.MapScheme;
import com.here.mapcanvas.MapViewConfiguration;
import com.here.sdk.utils.MapUtils;

/**
 * Helper to apply {@link MapIntent} to {@link MapViewConfiguration}.
 */
public class MapIntentHelper {
    /**
     * Applies {@link MapIntent} fields to the {@link MapViewConfiguration}.
     * Only applies valid properties. Automatically applies map overlay options.
     * @param mapIntent intent
     * @param mapConfiguration configuration to store the values.
     */
    public static void applyMapIntentToConfiguration(@NonNull final MapIntent mapIntent,
            @NonNull final MapViewConfiguration mapConfiguration) {
        // An invalid zoom level is skipped, so the configuration keeps whatever zoom it already
        // had.
        final double zoomLevel = mapIntent.getZoomLevel();
        if (MapUtils.isValidZoomLevel(zoomLevel)) {
            mapConfiguration.setZoomLevel(zoomLevel);
        }

        @Nullable final GeoCoordinate coordinate = mapIntent.getCoordinate();

        // A null or invalid coordinate leaves the existing center untouched.
        if (coordinate != null && coordinate.isValid()) {
            mapConfiguration.setCenter(coordinate);
        }

        applyThemeAndOverlayModes(mapConfiguration, mapIntent.getMapThemeMode(),
                mapIntent.getMapOverlayMode());
    }

    /**
     * Store provided {@link com.here.mapcanvas.MapScheme.ThemeMode} and {@link com.here.mapcanvas.MapScheme.OverlayMode}
     * to the {@link MapViewConfiguration}.
     * @param mapViewConfiguration map configuration.
     * @param themeMode value of ThemeMode or null if not present.
     * @param overlayMode value of OverlayMode or null if not present.
     */
    public static void applyThemeAndOverlayModes(@NonNull final MapViewConfiguration mapViewConfiguration,
                                               @Nullable final MapScheme.ThemeMode themeMode,
                                               @Nullable final MapScheme.OverlayMode overlayMode) {
        // With neither mode supplied, both the existing scheme and the traffic flag stay as they
        // are.
        if (themeMode == null && overlayMode == null) {
            return;
        }

        // Build a fresh scheme seeded from the existing one, so fields not set here keep their
        // current values.
        MapScheme scheme = new MapScheme();

        final MapScheme existingScheme = mapViewConfiguration.getMapScheme();

        if (existingScheme != null) {
            scheme.apply(existingScheme);
        }

        if (themeMode != null) {
            scheme.setThemeMode(themeMode);
        }

        if (overlayMode != null) {
            scheme.setOverlayMode(overlayMode);
        }

        // Traffic is allowed only for the TRAFFIC overlay mode of the resulting scheme, so a call
        // carrying only a theme mode keeps the flag in line with the existing overlay mode.
        mapViewConfiguration.setAllowTraffic(MapScheme.OverlayMode.TRAFFIC == scheme.getOverlayMode());
        mapViewConfiguration.setMapScheme(scheme);
    }
}
