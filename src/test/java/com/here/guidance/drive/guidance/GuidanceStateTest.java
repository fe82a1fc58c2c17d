/*
 * Checks which registered state a stateful activity picks for each guidance-related intent,
 * without building any of those states. The test sets the application context and starts
 * analytics. It then marks app init done on the shared init manager and registers five state
 * classes on a test activity. A guidance intent with the drive category maps to GuidanceState, but
 * once the walk category is added as well, no state is found. DTI event and message detail intents
 * map to their free-map states, and a traffic events intent with the in-car action maps to
 * TrafficEventsState. Only findStateClassForIntent is called, so no state is ever built.
 */
package com.here.guidance.drive.guidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.here.automotive.dticlient.DtiEventDetailStateIntent;
import com.here.components.analytics.Analytics;
import com.here.components.core.AppInitManager;
import com.here.components.states.StatefulActivityTest;
import com.here.components.utils.ApplicationContextProvider;
import com.here.dti.details.DtiMessageDetailStateIntent;
import com.here.experience.guidance.GuidanceIntent;
import com.here.guidance.drive.traffic.TrafficEventsState;
import com.here.guidance.states.DtiDetailsFreeMapState;
import com.here.guidance.states.DtiFreeMapState;
import com.here.guidance.walk.guidance.WalkGuidanceState;
import com.here.mapcanvas.traffic.TrafficEventsStateIntent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A guidance intent opens the drive guidance state, a walk one does not; DTI and traffic intents in
 * guidance open their drive states. (The states themselves need a map canvas, which can't be built
 * here: the SDK stand-in refuses the venue layer's licence.)
 */
@RunWith(RobolectricTestRunner.class)
public class GuidanceStateTest {
    @After
    public void tearDown() {
        // This test changed the init state of the instance returned by getInstance, so clearing it
        // gives the next test a fresh one.
        AppInitManager.setInstance(null);
    }

    @Test
    public void guidanceIntentsOpenTheDriveStates() {
        ApplicationContextProvider.initApplicationContext(RuntimeEnvironment.getApplication());
        Analytics.init(RuntimeEnvironment.getApplication(), () -> false);
        AppInitManager.getInstance().m_initState = AppInitManager.InitState.INITIALIZED;
        StatefulActivityTest.TestActivity activity =
                Robolectric.buildActivity(StatefulActivityTest.TestActivity.class).setup().get();
        // The lookup can only return classes registered here, so each expected state must be
        // registered first.
        activity.registerState(GuidanceState.class);
        activity.registerState(WalkGuidanceState.class);
        activity.registerState(DtiFreeMapState.class);
        activity.registerState(DtiDetailsFreeMapState.class);
        activity.registerState(TrafficEventsState.class);

        GuidanceIntent intent = new GuidanceIntent();
        intent.addCategory("com.here.intent.category.DRIVE");
        assertEquals(GuidanceState.class, activity.findStateClassForIntent(intent));
        // The intent now carries both categories. The null result shows that neither GuidanceState
        // nor the registered WalkGuidanceState accepts it.
        intent.addCategory("com.here.intent.category.WALK");
        assertNull(activity.findStateClassForIntent(intent));

        assertEquals(DtiFreeMapState.class,
                activity.findStateClassForIntent(new DtiEventDetailStateIntent(null, true)));
        assertEquals(DtiDetailsFreeMapState.class,
                activity.findStateClassForIntent(new DtiMessageDetailStateIntent(null, true)));
        assertEquals(TrafficEventsState.class, activity.findStateClassForIntent(
                new TrafficEventsStateIntent("com.here.intent.action.TRAFFIC_EVENTS_IN_CAR", 512)));
    }
}
