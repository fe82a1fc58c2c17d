package com.here.live.core.service.actionhandlers.channels;

import android.content.Intent;

/**
 * A common interface for all methods that perform certain actions in a service.
 *
 */
public interface IntentActionHandler {

    /**
     * @return a string representation of the intent filter this handler can respond to
     *
     */
    String getAction();

    /**
     * Handler that executes the needed action *inside* the service (not on a particular thread)
     *
     * @param intent the intent representing the action that should be performed, as well as the parameters for the action
     */
    void handleIntent(Intent intent);
}
