package com.here.components.notifications;

import androidx.annotation.NonNull;

import com.here.components.sap.ManeuverCommand;
import com.here.components.sap.ManeuverOperation;

/**
 * Proxy implementation sending notifications as maneuver commands.
 */
public class NavigationNotificationProxy extends BaseNotificationProxy<ManeuverCommand> {

    public static final String LOG_TAG = "NavigationNotificationProxy";

    @NonNull
    public final ManeuverOperation m_maneuverOperation;

    public NavigationNotificationProxy(@NonNull ManeuverOperation maneuverOperation) {
        // The operation is only stored here; sending goes through it in send().
        m_maneuverOperation = maneuverOperation;
    }

    @Override
    public boolean dismiss(@NonNull NotificationData notificationData) {
        // Dismissing is not supported.
        return false;
    }

    /**
     * These always report success and activity, so the dispatcher always registers this proxy and
     * always delivers to it.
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

    @Override
    public boolean send(@NonNull NotificationData notificationData) {
        ManeuverCommand notification;

        // The builder is chosen by the runtime class of the data or its nearest superclass. If
        // there is none, nothing is sent and false is returned.
        NotificationBuilder<ManeuverCommand> notificationBuilder =
                getBuilder(notificationData);

        if (notificationBuilder == null) {
            return false;
        }

        notification = notificationBuilder.build(notificationData);

        // A null from the builder means this data should not produce a maneuver command.
        if (notification == null) {
            return false;
        } else {
            // True only reports that the command was handed to m_maneuverOperation.
            m_maneuverOperation.send(notification);
            return true;
        }
    }
}
