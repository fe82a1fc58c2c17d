/*
 * Checks the two receivers for outside broadcasts: cancelling ends a running guidance, and the
 * exit task starts an activity carrying the exit command extra. setUp marks init as done and
 * creates guidance so a guidance manager exists. tearDown destroys guidance, stops navigation and
 * clears the init manager.
 */
package com.here.app.extintent;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.here.android.mpa.guidance.NavigationManager;
import com.here.components.analytics.AnalyticsSessionHandler;
import com.here.components.core.AppInitManager;
import com.here.guidance.managers.GuidanceLifecycleManager;
import com.here.guidance.managers.GuidanceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Broadcasts from outside the app end a running guidance, or the app itself. */
@RunWith(RobolectricTestRunner.class)
public class ExternalReceiversTest {
    private Application m_app;

    @Before
    public void setUp() {
        AppInitManager initialized = new AppInitManager();
        initialized.m_initState = AppInitManager.InitState.INITIALIZED;
        AppInitManager.setInstance(initialized);
        m_app = RuntimeEnvironment.getApplication();
        GuidanceLifecycleManager.INSTANCE.create(m_app);
    }

    @After
    public void tearDown() {
        GuidanceLifecycleManager.INSTANCE.destroy();
        NavigationManager.getInstance().stop();
        AppInitManager.setInstance(null);
    }

    @Test
    public void cancelStopsRunningGuidance() {
        // The listeners are cleared before the cancel broadcast, so the stop reaches none of them.
        GuidanceManager manager = GuidanceLifecycleManager.INSTANCE.getGuidanceManager();
        manager.m_listeners.clear();
        // what startGuidance leaves behind
        manager.m_isGuiding = true;
        // Together with m_isGuiding, raising the keep-alive count recreates a started guidance
        // without calling startGuidance.
        AnalyticsSessionHandler.getInstance().incrementSessionKeepAliveCount();

        // The receiver gets an empty intent, so the cancel needs no action or extra.
        new CancelNavigationIntentReceiver().onReceive(m_app, new Intent());
        assertFalse(manager.isGuiding());
    }

    @Test
    public void exitStartsTheInitScreenWithTheExitCommand() {
        // executeInBackground is called directly on the test thread, so the activity start is
        // recorded before the next line reads it.
        new ExitAppIntentReceiver.ExitAppTask(m_app).executeInBackground();
        Intent started = shadowOf(m_app).getNextStartedActivity();
        // The extra key is written out as a string. The default of false makes a missing extra
        // fail the test.
        assertTrue(started.getBooleanExtra("com.here.intent.extra.EXTRA_INIT_EXIT_COMMAND", false));
    }
}
