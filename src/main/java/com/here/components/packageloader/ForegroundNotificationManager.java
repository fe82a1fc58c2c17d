/*
 * Starts and stops ForegroundService through one reusable intent that carries the notification and
 * its id as extras.
 */
package com.here.components.packageloader;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.here.utils.Preconditions;

public class ForegroundNotificationManager {
    public final @NonNull
    Intent m_intent;
    public @NonNull
    final Context m_context;

    public ForegroundNotificationManager(@NonNull Context context) {
        m_context = context;
        m_intent = new Intent(m_context, ForegroundService.class);
    }

    public void restartForegroundService(int notificationId, @NonNull Notification notification) {
        stopForegroundService();
        startForegroundService(notificationId, notification);
    }

    public void startForegroundService(int notificationId, @NonNull Notification notification) {

        // Extras are written into the shared intent, so each start replaces the previous
        // notification and id.
        m_intent.putExtra("FOREGROUND_NOTIFICATION_EXTRA", Preconditions.checkNotNull(notification));

        // Zero is rejected, as a foreground notification id must be non-zero, and the check runs
        // before the service is started.
        Preconditions.checkState(notificationId != 0);
        m_intent.putExtra("FOREGROUND_NOTIFICATION_ID_EXTRA", notificationId);

        m_context.startService(m_intent);
    }

    public void stopForegroundService() {
        m_context.stopService(m_intent);
    }
}
