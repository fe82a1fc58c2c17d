/*
 * Builds the Android status-bar notifications shown while map packages download, install, wait for
 * a connection, cancel, finish or fail. Each per-entry method starts from
 * createNotificationBuilder, which puts the entry's title, its size in megabytes and a tap action
 * that opens the map loader screen on a builder for the "MapLoader" channel. Each method then adds
 * state-specific text or progress. applyFlag ORs a flag into the built Notification: FLAG_NO_CLEAR
 * for ongoing states and FLAG_AUTO_CANCEL for finished ones. The createSimpleNotification
 * overloads resolve a string resource and all funnel into the String version.
 */
package com.here.components.packageloader;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.VisibleForTesting;
import androidx.core.app.NotificationCompat;

import com.here.android.mpa.odml.MapLoader;
import com.here.components.core.HereIntent;
import com.here.components.utils.NotificationUtils;
import com.here.maps.components.R;
import com.here.utils.Preconditions;

public class MapLoaderNotificationCreator {

    /**
     * Channel ID passed to NotificationUtils for every builder made here.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "MapLoader";
    @NonNull
    public final Context m_context;

    public MapLoaderNotificationCreator(@NonNull final Context context) {
        m_context = context;
    }

    @NonNull
    @VisibleForTesting
    public NotificationCompat.Builder createBuilder() {
        return NotificationUtils.creteNotificationBuilder(m_context, NOTIFICATION_CHANNEL_ID);
    }

    /**
     * Creates a simple notification with the given text.
     *
     * @param textContent string resource of the message
     * @return notification to show
     */
    public Notification createSimpleNotification(@StringRes int textContent) {
        // A call with a single resource ID binds here rather than to the varargs overload, and the
        // text is resolved without format arguments.
        return createSimpleNotification(getString(textContent));
    }

    private String getString(@StringRes int resourceId, Object... formatArgs) {
        return m_context.getString(resourceId, formatArgs);
    }

    /**
     * Creates a simple notification with the given formatted text.
     *
     * @param formatString Format string of the text content.
     * @param formatArgs   Args to use in the format string.
     * @return notification to show
     */
    public Notification createSimpleNotification(@StringRes int formatString, Object... formatArgs) {
        return createSimpleNotification(getString(formatString, formatArgs));
    }

    /**
     * Creates a simple notification with the given text.
     *
     * @param contentString any message (can not be NULL)
     * @return notification to show
     */
    @NonNull
    public Notification createSimpleNotification(@NonNull final String contentString) {
        // Tapping the notification relaunches this app's launcher activity. A getActivity call
        // with request code 0 and no flags is used for it.
        Intent intent = m_context.getPackageManager()
                .getLaunchIntentForPackage(m_context.getPackageName());

        PendingIntent pending = PendingIntent.getActivity(m_context, 0, intent, 0);
        final String ticker = m_context.getString(R.string.comp_ml_downloading_notification);

        // FLAG_NO_CLEAR keeps the notification from being removed by the user's "clear all". This
        // variant builds from the application context instead of going through createBuilder.
        return applyFlag(Notification.FLAG_NO_CLEAR,
                NotificationUtils.creteNotificationBuilder(
                        m_context.getApplicationContext(),
                        NOTIFICATION_CHANNEL_ID)
                //small icon visible in status bar
                    .setSmallIcon(android.R.drawable.stat_sys_download)
                    .setTicker(ticker)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(ticker)            //one line info
                    .setContentText(contentString)
                    .setContentIntent(pending)
                    .build());
    }

    /**
     * Notification to show while a map is downloading or installing
     *
     * @param  entry that create notification
     * @return notification to show
     */
    public Notification createMapDownloadProgress(@NonNull CatalogEntry entry) {

        // Negative progress values are clamped to 0, so the bar and the text never go below zero;
        // for example, -1 becomes 0%. Values above 100 pass through unchanged.
        final int percent = Math.max(0, entry.getProgress());
        NotificationCompat.Builder builder = createNotificationBuilder(entry);

        String content;
        // Installing has no measurable progress, so the bar is indeterminate and the percentage is
        // ignored. This branch returns early, making the final return reachable only for the
        // downloading case.
        if (entry.getState() == CatalogEntry.State.INSTALLING) {
            builder.setProgress(100, 100, true);
            content = m_context.getString(R.string.comp_ml_downloading_notification_installing);
            builder.setContentText(content);
            return applyFlag(Notification.FLAG_NO_CLEAR, builder.build());
        } else {
            // Determinate bar out of 100. For progress 42, the bar is at 42/100 and the text is
            // the progress string formatted with 42.
            builder.setProgress(100, percent, false);
            content = m_context.getString(R.string.comp_ml_downloading_notification_progress_percentage, percent);
            builder.setContentText(content);
        }

        return applyFlag(Notification.FLAG_NO_CLEAR, builder.build());
    }

