/*
 * Builds the MapScheme for a set of MapOptions, starting from the options' own scheme. The theme
 * is HYBRID if the theme is SATELLITE and NORMAL otherwise. The overlay is then adjusted in order:
 * transit flags force TRANSIT, GREY is dropped, and traffic flow, checked later, wins over
 * transit.
 */
package com.here.mapcanvas;

import androidx.annotation.NonNull;

import com.here.components.map.MapCanvasTheme;

/**
 * Converter that creates {@link MapScheme} using {@link MapCanvasTheme}.
 */
public class DefaultMapSchemeConverter implements MapOptions.MapSchemeConverter {

    @Override
    @NonNull
    public MapScheme convert(@NonNull final MapOptions options) {
        MapScheme scheme = new MapScheme();
        scheme.apply(options.getMapScheme());

        final boolean isSatelliteMap = options.getTheme() == MapCanvasTheme.SATELLITE;
        scheme.setThemeMode(isSatelliteMap ? MapScheme.ThemeMode.HYBRID : MapScheme.ThemeMode.NORMAL);

        if (options.isTransitEnabled() || options.isTransitLineEnabled()) {
            scheme.setOverlayMode(MapScheme.OverlayMode.TRANSIT);
        } else if (scheme.getOverlayMode() == MapScheme.OverlayMode.TRANSIT) {
            scheme.setOverlayMode(MapScheme.OverlayMode.NONE);
        }

        if (scheme.getOverlayMode() == MapScheme.OverlayMode.GREY) {
            scheme.setOverlayMode(MapScheme.OverlayMode.NONE);
        }

        if (options.isTrafficFlowEnabled()) {
            scheme.setOverlayMode(MapScheme.OverlayMode.TRAFFIC);
        }

        // With no transit, transit-line or traffic flag the theme becomes PEDESTRIAN. For example,
        // a satellite map with all three off ends with a PEDESTRIAN theme and a HYBRID overlay.
        if (!options.isTransitEnabled() && !options.isTransitLineEnabled()
                && !options.isTrafficFlowEnabled()) {
            scheme.setThemeMode(MapScheme.ThemeMode.PEDESTRIAN);
            if (isSatelliteMap) {
                scheme.setOverlayMode(MapScheme.OverlayMode.HYBRID);
            }
        }

        return scheme;
    }
}
