package com.here.experience;

import androidx.annotation.NonNull;

import com.here.components.notifications.NotificationDispatcher;
import com.here.utils.Preconditions;

/**
 * Here specific class for NotificationDispatcher.
 */
public class HereNotificationDispatcher extends NotificationDispatcher {

    public static HereNotificationDispatcher s_instance;

    /**
     * Get's the singleton instance of this class.
     * @return Singleton instance of this class.
     */
    @NonNull
    public static HereNotificationDispatcher getInstance() {
        // Lazily created without synchronization. After reset(), the next call builds a fresh
        // dispatcher, and earlier references keep the old one.
        if (s_instance == null) {
            s_instance = new HereNotificationDispatcher();
        }
        return Preconditions.checkNotNull(s_instance);
    }

    public static void reset() {
        s_instance = null;
    }
}
