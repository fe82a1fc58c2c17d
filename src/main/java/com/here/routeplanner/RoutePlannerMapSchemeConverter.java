package com.here.routeplanner;

import com.here.mapcanvas.DefaultMapSchemeConverter;
import com.here.mapcanvas.MapOptions;
import com.here.mapcanvas.MapScheme;

public class RoutePlannerMapSchemeConverter extends DefaultMapSchemeConverter {

    @Override
    public MapScheme convert(MapOptions mapOptions) {
        // The order matters: the hybrid check runs before the overlay default. A NONE overlay
        // replaced by TRAFFIC therefore never forces the hybrid theme, and a hybrid overlay never
        // leaves a pedestrian theme.
        MapScheme mapScheme = super.convert(mapOptions);
        if (mapScheme.getOverlayMode().equals(MapScheme.OverlayMode.HYBRID)) {
            mapScheme.setThemeMode(MapScheme.ThemeMode.HYBRID);
        }

        // Use normal theme mode if the solution for the theme mode is pedestrian
        if (mapScheme.getThemeMode().equals(MapScheme.ThemeMode.PEDESTRIAN)) {
            mapScheme.setThemeMode(MapScheme.ThemeMode.NORMAL);
        }

        // Set overlay mode to traffic if the solution for the overlaymode is none
        if (mapScheme.getOverlayMode().equals(MapScheme.OverlayMode.NONE)) {
            mapScheme.setOverlayMode(MapScheme.OverlayMode.TRAFFIC);
        }

        return mapScheme;
    }
}
