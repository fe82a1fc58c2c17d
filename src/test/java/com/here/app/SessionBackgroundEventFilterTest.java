package com.here.app;

import static org.junit.Assert.assertEquals;

import com.here.components.analytics.AnalyticsEvent;
import com.here.components.analytics.AnalyticsEvent.SessionBackground;
import com.here.components.analytics.BaseAnalyticsEvent;
import com.here.mapcanvas.MapPersistentValueGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The session end event reports the map texture and layer the user left the map in. */
@RunWith(RobolectricTestRunner.class)
public class SessionBackgroundEventFilterTest {
    private static BaseAnalyticsEvent sessionEnd() {
        return new SessionBackground(1, 2, 0, 0, 0, AnalyticsEvent.ConnectionType.values()[0], false,
                false, SessionBackground.MapTexture.DEFAULT, SessionBackground.MapLayer.NONE,
                AnalyticsEvent.Connection.ONLINE, SessionBackground.Units.METRIC, false,
                SessionBackground.Storage.values()[0]);
    }

    @Test
    public void theStoredMapSchemeGivesTextureAndLayer() throws Exception {
        SessionBackgroundEventFilter filter = new SessionBackgroundEventFilter();
        MapPersistentValueGroup.getInstance().MapSchemeValue.set("hybrid.day.transit");
        BaseAnalyticsEvent event = filter.apply(sessionEnd());
        assertEquals("Satellite", event.getProperties().get(SessionBackgroundEventFilter.KEY_MAP_TEXTURE));
        assertEquals("Transit", event.getProperties().get(SessionBackgroundEventFilter.KEY_MAP_LAYER));

        MapPersistentValueGroup.getInstance().MapSchemeValue.set("normal.traffic.day");
        event = filter.apply(sessionEnd());
        assertEquals("Default", event.getProperties().get(SessionBackgroundEventFilter.KEY_MAP_TEXTURE));
        assertEquals("Traffic", event.getProperties().get(SessionBackgroundEventFilter.KEY_MAP_LAYER));
    }
}
