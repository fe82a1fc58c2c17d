// Stand-in for the Appboy SDK's in-app message manager (see com.appboy.Appboy here): it keeps the
// listeners and the registered activity; no message is ever queued, so none is displayed.
package com.appboy.ui.inappmessage;

import android.app.Activity;
import android.content.Context;

import com.appboy.ui.inappmessage.listeners.IHtmlInAppMessageActionListener;
import com.appboy.ui.inappmessage.listeners.IInAppMessageManagerListener;

public class AppboyInAppMessageManager {
    private static final AppboyInAppMessageManager INSTANCE = new AppboyInAppMessageManager();

    private IInAppMessageManagerListener managerListener;
    private IHtmlInAppMessageActionListener htmlListener;
    private Activity activity;

    public static AppboyInAppMessageManager getInstance() {
        return INSTANCE;
    }

    public void setCustomInAppMessageManagerListener(IInAppMessageManagerListener listener) {
        managerListener = listener;
    }

    public void setCustomHtmlInAppMessageActionListener(IHtmlInAppMessageActionListener listener) {
        htmlListener = listener;
    }

    /**
     * Subscribes to nothing; the SDK registers for in-app message events here.
     */
    public void ensureSubscribedToInAppMessageEvents(Context context) {
    }

    public void registerInAppMessageManager(Activity activity) {
        this.activity = activity;
    }

    public void unregisterInAppMessageManager(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
        }
    }

    public boolean requestDisplayInAppMessage() {
        return false;
    }

    public void hideCurrentInAppMessage(boolean dismissed) {
    }
}
