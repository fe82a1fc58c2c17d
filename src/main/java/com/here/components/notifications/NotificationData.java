package com.here.components.notifications;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.UUID;

/**
 * Notification data to tag notifications with an id.
 */
public interface NotificationData {

    /**
     * @return the id associated with a notification.
     */
    int getId();

    /**
     * This is null until an id has been set with setUUID.
     */
    @Nullable
    UUID getUUID();

    /**
     * It returns false when an id was already set; BaseNotificationData then keeps the first one.
     */
    boolean setUUID(@NonNull UUID uuid);
}
