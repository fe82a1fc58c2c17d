package com.here.components.notifications;

import android.app.Notification;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.here.utils.Preconditions;

/**
 * Proxy implementation to use Android notifications.
 */
public class AndroidNotificationProxy extends BaseNotificationProxy<Notification> {

    public static final String LOG_TAG = "AndroidNotificationProxy";

    @NonNull
    public final NotificationManagerCompat m_notificationManager;

    public AndroidNotificationProxy(@NonNull Context context) {
        // The check makes the @NonNull field hold from construction on.
        m_notificationManager = Preconditions.checkNotNull(NotificationManagerCompat.from(context),
                "The notification manager should never be null");
    }

    @Override
    public boolean dismiss(@NonNull NotificationData notificationData) {
        m_notificationManager.cancel(notificationData.getId());
        return true;
    }

    @Override
    public boolean send(@NonNull NotificationData notificationData) {
        Notification notification;

        // The builder is chosen by the runtime class of the data or its nearest superclass. If
        // there is none, nothing is posted and false is returned.
        NotificationBuilder<Notification> notificationBuilder = getBuilder(notificationData);

        if (notificationBuilder == null) {
            return false;
        }

        notification = notificationBuilder.build(notificationData);

        // A null from the builder means this data should not produce a notification.
        if (notification == null) {
            return false;
        } else {
            // The data's id is the notification id. Posting again with the same id replaces the
            // shown notification, and dismiss cancels by that id. BaseNotificationData always
            // reports -1.
            m_notificationManager.notify(notificationData.getId(), notification);
            return true;
        }
    }

}
