package com.here.components.appboy;

import android.content.Context;

/**
 * Provides query interface for Activities to decide if it is allowed to display
 * an AppBoy-powered in-App message.
 */
public interface AppboyContextFilter {

    /**
     * Decide if it is allowed to display an in-App message.
     *
     * @param context the context that would display the message
     * @return true if a message may be displayed
     */
    boolean canDisplayInAppMessage(Context context);

    /**
     * Enables or disables showing of in-app messages.
     * @param enabled in-app messages are allowed if true
     */
    void setInAppMessagesEnabled(boolean enabled);
}
