/*
 * Converts map type descriptions in both directions: single-letter codes in the GOOGLE_MAP_
 * constants become MapScheme theme and overlay modes, word names in the HERE_MAP_TYPE constants
 * become modes, and a theme and overlay pair becomes one HERE_MAP_TYPE name. Every string
 * comparison ignores case. Each method is a static function whose checks run in a fixed order
 * where the first match wins, so reordering branches changes results.
 */
package com.here.experience.share;

import androidx.annotation.NonNull;

import com.here.mapcanvas.MapScheme;

/**
 *  A helper class to convert between Google Map's map type and Here's.
 */
public class MapTypeHelper {
    /**
     * Overlay codes; tc stands for traffic together with street view.
     */
    public static final String GOOGLE_MAP_OVERLAY_TRAFFIC_AND_STREET_VIEW = "tc";
    public static final String GOOGLE_MAP_OVERLAY_TRAFFIC = "t";
    public static final String GOOGLE_MAP_OVERLAY_STREET_VIEW = "c";
    public static final String GOOGLE_MAP_TYPE_HYBRID = "h";
    public static final String GOOGLE_MAP_TYPE_SATELLITE = "k";
    public static final String GOOGLE_MAP_TYPE_TERRAIN = "p";
    public static final String GOOGLE_MAP_TYPE_NORMAL = "m";
    public static final String GOOGLE_MAP_TYPE_GOOGLE_EARTH = "e";

    /**
     * Type names returned by getCurrentMapType and read by getThemeModeForMapType and
     * getOverlayModeForMapType.
     */
    @NonNull
    public static final String HERE_MAP_TYPE_NORMAL = "normal";
    @NonNull
    public static final String HERE_MAP_TYPE_SATELLITE = "satellite";
    @NonNull
    public static final String HERE_MAP_TYPE_HYBRID = "hybrid";
    @NonNull
    public static final String HERE_MAP_TYPE_TRAFFIC = "traffic";
    @NonNull
    public static final String HERE_MAP_TYPE_TERRAIN = "terrain";
    @NonNull
    public static final String HERE_MAP_TYPE_PUBLIC_TRANSPORT = "pt";

    /**
     * Indicates whether the given Google map type and overlay mode show satellite view
     * or not.
     */
    public static boolean isSatelliteView(@NonNull String mapType, @NonNull String overlayMode) {
        // Satellite view when the type is e or k, or when the overlay code is c whatever the type.
        return mapType.equalsIgnoreCase(GOOGLE_MAP_TYPE_GOOGLE_EARTH)
                || mapType.equalsIgnoreCase(GOOGLE_MAP_TYPE_SATELLITE)
                || overlayMode.equalsIgnoreCase(GOOGLE_MAP_OVERLAY_STREET_VIEW);
    }

    public static boolean isTrafficEnabled(@NonNull String mapType) {
        // Accepts t, tc, or tc reversed, which is ct, so the order of the two overlay letters does
        // not matter.
        return mapType.equalsIgnoreCase(GOOGLE_MAP_OVERLAY_TRAFFIC)
                || mapType.equalsIgnoreCase(GOOGLE_MAP_OVERLAY_TRAFFIC_AND_STREET_VIEW)
                || mapType.equalsIgnoreCase(new StringBuilder(GOOGLE_MAP_OVERLAY_TRAFFIC_AND_STREET_VIEW).reverse().toString());
    }

    @NonNull
    public static MapScheme.OverlayMode toOverlayModeFromGoogleMapLayer(@NonNull String layer) {
        // Only traffic is recognized; any other layer string, including an empty one, gives NONE.
        MapScheme.OverlayMode overlayMode = MapScheme.OverlayMode.NONE;

        if (isTrafficEnabled(layer)) {
            overlayMode = MapScheme.OverlayMode.TRAFFIC;
        }
        return overlayMode;
    }

