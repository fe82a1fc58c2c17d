/*
 * Shows and hides the system notifications that tell the user a map or voice update is available.
 * init builds the shared instance from a context, and getInstance returns null until init has run.
 * setUpdateActivity stores, per package type ordinal, the activity a tap on the notification
 * opens. Each setup call reads the matching update-available preference, then posts or cancels the
 * notification and writes the matching notification-shown preference, so the preference follows
 * the visible state.
 */
package com.here.components.packageloader;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.here.components.packageloader.CatalogEntry.PackageType;
import com.here.components.utils.NotificationUtils;
import com.here.maps.components.R;

public class PackageLoaderUpdateNotificationManager {

    public static final String NOTIFICATION_CHANNEL_ID = "PackageLoader";

    /**
     * Fixed, distinct ids let each update notification be replaced when shown again and cancelled
     * without affecting the other.
     */
    public static final int NOTIFICATION_ID_MAP_UPDATE_AVAILABLE = 0x10000001;
    public static final int NOTIFICATION_ID_VOICE_UPDATE_AVAILABLE = 0x10000002;
    /**
     * Set only by init and cleared by reset; it holds the application context taken in the
     * constructor.
     */
    @SuppressLint("StaticFieldLeak")
    public static PackageLoaderUpdateNotificationManager s_instance = null;
    @NonNull
    public final Context m_appContext;
    @NonNull
    public final SparseArray<Class<?>> m_updateClasses;

    public PackageLoaderUpdateNotificationManager(@NonNull Context appContext) {
        // One slot for each PackageType, keyed by the enum ordinal, for example
        // PackageType.MAP.ordinal().
        m_updateClasses = new SparseArray<>(PackageType.values().length);
        // Storing the application context keeps the singleton from holding on to an activity
        // context.
        m_appContext = appContext.getApplicationContext();

    }

    public static PackageLoaderUpdateNotificationManager getInstance() {
        return s_instance;
    }

    private void hideMapUpdateNotification() {
        hideNotification(NOTIFICATION_ID_MAP_UPDATE_AVAILABLE);
        // Clears the persisted shown flag to match the cancelled notification.
        PackageLoaderPersistentValueGroup.getInstance()
                .MapUpdateAvailableNotificationShown.setAsync(false);
    }

    private void hideNotification(int tag) {
        NotificationManager notificationManager =
                (NotificationManager) m_appContext.getSystemService(
                        Context.NOTIFICATION_SERVICE);
        // Cancelling an id that is not currently showing has no effect, so hiding can be repeated.
        notificationManager.cancel(tag);
    }

    private void hideVoiceUpdateNotification() {
        hideNotification(NOTIFICATION_ID_VOICE_UPDATE_AVAILABLE);
        PackageLoaderPersistentValueGroup.getInstance()
                .VoiceUpdateAvailableNotificationShown.setAsync(false);
    }

    /**
     * Initialize notification manager.
     *
     * @param appContext application's context
     */
    public static synchronized void init(@NonNull Context appContext) {
        s_instance = new PackageLoaderUpdateNotificationManager(appContext);
    }

    public static void reset() {
        s_instance = null;
    }

    private void showNotification(int notificationId, int smallIcon,
                                  int largeIcon, String title, String contentText,
                                  Class<?> className, Bundle bundle) {
        Intent resultIntent = new Intent(m_appContext.getApplicationContext(), className);
        // SINGLE_TOP makes a tap reuse the target activity when it is already on top of its task,
        // rather than stacking a new copy.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (bundle != null) {
            resultIntent.putExtras(bundle);
        }

