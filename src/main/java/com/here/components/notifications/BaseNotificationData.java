/*
 * Stores a UUID that can be assigned only once; getId() always returns -1.
 */
package com.here.components.notifications;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.UUID;

public class BaseNotificationData implements NotificationData {
    public UUID m_uuid = null;

    @Nullable
    @Override
    public UUID getUUID() {
        return m_uuid;
    }

    @Override
    public boolean setUUID(@NonNull UUID uuid) {
        // Once a UUID is set, later calls return false and leave the first value in place.
        if(m_uuid != null){
            return false;
        } else {
            m_uuid = uuid;
            return true;
        }
    }

    @Override
    public int getId() {
        return -1;
    }
}
