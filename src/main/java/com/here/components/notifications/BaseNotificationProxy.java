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
        // The lookup starts at the exact runtime class and walks up the superclasses, so a
        // builder registered for a supertype is found for data of a subclass.
        for (Class<?> type = notificationData.getClass(); type != null; type = type.getSuperclass()) {
            final NotificationBuilder<E> builder = m_notificationBuilders.get(type);
            if (builder != null) {
                return builder;
            }
        }
        return null;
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
