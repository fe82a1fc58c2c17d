/*
 * Shows one status-bar notification per map package, keyed by the package id parsed as an int, and
 * moves it through the stages of a download: started, progress or installing, cancelling, waiting,
 * then completed, failed or cancelled. Every stage edits one shared NotificationCompat.Builder.
 * Values set in one call, such as the title, icons or content intent, therefore stay in place for
 * later calls unless overwritten. A completed notification is removed after twelve hours by a
 * delayed task on a Handler.
 */
package com.here.components.packageloader;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import androidx.core.app.NotificationCompat;

import com.here.components.core.HereIntent;
import com.here.utils.Preconditions;
import com.here.maps.components.R;

/**
 * Controls all notifications related to downloads of map packages.
 */
class MapLoaderDownloadNotificationManager {

    /**
     * 1000 * 60 * 60 = 3,600,000, computed in int and then widened to long.
     */
    private static final long HOURS_TO_MILLISECONDS = 1000 * 60 * 60;
    private static final long INSTALLED_PACKAGE_NOTIFICATION_DURATION_HOURS = 12;

    private final Context m_context;
    private final NotificationCompat.Builder m_notificationBuilder;
    private final NotificationManager m_notificationManager;
    private final Handler m_autoCancelNotificationHandler;

    MapLoaderDownloadNotificationManager(Context context,
                                         NotificationCompat.Builder builder,
                                         NotificationManager notify) {
        // Keeps the application context, which the pending intent, string and drawable lookups
        // use.
        m_context = Preconditions.checkNotNull(context.getApplicationContext());
        m_notificationBuilder = builder;
        m_notificationManager = notify;
        // Created without a Looper argument, so it posts to the Looper of the constructing thread;
        // construction must happen on a thread that has one, such as the main thread.
        m_autoCancelNotificationHandler = new Handler();
    }

    /**
     * Builds a fresh Notification from the builder's current state and adds the given flag before
     * posting; posting under the same id replaces the earlier notification. An id that does not
     * parse as an int throws NumberFormatException.
     */
    private void showOrUpdate(CatalogEntry entry, int flag) {
        int catalogId = Integer.parseInt(entry.getId());
        Notification notification = m_notificationBuilder.build();
        notification.flags |= flag;
        m_notificationManager.notify(catalogId, notification);
    }

    public void startNotification(CatalogEntry entry) {
        // Converts bytes to megabytes for the size label; for example, 52,428,800 bytes gives
        // 50.0.
        String size = m_context.getString(R.string.comp_ev_megabyte_details,
                entry.getDiscSizeBytes() / (1024.0 * 1024.0));

        HereIntent intent = HereIntent.createExplicitIntent(m_context,
                "com.here.intent.action.MAP_LOADER");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Tapping opens the map loader screen, reusing the existing one and clearing activities
        // above it when it is already running.
        PendingIntent pendingIntent = PendingIntent.getActivity(m_context, 0, intent, 0);

        // A negative progress value such as -1 is shown as 0 percent.
        int progress = Math.max(0, entry.getProgress());
        String progressText =
                m_context.getString(R.string.comp_ml_downloading_notification_progress_percentage,
                        progress);

        m_notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_download)
                .setTicker(entry.getTitle())
                .setWhen(System.currentTimeMillis())
                .setContentTitle(entry.getTitle())
                .setContentInfo(size)
                .setContentIntent(pendingIntent)
                .setProgress(100, progress, false);
        m_notificationBuilder.setContentText(progressText);
        // FLAG_NO_CLEAR keeps the download notification from being removed by a clear-all action
        // while it runs.
        showOrUpdate(entry, Notification.FLAG_NO_CLEAR);
    }

    public void updateProgress(CatalogEntry entry) {

        // While installing, the bar becomes indeterminate because a percentage no longer applies.
        if (entry.getState() == CatalogEntry.State.INSTALLING) {
            m_notificationBuilder.setProgress(100, 100, true)
                    .setContentText(
                            m_context.getString(R.string.comp_ml_downloading_notification_installing));
            showOrUpdate(entry, Notification.FLAG_NO_CLEAR);
        } else {
            int progress = Math.max(entry.getProgress(), 0);

            m_notificationBuilder.setProgress(100, progress, false);
            m_notificationBuilder.setContentText(
                    m_context.getString(R.string.comp_ml_downloading_notification_progress_percentage,
                            progress));
            showOrUpdate(entry, Notification.FLAG_NO_CLEAR);
        }
    }

    public void showCancellingMap(CatalogEntry entry) {
        // Shows an indeterminate bar while the download is being cancelled.
        m_notificationBuilder.setProgress(100, 100, true)
                .setContentText(m_context.getString(R.string.comp_ml_downloading_notification_cancelling));
        showOrUpdate(entry, Notification.FLAG_NO_CLEAR);
    }

    public void showWaitingForConnection(CatalogEntry entry) {
        // Only the text changes; the progress bar keeps whatever the previous call set.
        m_notificationBuilder.setContentText(
                m_context.getString(R.string.comp_ml_waiting_for_connection));
        showOrUpdate(entry, Notification.FLAG_NO_CLEAR);
    }

    /**
     * Hides the progress bar with setProgress(0, 0, false) and posts with FLAG_AUTO_CANCEL, so a
     * tap dismisses the notification.
     */
    public void showCompletion(CatalogEntry entry) {
        Bitmap largeIcon = ((BitmapDrawable)m_context.getResources().getDrawable(
                R.drawable.notification_download)).getBitmap();
        m_notificationBuilder.setLargeIcon(largeIcon)
                .setSmallIcon(R.drawable.update_notification_status_bar)
                .setContentText(m_context.getString(R.string.comp_ml_downloading_notification_installed))
                .setProgress(0, 0, false);

        final int notificationID = Integer.parseInt(entry.getId());
        showOrUpdate(entry, Notification.FLAG_AUTO_CANCEL);
        // After 12 * 3,600,000 = 43,200,000 ms the notification with this id is cancelled; the
        // task stays queued even if the notification goes away earlier.
        m_autoCancelNotificationHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                m_notificationManager.cancel(notificationID);
            }
        }, INSTALLED_PACKAGE_NOTIFICATION_DURATION_HOURS * HOURS_TO_MILLISECONDS);
    }

    public void showFailure(CatalogEntry entry, String error) {
        Bitmap largeIcon = ((BitmapDrawable)m_context.getResources().getDrawable(
                R.drawable.notification_download)).getBitmap();
        // Replaces the title with the failure text; because the builder is shared, a later
        // startNotification sets the title back but keeps this large icon.
        m_notificationBuilder.setLargeIcon(largeIcon)
                .setSmallIcon(R.drawable.update_notification_status_bar)
                .setContentTitle(m_context.getString(R.string.comp_ml_map_download_failed))
                .setContentText(error)
                .setProgress(0, 0, false);

        showOrUpdate(entry, Notification.FLAG_AUTO_CANCEL);
    }

    /**
     * Parses the id the same way as showOrUpdate, so it removes exactly the notification posted
     * for this package.
     */
    public void cancelNotification(CatalogEntry entry) {
        int catalogId = Integer.parseInt(entry.getId());
        m_notificationManager.cancel(catalogId);
    }

}
