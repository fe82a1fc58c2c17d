/*
 * Maps any MapOptions to a fixed scheme with a normal theme and a grey overlay, ignoring the
 * options passed in.
 */
package com.here.mapcanvas;

public class VenuesMapSchemeConverter implements MapOptions.MapSchemeConverter {

    @Override
    public MapScheme convert(MapOptions options) {
        MapScheme scheme = new MapScheme();
        scheme.setThemeMode(MapScheme.ThemeMode.NORMAL);
        scheme.setOverlayMode(MapScheme.OverlayMode.GREY);
        return scheme;
    }
}
