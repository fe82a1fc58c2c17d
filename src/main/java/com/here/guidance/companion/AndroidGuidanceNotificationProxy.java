/*
 * Shows guidance notifications from the background guidance service only while the app is in the
 * background. The first notification that builds promotes the service with startForeground and
 * sets a flag; later ones update it through the notification manager under the same id. When the
 * app comes to the foreground, or on dismiss, the service leaves the foreground, which also
 * removes its notification. In those cases, and whenever building fails or the service is not yet
 * connected, send returns false.
 */
package com.here.guidance.companion;

import android.app.Notification;
import android.app.Service;
import android.content.Context;

import androidx.annotation.NonNull;

import com.here.components.core.ApplicationLifecycleManager;
import com.here.components.notifications.AndroidNotificationProxy;
import com.here.components.notifications.NotificationBuilder;
import com.here.components.notifications.NotificationData;
import com.here.guidance.managers.GuidanceLifecycleManager;

public class AndroidGuidanceNotificationProxy extends AndroidNotificationProxy {

    public static final String LOG_TAG = "AndroidGuidanceNotificationProxy";

    @NonNull
    public GuidanceLifecycleManager m_guidanceLifecycleManager;

    /**
     * Set to true right after startForeground and back to false after stopForeground. In send it
     * decides whether to call startForeground or notify.
     */
    public boolean m_backgroundGuidanceServiceBound = false;

    public AndroidGuidanceNotificationProxy(@NonNull Context context,
                                            @NonNull GuidanceLifecycleManager guidanceLifecycleManager) {
        super(context);
        m_guidanceLifecycleManager = guidanceLifecycleManager;
    }

    /**
     * stopForeground(true) also removes the notification. If the service is not connected yet,
     * nothing happens and the flag keeps its value.
     */
    private void dismissNotificationAndStopBackgroundGuidanceService() {
        Service backgroundService = m_guidanceLifecycleManager.
                getBackgroundServiceManager().
                getService();
        if (backgroundService != null) {
            backgroundService.stopForeground(true);
            m_backgroundGuidanceServiceBound = false;
        }
    }

    @Override
    public boolean dismiss(@NonNull NotificationData notificationData) {
        dismissNotificationAndStopBackgroundGuidanceService();
        // dismiss guidance notification by parent class
        return false;
    }

    @Override
    public boolean send(@NonNull NotificationData notificationData) {
        // In the foreground the service only leaves the foreground if it had been promoted.
        // Nothing else is built or posted on this path.
        if (ApplicationLifecycleManager.getInstance().isInForeground()) {
            // don't show a navigation notification if application is in foreground
            if (m_backgroundGuidanceServiceBound) {
                dismissNotificationAndStopBackgroundGuidanceService();
            }
            // send guidance notification via parent class
            return false;
        }
        // getBuilder is expected to find the builder for this data's type. A missing builder or a
        // null notification, for example one with no icon identifier, makes send return false
        // without touching the service.
        NotificationBuilder<Notification> builder = getBuilder(notificationData);
        if (builder == null) {
            return false;
        }
        Notification notification = builder.build(notificationData);
        if (notification == null) {
            return false;
        }
        // Notifying under the id that startForeground used replaces the content of the existing
        // foreground notification instead of adding a second one.
        if (m_backgroundGuidanceServiceBound) {
            m_notificationManager.notify(notificationData.getId(), notification);
        } else {
            Service backgroundService = m_guidanceLifecycleManager.
                    getBackgroundServiceManager().
                    getService();
            // If the service is not connected yet, send returns false and the flag stays false, so
            // the next send tries startForeground again.
            if (backgroundService == null) {
                return false;
            }
            backgroundService.startForeground(notificationData.getId(), notification);
            m_backgroundGuidanceServiceBound = true;
        }
        return true;
    }

}
