package com.here.app.updater;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Cancels the running icon download, if any, and removes its progress notification.
 */
final class CancelIconUpdateTask implements Runnable {

    @NonNull
    private final Context m_context;

    CancelIconUpdateTask(@NonNull Context context) {
        m_context = context;
    }

    @Override
    public void run() {
        IconDownloadTask.cancelRunning();
        PlacesIconUpdateReceiver.cancelDownloadProgressNotification(m_context);
    }
}