    @NonNull
    public static MapScheme.ThemeMode toThemeModeFromGoogleMapType(@NonNull String mapType,
                                                                    @NonNull String overlayMode) {
        MapScheme.ThemeMode themeMode;
        // Hybrid is tested first, so h gives HYBRID; then e, k or overlay c give SATELLITE, p
        // gives TERRAIN, and anything else NORMAL. For example type m with overlay c gives
        // SATELLITE.
        if (mapType.equalsIgnoreCase(GOOGLE_MAP_TYPE_HYBRID)) {
            themeMode = MapScheme.ThemeMode.HYBRID;
        } else if (isSatelliteView(mapType, overlayMode)) {
            themeMode = MapScheme.ThemeMode.SATELLITE;
        } else if (mapType.equalsIgnoreCase(GOOGLE_MAP_TYPE_TERRAIN)) {
            themeMode = MapScheme.ThemeMode.TERRAIN;
        } else {
            themeMode = MapScheme.ThemeMode.NORMAL;
        }
        return themeMode;
    }

    @NonNull
    public static MapScheme.ThemeMode getThemeModeForMapType(@NonNull String type) {

        // Traffic, terrain, normal and unknown names all give NORMAL, while hybrid and satellite
        // both give HYBRID; the constant is the receiver, so a null type falls through to NORMAL
        // instead of throwing.
        if (HERE_MAP_TYPE_TRAFFIC.equalsIgnoreCase(type)) {
            return MapScheme.ThemeMode.NORMAL;
        } else if (HERE_MAP_TYPE_HYBRID.equalsIgnoreCase(type)) {
            return MapScheme.ThemeMode.HYBRID;
        } else if (HERE_MAP_TYPE_TERRAIN.equalsIgnoreCase(type)) {
            return MapScheme.ThemeMode.NORMAL;
        } else if (HERE_MAP_TYPE_NORMAL.equalsIgnoreCase(type)) {
            return MapScheme.ThemeMode.NORMAL;
        } else if(HERE_MAP_TYPE_SATELLITE.equalsIgnoreCase(type)) {
            return MapScheme.ThemeMode.HYBRID;
        }

        return MapScheme.ThemeMode.NORMAL;
    }

    @NonNull
    public static MapScheme.OverlayMode getOverlayModeForMapType(String type) {

        // Null or unrecognized names give NONE, since each comparison is called on the constant.
        if (HERE_MAP_TYPE_TRAFFIC.equalsIgnoreCase(type)) {
            return MapScheme.OverlayMode.TRAFFIC;
        } else if (HERE_MAP_TYPE_PUBLIC_TRANSPORT.equalsIgnoreCase(type)) {
            return MapScheme.OverlayMode.TRANSIT;
        } else {
            return MapScheme.OverlayMode.NONE;
        }
    }

    public static boolean isSatellite(@NonNull MapScheme.ThemeMode themeMode,
                                      @NonNull MapScheme.OverlayMode overlayMode) {
        // True for a SATELLITE or HYBRID theme, or a HYBRID overlay.
        return (themeMode == MapScheme.ThemeMode.SATELLITE) || (themeMode == MapScheme.ThemeMode.HYBRID)
                || (overlayMode == MapScheme.OverlayMode.HYBRID);
    }

    @NonNull
    public static String getCurrentMapType(@NonNull MapScheme.ThemeMode themeMode,
                                           @NonNull MapScheme.OverlayMode overlayMode) {
        // Overlays are checked before themes: traffic wins over any theme, so a HYBRID theme with
        // a TRAFFIC overlay gives traffic, and transit comes next. Any pair isSatellite accepts
        // then gives satellite, a TERRAIN theme gives terrain, and the rest give normal.
        if (MapScheme.OverlayMode.TRAFFIC.equals(overlayMode)) {
            return HERE_MAP_TYPE_TRAFFIC;
        } else if (MapScheme.OverlayMode.TRANSIT.equals(overlayMode)) {
            return HERE_MAP_TYPE_PUBLIC_TRANSPORT;
        } else if (isSatellite(themeMode, overlayMode)) {
            return HERE_MAP_TYPE_SATELLITE;
        } else if (MapScheme.ThemeMode.HYBRID.equals(themeMode) || MapScheme.OverlayMode.HYBRID.equals(overlayMode)) {
            return HERE_MAP_TYPE_HYBRID;
        } else if (MapScheme.ThemeMode.TERRAIN.equals(themeMode)) {
            return HERE_MAP_TYPE_TERRAIN;
        } else {
            return HERE_MAP_TYPE_NORMAL;
        }
    }
}