        // The large icon resource must be a BitmapDrawable for this cast to succeed.
        Bitmap largeIconDescriptor = ((BitmapDrawable) m_appContext.getDrawable(largeIcon)).getBitmap();
        showNotification(notificationId, smallIcon, largeIconDescriptor, title, contentText, resultIntent);
    }

    public void hideUpdateNotifications() {
        hideVoiceUpdateNotification();
        hideMapUpdateNotification();
    }

    public void setUpdateActivity(PackageType packageType, Class<?> className) {
        // A later call for the same type replaces the class stored earlier.
        m_updateClasses.put(packageType.ordinal(), className);
    }

    public void setupMapUpdateAvailableNotification() {
        // When no map update is flagged, the notification is cancelled rather than left over from
        // an earlier check.
        if (!PackageLoaderPersistentValueGroup.getInstance().IsMapUpdateAvailable.get()) {
            hideMapUpdateNotification();
        } else {
            final Bundle bundle = new Bundle();
            // The extras tell the update screen which catalog to show (MAP's ordinal) and that it
            // was opened from the notification; the voice path passes no bundle.
            bundle.putInt(PackageUpdateActivity.EXTRA_PACKAGE_TYPE, PackageType.MAP.ordinal());
            bundle.putBoolean(PackageUpdateActivity.EXTRA_OPEN_FROM_NOTIFICATION, true);
            showNotification(NOTIFICATION_ID_MAP_UPDATE_AVAILABLE,
                    R.drawable.update_notification_status_bar,
                    R.drawable.notification_update,
                    m_appContext.getString(R.string.comp_ml_notification_map_update_available_title),
                    m_appContext.getString(R.string.comp_ml_notification_map_update_available_context_text),
                    m_updateClasses.get(PackageType.MAP.ordinal()), bundle);
            // The shown flag is written only after the notification is posted.
            PackageLoaderPersistentValueGroup.getInstance()
                    .MapUpdateAvailableNotificationShown.setAsync(true);
        }
    }

    /**
     * Any other PackageType is ignored.
     */
    public void setupUpdateAvailableNotification(PackageType packageType) {
        if (packageType == PackageType.MAP) {
            setupMapUpdateAvailableNotification();
        } else if (packageType == PackageType.VOICE) {
            setupVoiceUpdateAvailableNotification();
        }
    }

    public void setupVoiceUpdateAvailableNotification() {
        if (!PackageLoaderPersistentValueGroup.getInstance().IsVoiceUpdateAvailable.get()) {
            hideVoiceUpdateNotification();
        } else {
            showNotification(NOTIFICATION_ID_VOICE_UPDATE_AVAILABLE,
                    R.drawable.update_notification_status_bar,
                    R.drawable.notification_update,
                    m_appContext.getString(R.string.comp_ml_notification_voice_update_available_title),
                    m_appContext.getString(R.string.comp_ml_notification_voice_update_available_context_text),
                    m_updateClasses.get(PackageType.VOICE.ordinal()), null);
            PackageLoaderPersistentValueGroup.getInstance()
                    .VoiceUpdateAvailableNotificationShown.setAsync(true);
        }
    }

    @SuppressWarnings({"deprecation", "CheckResult"})
    private void showNotification(int notificationId, int smallIcon, Bitmap largeIcon,
                                  String title, String contentText, Intent resultIntent) {
        // Request code 0 with FLAG_UPDATE_CURRENT means an existing matching pending intent keeps
        // its identity but has its extras replaced by those of this intent.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(
                m_appContext.getApplicationContext(), 0,
                resultIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder mBuilder =
                NotificationUtils.creteNotificationBuilder(m_appContext.getApplicationContext(),
                        NOTIFICATION_CHANNEL_ID)
                        .setSmallIcon(smallIcon)
                        .setLargeIcon(largeIcon)
                        .setContentTitle(title)
                        .setContentText(contentText)
                        .setAutoCancel(false)
                        .setContentIntent(resultPendingIntent);

        NotificationManager notificationManager = (NotificationManager)
                m_appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = mBuilder.build();
        // The auto-cancel flag is set on the built notification after setAutoCancel(false), so the
        // posted notification is still dismissed when the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(notificationId, notification);
    }
}