    /**
     * Same title, size and tap action as the other entry notifications. No progress bar is set,
     * and the notification stays non-clearable while it waits.
     */
    public Notification createMapWaitingForConnection(@NonNull CatalogEntry entry) {
        NotificationCompat.Builder builder = createNotificationBuilder(entry);
        String content = m_context.getString(R.string.comp_ml_waiting_for_connection);
        builder.setContentText(content);
        return applyFlag(Notification.FLAG_NO_CLEAR, builder.build());
    }

    /**
     * Notification to show when maps download is finished
     *
     * @param entry that create notification
     * @return notification to show
     */
    public Notification createMapDownloadCompletion(@NonNull CatalogEntry entry) {

        NotificationCompat.Builder builder = createNotificationBuilder(entry);
        Drawable myDrawable = m_context.getDrawable(R.drawable.notification_download);
        // The cast requires the notification_download drawable to be a BitmapDrawable; any other
        // drawable type would throw ClassCastException.
        final Bitmap bitmap = ((BitmapDrawable) myDrawable).getBitmap();
        String content = m_context.getString(R.string.comp_ml_downloading_notification_installed);
        builder.setLargeIcon(bitmap)
                .setSmallIcon(R.drawable.update_notification_status_bar)
                .setContentText(content);

        // FLAG_AUTO_CANCEL removes the notification when the user taps it, unlike the
        // non-clearable in-progress states.
        return applyFlag(Notification.FLAG_AUTO_CANCEL, builder.build());
    }

    public Notification createMapDownloadFailure(@NonNull final MapCatalogEntry entry) {

        final NotificationCompat.Builder builder = createNotificationBuilder(entry);

        Drawable myDrawable = m_context.getDrawable(R.drawable.notification_download);
        final Bitmap bitmap = ((BitmapDrawable) myDrawable).getBitmap();

        final String title = m_context.getString(R.string.comp_ml_map_download_failed);
        // A failure notification requires the entry to carry a MapLoader result code, and that
        // code selects the message text.
        final MapLoader.ResultCode resultCode = Preconditions.checkNotNull(entry.getMapLoaderResultCode());
        final String content = createErrorMessage(resultCode);

        builder.setLargeIcon(bitmap)
                .setSmallIcon(R.drawable.update_notification_status_bar)
                .setContentTitle(title)
                .setContentText(content);

        return applyFlag(Notification.FLAG_AUTO_CANCEL, builder.build());
    }

    public Notification createCancellingMap(@NonNull CatalogEntry entry) {
        NotificationCompat.Builder builder = createNotificationBuilder(entry);
        // Cancelling has no measurable progress, so the bar is shown full and indeterminate.
        builder.setProgress(100, 100, true);
        String content = m_context
                .getString(R.string.comp_ml_downloading_notification_cancelling);
        builder.setContentText(content);

        return applyFlag(Notification.FLAG_NO_CLEAR, builder.build());
    }

    @NonNull
    private String createErrorMessage(@NonNull MapLoader.ResultCode resultCode) {

        final String content;

        // Cases are ordinals of MapLoader.ResultCode
        switch (resultCode.ordinal()) {
            // Dispatches on the enum's position, so reordering MapLoader.ResultCode would change
            // the message chosen. Ordinals 2, 6 and 7 share the server message and 4 gives the
            // memory message. Ordinals 1, 8 and any other value give an empty string, leaving only
            // the title visible.
            case 2:
            case 6:
            case 7:
                content = getString(R.string.comp_ml_map_download_failed_server);
                break;

            case 4:
                content = getString(R.string.comp_ml_map_download_failed_memory);
                break;
            case 1:
            case 8:
            default:
                content = "";
                break;
        }

        return content;
    }

    private Notification applyFlag(int flag, @NonNull Notification notification) {
        // ORs the flag in, so flags already set by the builder are kept.
        notification.flags |= flag;
        return notification;
    }

    private NotificationCompat.Builder createNotificationBuilder(CatalogEntry entry) {

        String title = entry.getTitle();
        // Converts bytes to megabytes with floating-point division before formatting; for example,
        // 52428800 bytes gives 50.0.
        String size = m_context.getString(R.string.comp_ev_megabyte_details,
                entry.getDiscSizeBytes() * 1.0 / (1024 * 1024));

        Intent notificationIntent =
                HereIntent.createExplicitIntent(m_context, "com.here.intent.action.MAP_LOADER");
        // CLEAR_TOP with SINGLE_TOP brings an existing map loader activity to the front instead of
        // stacking a new one on top of it.
        notificationIntent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP | (Intent.FLAG_ACTIVITY_SINGLE_TOP));

        PendingIntent contentIntent =
                PendingIntent.getActivity(m_context, 0, notificationIntent, 0);

        // Every per-entry notification starts with the download icon. The completion and failure
        // paths override the small icon afterwards.
        return createBuilder().setContentTitle(title)
                              .setTicker(title)
                              .setSmallIcon(android.R.drawable.stat_sys_download)
                              .setContentIntent(contentIntent)
                              .setWhen(System.currentTimeMillis())
                              .setContentInfo(size);
    }

    private String getString(@StringRes int resourceId) {
        return m_context.getString(resourceId);
    }
}
