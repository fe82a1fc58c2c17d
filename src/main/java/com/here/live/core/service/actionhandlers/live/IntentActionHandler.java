package com.here.live.core.service.actionhandlers.live;

import android.content.Intent;

import com.here.live.core.LiveCore;

/**
 * One implementation per intent action; getAction names the action a handler is meant to receive.
 */
public interface IntentActionHandler {

    /**
     * Gets the action for the handler
     *
     * @return String with the action identifier
     */
    String getAction();

    /**
     * Handles the received intent
     *
     * @param liveCore instance of live core
     * @param intent received intent containing the action
     */
    void handleIntent(LiveCore liveCore, Intent intent);

}
