/*
 * Checks that the icon update broadcast queues no download while app init is still INITIALIZING,
 * that a progress notification appears once init turns INITIALIZED, and that a download finding no
 * icons replaces it with an error notification whose content intent sends the same action again.
 * The download is captured rather than run, by an executor that stores the task in a one-element
 * array, so notifications can be checked before and after it runs. tearDown clears the
 * AppInitManager instance and resets the executor so later tests get fresh static state.
 */
package com.here.app.updater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.here.android.mpa.common.OnEngineInitListener;
import com.here.components.concurrent.BackgroundRunnableExecutor;
import com.here.components.core.AppInitManager;
import com.here.components.core.GeneralPersistentValueGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PlacesIconUpdateReceiverTest {
    /**
     * Notification ids the receiver is expected to post under; the test looks both up by id.
     */
    private static final int PROGRESS = 268435473;
    private static final int ERROR = 268435475;

    @After
    public void tearDown() {
        AppInitManager.setInstance(null);
        BackgroundRunnableExecutor.reset();
    }

    @Test
    public void startWaitsForTheEngineThenDownloadsAndOffersARetryWhenIconsAreMissing() {
        Application app = RuntimeEnvironment.getApplication();
        GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.set(true);
        AppInitManager starting = new AppInitManager();
        // Assigned directly so the manager starts in INITIALIZING; the later setInitState call to
        // INITIALIZED is what lets the waiting download go ahead.
        starting.m_initState = AppInitManager.InitState.INITIALIZING;
        AppInitManager.setInstance(starting);
        Runnable[] download = new Runnable[1];
        // Stores the task instead of running it, so the test decides when the download runs and
        // can check the notifications in between.
        BackgroundRunnableExecutor.setExecutor(task -> download[0] = task);
        // The network manager reads the connection once the device has been up for 5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));

        new PlacesIconUpdateReceiver().onReceive(app, new Intent("com.here.app.StartIconUpdate"));
        // Still null here because nothing may be queued while init is pending.
        assertNull(download[0]);

        starting.setInitState(AppInitManager.InitState.INITIALIZED, OnEngineInitListener.Error.NONE);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(notifications.getNotification(PROGRESS));

        // The stand-in's icon store has no icons.
        download[0].run();
        assertNull(notifications.getNotification(PROGRESS));
        Notification error = notifications.getNotification(ERROR);
        // The error's content intent carries the start action again, so tapping the notification
        // retries the update.
        assertEquals("com.here.app.StartIconUpdate",
                shadowOf(error.contentIntent).getSavedIntent().getAction());
    }
}
