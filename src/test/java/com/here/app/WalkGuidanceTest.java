package com.here.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.here.android.mpa.guidance.TrafficUpdater;
import com.here.app.maps.R;
import com.here.app.states.MappingState;
import com.here.app.states.guidance.HereWalkFreeMapState;
import com.here.app.states.guidance.HereWalkGuidanceState;
import com.here.app.states.guidance.HereWalkRouteOverviewState;
import com.here.app.states.traffic.InWalkTrafficEventsState;
import com.here.components.navigation.ShadowGlobalNavigationLicense;
import com.here.components.states.StatefulActivity;
import com.nokia.maps.ShadowGrantedFeatureCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Walk guidance behind the SDK's feature check and the navigation licence (test scope): a walk
 * route started in the route planner is guided on the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowGrantedFeatureCheck.class, ShadowGlobalNavigationLicense.class},
        qualifiers = "w480dp-h800dp")
public class WalkGuidanceTest extends GuidanceJobs {

    @Test
    public void aWalkRouteIsGuidedToItsDestinationThenTheMap() throws Exception {
        startRoute("22 min");

        // the maneuver panel and the dashboard
        assertTrue(state() instanceof HereWalkGuidanceState);
        assertNotNull(shown(m_activity.findViewById(R.id.gd_walk_maneuver_panel)));
        // the first step at once, before any maneuver is passed
        assertEquals("Head west along the street", ((TextView) m_activity.findViewById(R.id.wg_next_maneuver_instruction)).getText().toString());
        assertEquals("Spandauer Strasse", ((TextView) m_activity.findViewById(R.id.wg_next_maneuver_streetname)).getText().toString());
        assertEquals("1.2", ((TextView) m_activity.findViewById(R.id.distanceValueTextView)).getText().toString());
        moveTo(52.5182, 13.3914);
        moveTo(52.5163, 13.3777);
        assertTrue(state() instanceof MappingState);
    }

    @Test
    public void aTapShowsTheRouteOverviewAndADragTheFreeMap() throws Exception {
        startRoute("22 min");

        touch(0);
        assertTrue(state() instanceof HereWalkRouteOverviewState);
        assertNotNull(shown("Route overview"));
        m_activity.onBackPressed();
        settle();
        assertTrue(state() instanceof HereWalkGuidanceState);
        touch(200);
        assertTrue(state() instanceof HereWalkFreeMapState);
        m_activity.findViewById(R.id.position_button).performClick();
        settle();
        assertTrue(state() instanceof HereWalkGuidanceState);
    }

    @Test
    public void aTrafficEventTappedInGuidanceShowsItsListAndBackGuidance() throws Exception {
        // an accident ahead on the route
        System.setProperty(TrafficUpdater.EVENTS_SETTING,
                "52.519785,13.403417,ACCIDENT,HIGH,300,Karl-Liebknecht-Strasse,Accident, right lane closed");
        startRoute("22 min");

        tapAt(52.519785, 13.403417);
        settle();
        assertTrue(state() instanceof InWalkTrafficEventsState);
        assertNotNull(shown("Accident, right lane closed"));
        m_activity.onBackPressed();
        settle();
        assertTrue(state() instanceof HereWalkGuidanceState);
    }

    private Object state() {
        return ((StatefulActivity) m_activity).getCurrentState();
    }
}
