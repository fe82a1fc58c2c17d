/*
 * Checks that the background guidance service brings the guidance screen back after a phone call,
 * but only while guidance runs. The test marks app init as done and makes the service unbindable.
 * It then builds the service directly and gives the lifecycle manager's guidance manager a
 * calculated route. Next it feeds the service's phone state listener an off-hook then idle pair
 * twice. With guiding off, no activity may start. With guiding on, a launcher intent in a new task
 * must start. tearDown destroys the lifecycle manager and clears the init manager singleton, so
 * the next test does not see this test's guidance manager or init state.
 */
package com.here.guidance.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.routing.RouteResult;
import com.here.components.core.AppInitManager;
import com.here.components.routing.MpaRoute;
import com.here.components.routing.TestRoutes;
import com.here.guidance.managers.GuidanceLifecycleManager;
import com.here.guidance.managers.GuidanceManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.EnumSet;
import java.util.HashMap;

/** Background guidance: when a call ends during guidance, the guidance screen comes back. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundGuidanceServiceTest {
    @After
    public void tearDown() {
        GuidanceLifecycleManager.INSTANCE.destroy();
        AppInitManager.setInstance(null);
    }

    @Test
    public void guidanceScreenReturnsAfterACallOnlyWhileGuiding() {
        // A fresh AppInitManager is forced to INITIALIZED and installed, so code that waits for
        // app init runs without performing the real init.
        AppInitManager initialized = new AppInitManager();
        initialized.m_initState = AppInitManager.InitState.INITIALIZED;
        AppInitManager.setInstance(initialized);
        // The guidance managers bind this service too; here the test holds it directly.
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(new ComponentName(
                RuntimeEnvironment.getApplication(), BackgroundGuidanceService.class));
        BackgroundGuidanceService service =
                Robolectric.buildService(BackgroundGuidanceService.class).create().get();
        GuidanceManager manager = GuidanceLifecycleManager.INSTANCE.getGuidanceManager();
        // The route is put straight into the field, so the manager holds a route without guidance
        // having been started through it.
        manager.m_route = new MpaRoute(TestRoutes.calculate(new GeoCoordinate(52.52, 13.40),
                new GeoCoordinate(52.53, 13.41)), "", new HashMap<>(), null,
                EnumSet.noneOf(RouteResult.ViolatedOption.class));

        // Off-hook followed by idle is a call starting and then ending. With m_isGuiding still
        // false, the assertion below requires that nothing was started.
        service.phoneStateListener.onCallStateChanged(TelephonyManager.CALL_STATE_OFFHOOK, "");
        service.phoneStateListener.onCallStateChanged(TelephonyManager.CALL_STATE_IDLE, "");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The guiding flag is set directly, and it is the only thing that differs between the two
        // call sequences.
        manager.m_isGuiding = true;
        service.phoneStateListener.onCallStateChanged(TelephonyManager.CALL_STATE_OFFHOOK, "");
        service.phoneStateListener.onCallStateChanged(TelephonyManager.CALL_STATE_IDLE, "");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A service context can only start an activity with FLAG_ACTIVITY_NEW_TASK. The launcher
        // category shows that the app's launch entry is the activity being reopened.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(true, started.hasCategory(Intent.CATEGORY_LAUNCHER));
        // Guidance was not started through the manager, so there is no session for it to stop.
        manager.m_isGuiding = false;
    }
}
