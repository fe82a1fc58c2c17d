package com.here.components.notifications;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Proxy interface for notifications to different systems.
 * For each proxy implementation a builder object can be set with setBuilder(). A proxy is ready to
 * be used when start() has been called and previous to stop() calls, however, this might be
 * different depending on whether the proxy uses a service or broadcasts notifications.
 *
 * @param <E> the type of notification the proxy supports.
 */
public interface NotificationProxy<E> {

    /**
     * Dismisses the corresponding notification. If the operation is not allowed then no further
     * action is performed.
     *
     * @return true if successful. False otherwise.
     */
    boolean dismiss(@NonNull NotificationData notificationData);

    /**
     * Returns a notification builder if available.
     */
    @Nullable
    NotificationBuilder<E> getBuilder(@NonNull NotificationData notificationData);

    /**
     * Returns true if the notification proxy is usable. This allows for proxies that are
     * not available/active.
     */
    boolean isActive();

    /**
     * Enables sending notifications. This might start a service or start a broadcast manager.
     */
    boolean start();

    /**
     * Disabled sending notifications. Does nothing if not initialized.
     */
    boolean stop();

    /**
     * Sends a notification. If a builder object has been set, the notification will be
     * transformed to a notification type this proxy can handle. The builder object is determined
     * by the type or subtype of notificationData using getBuilder(). If there is no
     * corresponding builder object, no notification is sent.
     *
     * @return true if successful. False otherwise.
     */
    boolean send(@NonNull NotificationData notificationData);

    /**
     * Associates a notification builder with a notification proxy. The {@link NotificationData}
     * type returned by getSupportedNotificationData() is used to associate notification objects
     * for the proxy with the data. The same-value can be set multiple times to new builders
     * overwriting previous entries.
     */
    void setBuilder(@NonNull NotificationBuilder<E> notificationBuilder);
}
