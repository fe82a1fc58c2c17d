package com.here.experience.widget;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

/**
 * Customized Button used in the prompt message
 */
public class PromptButton {

   /**
    * Resource to hold the localized string.
    */
    @StringRes
    public final int text;

    /**
     * Returns ActionId to identify UI element
     * and behavior in {@link PromptCallback}
     */
    @NonNull
    public final ActionId actionId;

    /**
     * Initializes the button
     */
    public PromptButton(@StringRes int text, @NonNull ActionId actionId) {
        // text is a string resource ID, not the text itself. actionId is the value passed to
        // PromptCallback.onAction for this button.
        this.text = text;
        this.actionId = actionId;
    }
}
