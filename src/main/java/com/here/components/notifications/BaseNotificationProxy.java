package com.here.components.notifications;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Template implementation with builder functionality.
 *
 * @param <E> Type of notification.
 */
public abstract class BaseNotificationProxy<E> implements NotificationProxy<E> {
    public final String m_logTag = getClass().getSimpleName();

    @NonNull
    public final Map<Class<?>, NotificationBuilder<E>> m_notificationBuilders = new HashMap<>();

    @Nullable
    @Override
    public NotificationBuilder<E> getBuilder(@NonNull NotificationData notificationData) {
        // The lookup uses the exact runtime class only. A builder registered for a supertype is
        // not found for data of a subclass.
        return m_notificationBuilders.get(notificationData.getClass());
    }

    @Override
    public void setBuilder(@NonNull NotificationBuilder<E> notificationBuilder) {
        // There is one builder per supported class, so setting another for the same class replaces
        // the earlier one.
        m_notificationBuilders.put(notificationBuilder.getSupportedNotificationData(),
                notificationBuilder);
    }

    /**
     * By default a proxy is always started, stoppable and active.
     */
    @Override
    public boolean start() {
        return true;
    }

    @Override
    public boolean stop() {
        return true;
    }

    @Override
    public boolean isActive() {
        return true;
    }
}
