/*
 * Drives the places icon update through notifications and broadcasts sent back to this receiver.
 * onReceive maps the StartIconUpdate and CancelIconUpdate actions to tasks and hands them to
 * runWhenReady. That method runs a task at once if the engine is initialized, and otherwise queues
 * it and starts initialization. The static helpers post or cancel notifications under fixed ids:
 * update available and download error both offer a StartIconUpdate broadcast, and download
 * progress offers CancelIconUpdate. The success notification sends a broadcast with no action,
 * which onReceive ignores.
 */
package com.here.app.updater;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import androidx.core.app.NotificationCompat;
import android.widget.Toast;

import com.here.app.AppPersistentValueGroup;
import com.here.app.maps.R;
import com.here.components.concurrent.BackgroundRunnableExecutor;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.network.NetworkManager;

import core.lib.components.platform.EngineInitializer;

import java.util.LinkedList;

public class PlacesIconUpdateReceiver extends BroadcastReceiver {

    static final String TAG = PlacesIconUpdateReceiver.class.getSimpleName();

    /**
     * Runnables waiting for engine initialization. runWhenReady fills this list, and it is shared
     * with engineListener, which is given this receiver.
     */
    final LinkedList<Runnable> pendingTasks = new LinkedList<Runnable>();
    final EngineInitializer engine = EngineInitializer.getInstance();
    final EngineInitializer.Listener engineListener = new EngineReadyListener(this);

    /**
     * Static, so it can be called without a receiver instance. The builder is given the
     * application context.
     */
    public static void showUpdateAvailableNotification(Context context) {
        String tag = TAG;
        Intent cancel = new Intent(context, PlacesIconUpdateReceiver.class);
        cancel.setAction("com.here.app.StartIconUpdate");
        // Tapping the notification broadcasts StartIconUpdate back to this receiver.
        PendingIntent cancelIntent = PendingIntent.getBroadcast(context, 0, cancel, 0);
        final NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context.getApplicationContext())
                        .setSmallIcon(R.drawable.update_notification_status_bar)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.update_notification_drawer))
                        .setContentTitle(context.getString(R.string.app_pi_notification_icon_update_available_title))
                        .setContentText(context.getString(R.string.app_pi_notification_icon_update_available_context_text))
                        .setAutoCancel(true).setContentIntent(cancelIntent);
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The same id is cancelled in cancelNotifications.
        notificationManager.notify(268435472, builder.build());
    }

    /**
     * Synchronized so that checks and queueing on pendingTasks do not interleave for calls on the
     * same receiver. When the engine is ready, the task runs at once on the calling thread.
     * Otherwise it is queued, the listener is registered and initialization is requested, and the
     * task is not run here.
     */
    private synchronized void runWhenReady(Context context, Runnable runnable) {
        if (engine.isInitialized()) {
            runnable.run();
        } else {
            pendingTasks.add(runnable);
            engine.addListener(engineListener);
            engine.initialize(context);
        }
    }

    /**
     * Cancels the update-available, download-error and download-success notifications. The
     * progress notification id 268435473 is left to cancelDownloadProgressNotification.
     */
    public static void cancelNotifications(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(268435472);
        nm.cancel(268435475);
        nm.cancel(268435474);
    }

    static void startIconDownload(Context context) {
        NetworkManager networkMonitor = NetworkManager.getInstance();
        // A download needs a connection, no roaming and the AllowOnlineConnection setting.
        // Together with IconUpdateEnabled, all four must hold, or nothing is started or shown.
        boolean canDownload = networkMonitor.isConnected() && !networkMonitor.isRoaming()
                && GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get();
        if (AppPersistentValueGroup.getInstance().IconUpdateEnabled.get() && canDownload) {
            String tag = TAG;
            // The download is handed to the background executor. The notification and toast below are shown
            // right after that.
            BackgroundRunnableExecutor.executeInBackground(new IconDownloadTask(context));
            Intent cancel = new Intent(context, PlacesIconUpdateReceiver.class);
            cancel.setAction("com.here.app.CancelIconUpdate");
            PendingIntent cancelIntent = PendingIntent.getBroadcast(context, 0, cancel, 0);
            // The progress bar is indeterminate and the notification is ongoing. Tapping it
            // broadcasts CancelIconUpdate to this receiver.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setSmallIcon(android.R.drawable.stat_sys_download)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.update_notification_drawer))
                    .setContentTitle(context.getString(R.string.app_pi_notification_downloading_title))
                    .setContentText(context.getString(R.string.app_pi_notification_cancel_content_text))
                    .setAutoCancel(true).setOngoing(true).setProgress(0, 0, true).setContentIntent(cancelIntent);
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Posted under the id that cancelDownloadProgressNotification removes.
            notificationManager.notify(268435473, builder.build());
            Toast.makeText(context, context.getString(R.string.app_pi_toast_downloading), Toast.LENGTH_LONG).show();
        }
    }

    static void postMainThreadTask(Context context) {
        String tag = TAG;
        Looper mainLooper = context.getMainLooper();
        // MainThreadTask runs later on the main thread, not during this call.
        new Handler(mainLooper).post(new MainThreadTask());
    }

    static void showDownloadErrorNotification(Context context) {
        Intent retry = new Intent(context, PlacesIconUpdateReceiver.class);
        retry.setAction("com.here.app.StartIconUpdate");
        // The retry action is StartIconUpdate, so tapping restarts the update through onReceive.
        PendingIntent retryIntent = PendingIntent.getBroadcast(context, 0, retry, 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.update_notification_status_bar)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.update_notification_drawer))
                .setContentTitle(context.getString(R.string.app_pi_notification_download_error_title))
                .setContentText(context.getString(R.string.app_pi_notification_download_error_try_again_text))
                .setAutoCancel(true).setOngoing(false).setContentIntent(retryIntent);
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(268435475, builder.build());
    }

    static void showDownloadSuccessNotification(Context context) {
        // The intent has no action, so a tap reaches onReceive but matches neither branch.
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, 0,
                new Intent(context, PlacesIconUpdateReceiver.class), 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.update_notification_status_bar)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.update_notification_drawer))
                .setContentTitle(context.getString(R.string.app_pi_notification_download_success_title))
                .setAutoCancel(true).setOngoing(false).setContentIntent(contentIntent);
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(268435474, builder.build());
    }

    /**
     * Removes only the progress notification posted by startIconDownload.
     */
    static void cancelDownloadProgressNotification(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(268435473);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String tag = TAG;
        String message = "onReceive " + intent.getAction();
        // Any other action, including null, is ignored. equals is called on the constants, so a
        // null action does not throw.
        if ("com.here.app.StartIconUpdate".equals(intent.getAction())) {
            runWhenReady(context, new StartIconUpdateTask(context));
        } else if ("com.here.app.CancelIconUpdate".equals(intent.getAction())) {
            runWhenReady(context, new CancelIconUpdateTask(context));
        }
    }
}
