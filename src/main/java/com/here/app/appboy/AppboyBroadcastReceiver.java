/*
 * Routes push broadcasts by action through the held AppboyNotificationHandler. A received push is
 * logged as a campaign receipt, and an opened notification starts deep-link handling. Both action
 * names are built from the receiving app's package name, so they differ for each package.
 */
package com.here.app.appboy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receive push notification events.
 */
public class AppboyBroadcastReceiver extends BroadcastReceiver {
    private static final String LOG_TAG = AppboyBroadcastReceiver.class.getSimpleName();
    /**
     * Package-visible and replaceable through setHandler; the constructor fills it with a default
     * handler.
     */
    AppboyNotificationHandler m_handler;

    public AppboyBroadcastReceiver() {
        m_handler = new AppboyNotificationHandler();
    }

    @Override
    public void onReceive(Context context, Intent broadcastIntent) {
        final String packageName = context.getPackageName();
        final String APPBOY_NOTIFICATION_RECEIVED_ACTION =
                packageName + ".intent.APPBOY_PUSH_RECEIVED";
        final String APPBOY_NOTIFICATION_OPENED_ACTION =
                packageName + ".intent.APPBOY_NOTIFICATION_OPENED";
        final String action = broadcastIntent.getAction();

        // Any action other than these two is ignored.
        if (APPBOY_NOTIFICATION_RECEIVED_ACTION.equals(action)) {
            m_handler.onNotificationReceived(broadcastIntent);

        } else if (APPBOY_NOTIFICATION_OPENED_ACTION.equals(action)) {
            m_handler.onNotificationOpened(context, broadcastIntent);

        } else {
            String.format("Ignoring intent with unsupported action %s", action);
        }
    }

    void setHandler(AppboyNotificationHandler handler) {
        m_handler = handler;
    }
}
