package com.here.components.share;

/**
 * Receives a callback after content was shared through another app.
 */
public interface ShareListener {
    /**
     * Called when a share action was performed through an app that can receive and process
     * SEND intents.
     */
    void onShareThroughSendAction();
}
