/*
 * Static wrapper over the Appboy SDK used by BrazeSink. setup configures the SDK with an API key
 * from the Braze environment and a fixed custom endpoint, then registers lifecycle and in-app
 * message callbacks. The other methods fetch the SDK instance on each call to log events, switch
 * users, toggle network access and read ids.
 */
package com.here.components.analytics.braze;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.appboy.Appboy;
import com.appboy.AppboyLifecycleCallbackListener;
import com.appboy.configuration.AppboyConfig;
import com.appboy.models.outgoing.AppboyProperties;
import com.appboy.support.AppboyLogger;
import com.appboy.ui.inappmessage.AppboyInAppMessageManager;
import com.here.components.analytics.BaseAnalyticsEvent;
import com.here.components.backends.Servers;

import org.json.JSONObject;

public class HereBraze {

    private static final String CUSTOM_ENDPOINT = "sdk.iad-03.braze.com";

    /**
     * The SDK is configured before the lifecycle callbacks and the in-app subscription are added,
     * and BrazeInAppMessageHandler is registered last.
     */
    public static void setup(Application app) {
        AppboyLogger.setLogLevel(Log.VERBOSE);
        Appboy.configure(app, createConfiguration(app));
        app.registerActivityLifecycleCallbacks(new AppboyLifecycleCallbackListener());
        AppboyInAppMessageManager.getInstance().ensureSubscribedToInAppMessageEvents(app);
        app.registerActivityLifecycleCallbacks(BrazeInAppMessageHandler.getInstance());
    }

    /**
     * The API key is looked up for the given context from the Braze environment chosen in Servers.
     */
    private static AppboyConfig createConfiguration(Context ctx) {
        return new AppboyConfig.Builder()
                .setApiKey(Servers.getBrazeEnvironment().getKey(ctx))
                .setCustomEndpoint(CUSTOM_ENDPOINT)
                .build();
    }

    public static void log(Context ctx, BaseAnalyticsEvent event) {
        // Events whose properties are null are logged by id alone.
        JSONObject eventProperties = event.getProperties();
        Appboy appboy = Appboy.getInstance(ctx);
        if (eventProperties != null) {
            appboy.logCustomEvent(event.getId(), new AppboyProperties(eventProperties));
        } else {
            appboy.logCustomEvent(event.getId());
        }
    }

    public static void setExternalUserId(Context ctx, String externalUserId) {
        Appboy.getInstance(ctx).changeUser(externalUserId);
    }

    public static void setOnlineMode(boolean onlineMode) {
        // The flag is inverted: online true sets outbound requests offline to false.
        Appboy.setOutboundNetworkRequestsOffline(!onlineMode);
    }

    public static String getDeviceId(@NonNull Context context) {
        return Appboy.getInstance(context).getDeviceId();
    }

    public static String getUserId(@NonNull Context context) {
        return Appboy.getInstance(context).getCurrentUser().getUserId();
    }

}
