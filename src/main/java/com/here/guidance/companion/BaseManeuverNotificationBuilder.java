/*
 * Holds what both maneuver builders share: mapping the data's icon identifier to a status icon
 * resource, and declaring that only ManeuverNotificationData is supported.
 */
package com.here.guidance.companion;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.components.localized.ManeuverIconUtil;
import com.here.components.notifications.NotificationBuilder;

public abstract class BaseManeuverNotificationBuilder<E>
        implements NotificationBuilder<E> {

    /**
     * Looks up the icon through ManeuverIconUtil using the data's raw icon identifier.
     */
    public int getPhoneIconId(@NonNull Context context,
                              @NonNull ManeuverNotificationData maneuverData) {
        return ManeuverIconUtil.getStatusIconId(context,
                maneuverData.getManeuverIconIdentifier());
    }

    @NonNull
    @Override
    public Class<? extends ManeuverNotificationData> getSupportedNotificationData() {
        return ManeuverNotificationData.class;
    }
}
