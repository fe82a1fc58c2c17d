package com.here.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.here.components.core.AppInitManager;
import com.nokia.maps.ShadowGrantedFeatureCheck;

import core.lib.components.platform.EngineInitializer;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Behind the licence check, the main screen starts the task-removed service; when the user
 * removes the app's task, the service clears the notifications that the app has posted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGrantedFeatureCheck.class)
public class OnTaskRemovedHandlerServiceTest {

    @After
    public void tearDown() {
        AppInitManager.reset();
    }

    @Test
    public void removingTheTaskClearsTheNotifications() throws Exception {
        // the app's init as InitActivity runs it, whose bound services hand their binders as in the start
        System.setProperty("robolectric.bindRealServices", "true");
        Context context = RuntimeEnvironment.getApplication();
        EngineInitializer.getInstance().initialize(context);
        for (int i = 0; i < 1000
                && EngineInitializer.getInstance().getStatus() != EngineInitializer.Status.INITIALIZED; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        System.clearProperty("robolectric.bindRealServices");
        Robolectric.buildActivity(MainActivity.class).create();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
                .filter(service -> service.getComponent().getClassName()
                        .equals(OnTaskRemovedHandlerService.class.getName()))
                .findFirst().get();

        NotificationManager notifications =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notifications.notify(7, new Notification.Builder(context, "guidance").setContentTitle("Guidance").build());
        Robolectric.buildService(OnTaskRemovedHandlerService.class, started).create().startCommand(0, 1)
                .get().onTaskRemoved(new Intent(context, LauncherActivity.class));

        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
