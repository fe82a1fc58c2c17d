/*
 * Checks how MapScheme parses names, falls back when a mode is not allowed for its theme, and
 * notifies listeners. Names are dot-separated parts, and printing a parsed scheme gives a name
 * that parses back to an equal scheme.
 */
package com.here.mapcanvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapSchemeTest {
    @Test
    public void schemeNamesParseAndPrintInTheEngineSpelling() {
        MapScheme traffic = MapScheme.create("normal.traffic.night");
        assertEquals(MapScheme.OverlayMode.TRAFFIC, traffic.getOverlayMode());
        assertEquals(MapScheme.LightMode.NIGHT, traffic.getLightMode());
        assertEquals("normal.traffic.night", traffic.toString());
        assertEquals(traffic, MapScheme.create(traffic.toString()));
        assertThrows(IllegalArgumentException.class, () -> MapScheme.create("normal.dusk"));
    }

    @Test
    public void modeChangesFallBackToAnAllowedSchemeAndNotify() {
        MapScheme satellite = MapScheme.create("satellite.day");
        // Without exceptions enabled, night is refused for the satellite theme, and the scheme
        // keeps its name.
        assertFalse(satellite.setLightMode(MapScheme.LightMode.NIGHT));
        assertEquals("satellite.day", satellite.toString());
        // With exceptions enabled, asking satellite for transit switches the theme to hybrid
        // instead of refusing.
        satellite.setExceptionsEnabled(true);
        assertTrue(satellite.setOverlayMode(MapScheme.OverlayMode.TRANSIT));
        assertEquals("hybrid.day.transit", satellite.toString());

        MapScheme scheme = MapScheme.create("normal.traffic.night");
        List<String> changes = new ArrayList<>();
        scheme.addThemeModeChangedListener((from, to) -> changes.add(from + ">" + to));
        scheme.addLightModeChangedListener((from, to) -> changes.add(from + ">" + to));
        scheme.addOverlayModeChangedListener((from, to) -> changes.add(from + ">" + to));
        // Switching to satellite forces day and no overlay. The listeners fire in theme, light,
        // overlay order.
        scheme.setThemeMode(MapScheme.ThemeMode.SATELLITE);
        assertEquals("satellite.day", scheme.toString());
        assertEquals(List.of("NORMAL>SATELLITE", "NIGHT>DAY", "TRAFFIC>NONE"), changes);
    }
}
