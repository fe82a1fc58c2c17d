/*
 * Defines the message codes that report whether the ride tracker is in the foreground or
 * background. It builds such messages and decodes them back into a single listener call, so the
 * sender and the receiving handler share these constants.
 */
package com.here.components.mobility.notification;

import android.os.Message;

import androidx.annotation.NonNull;

public class NotificationsServiceMessageUtil {
    public static final int MSG_RIDE_TRACKER_IN_FOREGROUND = 1;
    public static final int MSG_RIDE_TRACKER_IN_BACKGROUND = 2;

    public interface OnMessageListener {

        void onRideTrackerInForeground(boolean isInForeground);

    }

    /**
     * Only MSG_RIDE_TRACKER_IN_FOREGROUND means foreground; any other code, including unknown
     * ones, is reported as background, so the listener gets exactly one call per message.
     */
    public static void handleMessage(Message msg, @NonNull OnMessageListener onMessageListener) {
        switch (msg.what) {
            case MSG_RIDE_TRACKER_IN_FOREGROUND:
                onMessageListener.onRideTrackerInForeground(true);
                break;
            case MSG_RIDE_TRACKER_IN_BACKGROUND:
            default:
                onMessageListener.onRideTrackerInForeground(false);
                break;
        }
    }

    /**
     * Message.obtain takes the message from Android's pool with no target Handler, so it must be
     * sent explicitly; arg1 and arg2 are set to 0 and carry nothing.
     */
    public static Message obtainRideTrackerInForegroundMessage(boolean isInForeground) {
        return Message.obtain(
                null, isInForeground
                ? MSG_RIDE_TRACKER_IN_FOREGROUND
                : MSG_RIDE_TRACKER_IN_BACKGROUND, 0, 0);
    }
}
