package com.here.app.updater;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Starts an icon update: the update-available, error and success notifications go, and the
 * download starts where the settings and the connection allow it.
 */
final class StartIconUpdateTask implements Runnable {

    @NonNull
    private final Context m_context;

    StartIconUpdateTask(@NonNull Context context) {
        m_context = context;
    }

    @Override
    public void run() {
        PlacesIconUpdateReceiver.cancelNotifications(m_context);
        PlacesIconUpdateReceiver.startIconDownload(m_context);
    }
}
