/*
 * Checks how MapIntentHelper copies a MapIntent's zoom, theme and overlay extras into a
 * MapViewConfiguration. It then applies a theme on its own to see which parts of the scheme stay,
 * and applies an intent with no zoom to see that the configured zoom is kept.
 */
package com.here.mapcanvas.states;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.here.mapcanvas.MapScheme;
import com.here.mapcanvas.MapViewConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapIntentHelperTest {
    @Test
    public void aMapIntentSetsZoomSchemeAndTrafficOfTheConfiguration() {
        MapIntent intent = new MapIntent();
        intent.putExtra(MapIntent.ZOOM_LEVEL_KEY, 12.0);
        intent.putExtra(MapIntent.MAP_THEME_MODE_KEY, MapScheme.ThemeMode.NORMAL);
        intent.putExtra(MapIntent.MAP_OVERLAY_MODE_KEY, MapScheme.OverlayMode.TRAFFIC);
        MapViewConfiguration configuration = new MapViewConfiguration();
        // The starting zoom of 5 differs from the intent's 12, so the check below proves the zoom
        // was overwritten.
        configuration.zoomLevel = 5;

        MapIntentHelper.applyMapIntentToConfiguration(intent, configuration);
        assertEquals(12.0, configuration.zoomLevel, 0.0);
        assertTrue(configuration.trafficEnabled);
        // The scheme string has the form theme.overlay.time. The day part is not set by the
        // intent, so it comes from the configuration's existing scheme.
        assertEquals("normal.traffic.day", configuration.getMapScheme().toString());

        // A theme alone keeps the stored scheme's other modes, so traffic stays allowed with its
        // traffic overlay; an invalid zoom level leaves the configured one.
        MapIntentHelper.applyThemeAndOverlayModes(configuration, MapScheme.ThemeMode.HYBRID, null);
        assertTrue(configuration.trafficEnabled);
        assertEquals("hybrid.traffic.day", configuration.getMapScheme().toString());
        // This intent has no zoom extra; the helper treats a missing zoom as invalid and keeps the
        // 12 set earlier.
        MapIntent noZoom = new MapIntent();
        MapIntentHelper.applyMapIntentToConfiguration(noZoom, configuration);
        assertEquals(12.0, configuration.zoomLevel, 0.0);
    }
}
