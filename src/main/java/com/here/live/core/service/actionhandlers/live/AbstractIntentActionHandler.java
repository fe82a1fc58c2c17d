/*
 * Base for intent handlers that stores the action string each subclass passes in and returns it
 * from getAction.
 */
package com.here.live.core.service.actionhandlers.live;

public abstract class AbstractIntentActionHandler implements IntentActionHandler {

    private final String mAction;

    protected AbstractIntentActionHandler(final String action) {
        mAction = action;
    }

    @Override
    public String getAction() {
        return mAction;
    }

}
