package com.here.app.states.dti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.here.automotive.dticlient.DtiEventDetailStateIntent;
import com.here.components.analytics.Analytics;
import com.here.components.core.AppInitManager;
import com.here.components.routing.RouteWaypointData;
import com.here.components.states.StatefulActivityTest;
import com.here.components.utils.ApplicationContextProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A DTI event opened on the map resolves to the in-palm info state, one opened in the route
 * planner to the route planner info state; one opened in guidance to neither. (The states need a
 * map canvas, which can't be built here: the SDK stand-in refuses the venue layer's licence.)
 */
@RunWith(RobolectricTestRunner.class)
public class DtiInfoStatesTest {
    @After
    public void tearDown() {
        AppInitManager.setInstance(null);
    }

    @Test
    public void dtiEventIntentsOpenTheInfoStates() {
        ApplicationContextProvider.initApplicationContext(RuntimeEnvironment.getApplication());
        Analytics.init(RuntimeEnvironment.getApplication(), () -> false);
        AppInitManager.getInstance().m_initState = AppInitManager.InitState.INITIALIZED;
        StatefulActivityTest.TestActivity activity =
                Robolectric.buildActivity(StatefulActivityTest.TestActivity.class).setup().get();
        activity.registerState(DtiInPalmInfoState.class);
        activity.registerState(DtiInfoRoutePlannerState.class);

        assertEquals(DtiInPalmInfoState.class,
                activity.findStateClassForIntent(new DtiEventDetailStateIntent(null, false)));
        assertEquals(DtiInfoRoutePlannerState.class, activity.findStateClassForIntent(
                new DtiEventDetailStateIntent(null, (RouteWaypointData) null)));
        assertNull(activity.findStateClassForIntent(new DtiEventDetailStateIntent(null, true)));
    }
}
