package com.here.components.packageloader;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

/**
 * Keeps the app in the foreground while packages download: shows the notification that
 * ForegroundNotificationManager hands in with the start intent, until it stops the service.
 */
public class ForegroundService extends Service {

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        if (intent != null) {
            final Notification notification =
                    intent.getParcelableExtra("FOREGROUND_NOTIFICATION_EXTRA");
            final int notificationId = intent.getIntExtra("FOREGROUND_NOTIFICATION_ID_EXTRA", 0);
            if (notification != null && notificationId != 0) {
                startForeground(notificationId, notification);
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
