/*
 * Singleton lifecycle listener that registers each resumed activity with the in-app message
 * manager and unregisters it on pause, tying in-app messages to the activity in the foreground.
 */
package com.here.components.analytics.braze;

import android.app.Activity;

import com.appboy.ui.inappmessage.AppboyInAppMessageManager;
import com.here.annotation.Resetter;
import com.here.components.core.SimpleApplicationLifecycleListener;

public class BrazeInAppMessageHandler extends SimpleApplicationLifecycleListener {
    private static BrazeInAppMessageHandler s_instance;

    public static synchronized BrazeInAppMessageHandler getInstance() {
        if (s_instance == null) {
            s_instance = new BrazeInAppMessageHandler();
        }
        return s_instance;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        AppboyInAppMessageManager.getInstance().registerInAppMessageManager(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Unregisters before calling super, the reverse of the order used on resume.
        AppboyInAppMessageManager.getInstance().unregisterInAppMessageManager(activity);
        super.onActivityPaused(activity);
    }

    @Resetter
    public static void reset() {
        // The next getInstance creates a new handler; an instance already registered with the
        // application stays registered.
        s_instance = null;
    }
}
