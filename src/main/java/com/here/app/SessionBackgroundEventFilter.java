/*
 * Analytics filter that adds the map texture and overlay layer, read from the stored map scheme,
 * to SessionBackground events. The event is changed in place and the same instance is returned, so
 * other event types pass through unchanged. When no scheme is stored, a SessionBackground event
 * goes on without the two keys.
 */
package com.here.app;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.analytics.AnalyticsEvent.SessionBackground;
import com.here.components.analytics.AnalyticsEvent.SessionBackground.MapLayer;
import com.here.components.analytics.AnalyticsEvent.SessionBackground.MapTexture;
import com.here.components.analytics.BaseAnalyticsEvent;
import com.here.components.analytics.EventFilter;
import com.here.mapcanvas.MapPersistentValueGroup;
import com.here.mapcanvas.MapScheme;

/**
 * Filter intended to add more information into session_background event.
 */
public class SessionBackgroundEventFilter implements EventFilter {
    public static final String KEY_MAP_TEXTURE = "mapTexture";
    public static final String KEY_MAP_LAYER = "mapLayer";

    @Nullable
    @Override
    public BaseAnalyticsEvent apply(@NonNull final BaseAnalyticsEvent event) {
        if (event instanceof SessionBackground) {
            String storedScheme = MapPersistentValueGroup.getInstance().MapSchemeValue.get();

            if (storedScheme != null) {
                MapScheme mapScheme = new MapScheme();
                // The stored string is parsed into a fresh MapScheme, so the satellite and overlay
                // values reflect the last saved scheme.
                mapScheme.apply(storedScheme);
                event.put(KEY_MAP_TEXTURE, mapScheme.isSatellite()
                        ? MapTexture.SATELLITE.getValue() : MapTexture.DEFAULT.getValue());

                // Defaults to NONE, so any overlay mode other than TRANSIT or TRAFFIC is reported
                // as no layer.
                MapLayer mapLayer = MapLayer.NONE;
                if (mapScheme.getOverlayMode() == MapScheme.OverlayMode.TRANSIT) {
                    mapLayer = MapLayer.TRANSIT;
                } else if (mapScheme.getOverlayMode() == MapScheme.OverlayMode.TRAFFIC) {
                    mapLayer = MapLayer.TRAFFIC;
                }
                event.put(KEY_MAP_LAYER, mapLayer.getValue());
            }
        }

        return event;
    }
}
