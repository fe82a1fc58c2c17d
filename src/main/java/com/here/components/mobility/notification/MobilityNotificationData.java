package com.here.components.mobility.notification;

import androidx.annotation.NonNull;

import com.here.utils.Preconditions;

/**
 * Holds the text and display flags for a mobility notification: the title, the content, whether it
 * is heads-up, whether it is ongoing, and whether it has a content intent. The constructor rejects
 * a null title or content, and the getters return the stored values unchanged. The fields are
 * public and non-final, so they can still be reassigned after construction.
 */
public class MobilityNotificationData {
    public String m_notificationTitle;
    public boolean m_shouldBeHeadsUp;
    public boolean m_isOngoing;
    public boolean m_hasContentIntent;
    public String m_notificationContent;

    public MobilityNotificationData(@NonNull String notificationTitle,
                                    @NonNull String notificationContent,
                                    boolean shouldBeHeadsUp,
                                    boolean isOngoing,
                                    boolean hasContentIntent) {
        // Both checks run before any field is assigned, so a null argument aborts construction
        // without partially filling the object.
        Preconditions.checkNotNull(notificationTitle);
        Preconditions.checkNotNull(notificationContent);
        m_notificationTitle = notificationTitle;
        m_notificationContent = notificationContent;
        m_shouldBeHeadsUp = shouldBeHeadsUp;
        m_isOngoing = isOngoing;
        m_hasContentIntent = hasContentIntent;
    }

    @NonNull
    public String getNotificationContent() {
        return m_notificationContent;
    }

    @NonNull
    public String getNotificationTitle() {
        return m_notificationTitle;
    }

    public boolean hasContentIntent() {
        return m_hasContentIntent;
    }

    public boolean isOngoing() {
        return m_isOngoing;
    }

    public boolean shouldDisplayHeadsUp() {
        return m_shouldBeHeadsUp;
    }
}
