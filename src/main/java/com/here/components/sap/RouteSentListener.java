package com.here.components.sap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A {@link SendMessageListener} which checks whether the sent
 * message was 'CreateRoute' and adds some functionality on top.
 */
public abstract class RouteSentListener
        implements SendMessageListener
{
    public static final String LOG_TAG = RouteSentListener.class.getSimpleName();

    /**
     * Forwards the event if the message was 'CreateRoute'.
     *
     * {@inheritDoc}
     */
    @Override
    public void onMessageSent(JSONObject message)
    {
        // A null message is ignored.
        if (message == null) {
            return;
        }

        try {
            // The "command" literal is the same key as ServiceCommand.COMMAND_NAME_KEY. getString
            // throws when the key is absent, and such messages are dropped silently.
            if (message.getString("command").equals("CreateRoute")) {
                onRouteSent(message);
            }
        } catch (JSONException ignored) {}
    }

    /**
     * Called when 'CreateRoute' command was sent successfully.
     *
     * @param routeData  json data
     */
    public abstract void onRouteSent(JSONObject routeData);
}
