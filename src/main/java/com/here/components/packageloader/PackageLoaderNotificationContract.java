/*
 * Pairs the notification view operations with a presenter bound to that view type. The view can
 * post a notification as foreground, plain or auto-cancelled after a delay in milliseconds, or
 * cancel one by id.
 */
package com.here.components.packageloader;

import android.app.Notification;

import androidx.annotation.NonNull;

import com.here.components.mvp.view.HereContract;

public class PackageLoaderNotificationContract {

    // region MVP Contract

    public interface View extends HereContract.View {
        void notifyForeground(int notificationId, @NonNull Notification notification);
        void notify(int notificationId, @NonNull Notification notification);
        void notify(
                int notificationId, @NonNull Notification notification, long autoCancelDurationMs);
        void cancel(int notificationId);
    }

    public interface Presenter extends HereContract.Presenter<View> {
    }

    // endregion MVP Contract
}
