package com.here.app;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.here.android.mpa.internal.Extras;

/**
 * An empty service used as an entry point to close the app when the user removes it
 * from the task stack manually (like by swiping the task out of the stack).
 *
 * Starting this service with <code>start</code> from one of the activities is enough to
 * receive the <code>onTaskRemoved</code> callback, even if nothing further is done with it.
 *
 * NOTE: We can't use <code>IntentService</code> because then <code>onTaskRemoved</code> is not
 * called at all.
 */
public class OnTaskRemovedHandlerService extends Service {

    /**
     * Cancels every notification this app has posted, not only ones this class created.
     */
    public static void removeNotifications(Context context) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    public static void start(Context context) {
        Intent startService = new Intent(context, OnTaskRemovedHandlerService.class);
        context.startService(startService);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Not sticky because the service only exists to get onTaskRemoved, so the system has no
        // reason to recreate it after the process is killed.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; starting the service is enough.
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        stopSelf();

        // Notifications are cleared before the process is killed so none stay visible for an app
        // that is no longer running.
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();

        // Shut down the map engine service, then kill the process.
        Extras.MapEngine.shutdownService();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
