/*
 * Checks that the traffic drawer button toggles the ShowTraffic preference once everything it
 * checks allows traffic. Background work runs inline on the test thread, and the general
 * preferences are reset. Online use, traffic and the traffic warning flag are then set, and the
 * clock is moved past the network manager's start-up delay. The first click turns ShowTraffic on
 * and the second turns it off, while TrafficEnabled stays true. tearDown restores the executor and
 * resets the preference and init singletons.
 */
package com.here.guidance.drive.dashboard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.here.components.concurrent.BackgroundRunnableExecutor;
import com.here.components.core.AppInitManager;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.network.NetworkManager;
import com.here.components.states.StatefulActivity;
import com.here.components.states.StatefulActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** The dashboard's traffic button: traffic shows when online use, network and traffic allow it. */
@RunWith(RobolectricTestRunner.class)
public class TrafficDriveDrawerButtonHandlerTest {
    @After
    public void tearDown() {
        // Undoes the inline executor set by the test so that other tests get normal background
        // execution.
        BackgroundRunnableExecutor.reset();
        GeneralPersistentValueGroup.resetInstance();
        AppInitManager.setInstance(null);
    }

    @Test
    public void trafficIsShownWhenAllowedAndHiddenOnTheNextClick() {
        // Runnable::run executes each posted task on the calling thread, so the handler's
        // background checks finish before onClick returns and the assertions see their result.
        BackgroundRunnableExecutor.setExecutor(Runnable::run);
        // Resetting before use means values left by other tests cannot change which checks pass.
        GeneralPersistentValueGroup.resetInstance();
        AppInitManager initialized = new AppInitManager();
        initialized.m_initState = AppInitManager.InitState.INITIALIZED;
        AppInitManager.setInstance(initialized);
        // No state is shown: with every check passing the handler needs none.
        StatefulActivity activity =
                Robolectric.buildActivity(StatefulActivityTest.TestActivity.class).get();
        GeneralPersistentValueGroup preferences = GeneralPersistentValueGroup.getInstance();
        preferences.AllowOnlineConnection.set(true);
        preferences.TrafficEnabled.set(true);
        preferences.TrafficWarningShown.set(true);
        preferences.ShowTraffic.set(false);
        // The network manager reads the connection only once the device is up for 5 s.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        TrafficDriveDrawerButtonHandler handler = new TrafficDriveDrawerButtonHandler(activity,
                preferences, NetworkManager.getInstance());

        handler.onClick(null);
        assertTrue(preferences.ShowTraffic.get());

        handler.onClick(null);
        assertFalse(preferences.ShowTraffic.get());
        // Hiding traffic again only clears ShowTraffic; TrafficEnabled is left as it was.
        assertTrue(preferences.TrafficEnabled.get());
    }
}
