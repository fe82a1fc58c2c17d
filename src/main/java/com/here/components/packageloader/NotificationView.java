/*
 * Posts package-loader notifications and keeps a foreground service alive while any foreground
 * notification is shown. The first notifyForeground starts the service with its notification,
 * later ones are posted normally, and all are tracked in m_foregroundNotifications; cancel or a
 * plain notify for a tracked id removes it and either stops the service or restarts it on a
 * remaining notification. Timed notifications are cancelled later through a main-looper handler.
 */
package com.here.components.packageloader;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class NotificationView implements PackageLoaderNotificationContract.View {

    @NonNull
    public final NotificationManager m_notificationManager;
    @NonNull
    public final Handler m_autoCancelNotificationHandler;
    /**
     * Tracks foreground ids; the service is started when this goes from empty to one entry and
     * stopped when it becomes empty again.
     */
    @SuppressLint("UseSparseArrays")
    public Map<Integer, Notification> m_foregroundNotifications = new HashMap<>();
    @NonNull
    public final ForegroundNotificationManager m_foregroundNotificationManager;

    public NotificationView(
            @NonNull NotificationManager notificationManager,
            @NonNull ForegroundNotificationManager foregroundNotificationManager) {
        m_notificationManager = notificationManager;
        m_foregroundNotificationManager = foregroundNotificationManager;
        m_autoCancelNotificationHandler = new Handler(Looper.getMainLooper());
    }

    private void autoCancelNotificationWithDelay(final int notificationId, long durationMs) {
        m_autoCancelNotificationHandler.postDelayed(() -> cancel(notificationId), durationMs);
    }

    private void replaceForegroundService() {
        // Picks whichever entry the HashMap iterates first, so which remaining notification takes
        // over the service has no set order; the only caller reaches this with the map non-empty.
        Map.Entry<Integer, Notification> nextEntry =
                m_foregroundNotifications.entrySet().iterator().next();
        m_foregroundNotificationManager
                .restartForegroundService(nextEntry.getKey(), nextEntry.getValue());
    }

    private void updateForegroundService(int notificationId) {
        // For example, after notifyForeground(5) and notifyForeground(7), cancel(5) drops 5 and
        // restarts the service on 7; cancel(7) then stops it.
        if (m_foregroundNotifications.containsKey(notificationId)) {
            m_foregroundNotifications.remove(notificationId);

            if (m_foregroundNotifications.isEmpty()) {
                m_foregroundNotificationManager.stopForegroundService();
            } else {
                replaceForegroundService();
            }
        }
    }

    @Override
    public void cancel(int notificationId) {
        m_notificationManager.cancel(notificationId);
        updateForegroundService(notificationId);
    }

    @Override
    public void notify(int notificationId, @NonNull Notification notification) {
        // Runs before posting so an id that was foreground, such as a map install turning into an
        // error, leaves the foreground set first.
        updateForegroundService(notificationId);
        m_notificationManager.notify(notificationId, notification);
    }

    @Override
    public void notifyForeground(int notificationId, @NonNull Notification notification) {
        if (m_foregroundNotifications.isEmpty()) {
            m_foregroundNotificationManager.startForegroundService(notificationId, notification);
        } else {
            m_notificationManager.notify(notificationId, notification);
        }
        m_foregroundNotifications.put(notificationId, notification);
    }

    @Override
    public void notify(int notificationId, @NonNull Notification notification,
                       long autoCancelDurationMs) {
        notify(notificationId, notification);
        autoCancelNotificationWithDelay(notificationId, autoCancelDurationMs);
    }
}
