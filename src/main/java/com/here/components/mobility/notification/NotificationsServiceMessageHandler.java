/*
 * An Android Handler that passes each message it receives, together with the listener given at
 * construction, to NotificationsServiceMessageUtil.handleMessage, so that the decoding rules sit
 * in one place.
 */
package com.here.components.mobility.notification;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

public class NotificationsServiceMessageHandler extends Handler {
    @NonNull
    public final NotificationsServiceMessageUtil.OnMessageListener m_onMessageListener;

    public NotificationsServiceMessageHandler(@NonNull NotificationsServiceMessageUtil.OnMessageListener onMessageListener) {
        m_onMessageListener = onMessageListener;
    }

    @Override
    public void handleMessage(Message msg) {
        NotificationsServiceMessageUtil.handleMessage(msg, m_onMessageListener);
    }
}
