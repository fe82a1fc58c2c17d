package com.here.components.notifications;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Creates notification objects for notification proxies.
 *
 * @param <E> type of notification proxies this builder can create notification objects for.
 */
public interface NotificationBuilder<E> {

    /**
     * Returns a notification object for the given {@link NotificationData}. Return value of null
     * means that no notification should be sent.
     */
    @Nullable
    E build(@NonNull NotificationData notificationData);

    /**
     * Returns a {@link Class} that specifies the type of notification data this builder supports.
     * The type or subtype of the {@link NotificationData} is required for a builder to create
     * notification objects.
     */
    @NonNull
    Class getSupportedNotificationData();
}
