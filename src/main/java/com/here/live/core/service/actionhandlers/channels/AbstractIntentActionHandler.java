/*
 * Base handler that keeps the action string given by its subclass and returns it from getAction.
 */
package com.here.live.core.service.actionhandlers.channels;

public abstract class AbstractIntentActionHandler implements IntentActionHandler {

    private final String mAction;

    protected AbstractIntentActionHandler(String action) {
        mAction = action;
    }

    @Override
    public String getAction() {
        return mAction;
    }
}
