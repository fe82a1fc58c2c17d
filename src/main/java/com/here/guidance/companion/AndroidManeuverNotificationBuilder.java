/*
 * Turns ManeuverNotificationData into an Android status-bar Notification on the "Maneuver"
 * channel. One NotificationCompat builder is reused, so each build overwrites the icon, texts and
 * intent of the previous one. Data without an icon identifier gives null, and any other
 * NotificationData type raises IllegalArgumentException.
 */
package com.here.guidance.companion;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.here.components.notifications.NotificationData;
import com.here.components.utils.NotificationUtils;
import com.here.utils.Preconditions;

public class AndroidManeuverNotificationBuilder
        extends BaseManeuverNotificationBuilder<Notification> {

    public static final String NOTIFICATIONS_CHANNEL_ID = "Maneuver";

    @NonNull
    public final Context m_context;

    public NotificationCompat.Builder m_notificationBuilder;

    public AndroidManeuverNotificationBuilder(@NonNull Context context) {
        // The application context is kept for icon lookup and building, so the builder does not
        // depend on the lifetime of the caller's context.
        m_context = Preconditions.checkNotNull(context.getApplicationContext());
        m_notificationBuilder = NotificationUtils.creteNotificationBuilder
                (m_context, NOTIFICATIONS_CHANNEL_ID);
    }

    /**
     * Returns null when the icon identifier is null or empty. Title and text depend on state. For
     * example, distance "200 m" and road "Main St" give the text "200 m Main St" under the
     * instruction title. With no distance, the text is just the road name. Once the destination is
     * reached, the distance becomes the title and the road name the text.
     */
    private Notification convert(@NonNull final ManeuverNotificationData maneuverData) {
        if (TextUtils.isEmpty(maneuverData.getManeuverIconIdentifier())) {
            return null;
        }

        String distance = maneuverData.getNextManeuverDistanceFormatted();
        String message, title;
        if (maneuverData.getIsDestinationReached()) {
            message = maneuverData.getNextRoadName();
            title = distance;
        } else if (TextUtils.isEmpty(distance)) {
            message = maneuverData.getNextRoadName();
            title = maneuverData.getNextManeuverInstruction();
        } else {
            message = distance + " " + maneuverData.getNextRoadName();
            title = maneuverData.getNextManeuverInstruction();
        }

        PendingIntent pendingIntent = maneuverData.getPendingIntent();

        // setLocalOnly(true) keeps the notification on this device. The same pending intent is
        // also used when the notification is tapped.
        m_notificationBuilder.setSmallIcon(getPhoneIconId(m_context, maneuverData))
                .setTicker(message)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setLocalOnly(true);

        return m_notificationBuilder.build();
    }

    @Nullable
    @Override
    public Notification build(@NonNull NotificationData notificationData) {
        if (notificationData instanceof ManeuverNotificationData) {
            return convert((ManeuverNotificationData) notificationData);
        } else {
            throw new IllegalArgumentException("Cannot handle this kind of data: "
                    + notificationData.getClass().getSimpleName());
        }
    }
}
