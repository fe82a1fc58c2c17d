package com.here.app.states.venues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.venues3d.VenueService;
import com.here.app.MainActivity;
import com.here.app.MainScreen;
import com.here.mapcanvas.HereMapHolder;
import com.nokia.maps.ShadowGrantedFeatureCheck;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Behind the SDK's feature check, with a venue given in the venue layer stand-in's setting: the
 * venue tapped on the map opens with its levels, a level chosen, a space of it tapped opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowGrantedFeatureCheck.class, qualifiers = "w480dp-h800dp")
public class VenuesJobsTest {
    private MainActivity m_activity;

    @Before
    public void setUp() throws Exception {
        System.setProperty(VenueService.VENUES_SETTING, "alexa,Alexa Mall,52.5200,13.4050,100;"
                + "0,G;a1,Cafe Lumen,eat-drink,52.5197,13.4046;1,1;a3,Shoe Box,shopping,52.5197,13.4052");
        // a venue layer of its own: the process's one map holds earlier tests' screens as its listeners
        HereMapHolder.reset();
        m_activity = MainScreen.open();
    }

    @After
    public void tearDown() {
        System.clearProperty(VenueService.VENUES_SETTING);
        MainScreen.close();
    }

    @Test
    public void aVenueTappedOpensAndASpaceOfTheLevelChosenOpens() throws Exception {
        MainScreen.tapMap(m_activity, new GeoCoordinate(52.5200, 13.4050));
        MainScreen.settle(m_activity);
        assertTrue(m_activity.getCurrentState() instanceof VenueState);
        assertNotNull(MainScreen.shown(m_activity, "Alexa Mall"));

        MainScreen.tap(m_activity, MainScreen.shown(m_activity, "1"));
        assertEquals(1, m_activity.getMapCanvasView().getVenueLayerManager().getSelectedLevel().getFloorNumber());

        MainScreen.tapMap(m_activity, new GeoCoordinate(52.5197, 13.4052));
        MainScreen.settle(m_activity);
        assertTrue(m_activity.getCurrentState() instanceof VenueSpaceState);
        assertNotNull(MainScreen.shown(m_activity, "Shoe Box"));
    }
}
