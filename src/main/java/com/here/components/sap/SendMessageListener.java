package com.here.components.sap;

import org.json.JSONObject;

/**
 * ServiceProfileJsonMessageHandler gives each send its own copy of the listener list. A listener
 * added after a send starts is not called for that message.
 */
public interface SendMessageListener
{
    /**
     * This callback is called after check if message was delivered to the watch.
     * In case of error in sending message, it contains a message with
     * parameter resultCode to describe error and description of the error.
     *
     * @param message  message which was attempted to be delivered
     */
    void onMessageSent(JSONObject message);
}
