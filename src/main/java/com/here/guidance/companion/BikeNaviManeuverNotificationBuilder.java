/*
 * Builds a bike navigation notification from maneuver notification data by copying the next
 * maneuver instruction, icon identifier, next maneuver distance and start direction into a new
 * notification.
 */
package com.here.guidance.companion;

import com.here.components.notifications.BikeNaviNotification;
import com.here.components.notifications.NotificationData;

public class BikeNaviManeuverNotificationBuilder
        extends BaseManeuverNotificationBuilder<BikeNaviNotification> {

    @Override
    public BikeNaviNotification build(NotificationData data) {
        // Only ManeuverNotificationData is accepted; other types throw IllegalArgumentException
        // naming their class, and null data throws NullPointerException from the getClass call.
        if (!(data instanceof ManeuverNotificationData)) {
            throw new IllegalArgumentException("Cannot handle this kind of data: " +
                    data.getClass().getSimpleName());
        }
        return convert((ManeuverNotificationData) data);
    }

    private BikeNaviNotification convert(ManeuverNotificationData data) {
        BikeNaviNotification notification = new BikeNaviNotification();
        notification.setManeuverInstruction(data.getNextManeuverInstruction());
        notification.setIcon(data.getManeuverIconIdentifier());
        notification.setNextManeuverDistance(data.getNextManeuverDistance());
        notification.setStartDirection(data.getStartDirection());
        return notification;
    }

}
