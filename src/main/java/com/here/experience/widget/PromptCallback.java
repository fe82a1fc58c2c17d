package com.here.experience.widget;

/**
 * Implement this interface to respond to button clicks on {@link PromptWidget} on custom preview.
 */
public interface PromptCallback {
    /**
     * actionId is the ActionId of the chosen PromptButton.
     */
    void onAction(ActionId actionId);
}
