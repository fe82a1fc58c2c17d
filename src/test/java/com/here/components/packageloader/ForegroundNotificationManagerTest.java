/*
 * Checks that ForegroundNotificationManager starts ForegroundService. Once the captured intent is
 * delivered through a start command, the service is in the foreground with id 7 and the very
 * notification instance it was handed.
 */
package com.here.components.packageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** While packages download, the foreground service shows the notification it was handed. */
@RunWith(RobolectricTestRunner.class)
public class ForegroundNotificationManagerTest {

    @Test
    public void startedServiceShowsTheNotificationInTheForeground() {
        Application app = RuntimeEnvironment.getApplication();
        Notification notification = new Notification.Builder(app, "downloads").build();
        new ForegroundNotificationManager(app).startForegroundService(7, notification);

        // Robolectric records the started service's intent without running it; the test replays
        // that intent itself.
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(ForegroundService.class.getName(), started.getComponent().getClassName());
        // The service is built with the captured intent, so its start command sees exactly what
        // the manager put into it.
        ForegroundService service =
                Robolectric.buildService(ForegroundService.class, started).create().startCommand(0, 1).get();

        assertEquals(7, Shadows.shadowOf(service).getLastForegroundNotificationId());
        assertSame(notification, Shadows.shadowOf(service).getLastForegroundNotification());
    }
}
