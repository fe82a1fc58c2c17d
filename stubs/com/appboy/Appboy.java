// Stand-in for the Appboy (Braze) engagement SDK (an analytics and messaging service, not to be
// had here): sessions, users and events go nowhere; no in-app message ever arrives.
package com.appboy;

import android.app.Activity;
import android.content.Context;

import com.appboy.configuration.AppboyConfig;
import com.appboy.models.outgoing.AppboyProperties;

import java.util.UUID;

public class Appboy {
    private static Appboy instance;
    private final AppboyUser user = new AppboyUser();
    /**
     * A new random id in each process; the Appboy SDK keeps one device id across app launches.
     */
    private final String deviceId = UUID.randomUUID().toString();

    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) {
            instance = new Appboy();
        }
        return instance;
    }

    public static void configure(Context context, String key) {
    }

    public static boolean configure(Context context, AppboyConfig config) {
        return true;
    }

    public static void setAppboyEndpointProvider(IAppboyEndpointProvider provider) {
    }

    public static void setOutboundNetworkRequestsOffline(boolean isOffline) {
    }

    public void openSession(Activity activity) {
    }

    public void closeSession(Activity activity) {
    }

    public void changeUser(String userId) {
        user.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public AppboyUser getCurrentUser() {
        return user;
    }

    public void logCustomEvent(String eventName) {
    }

    public void logCustomEvent(String eventName, AppboyProperties properties) {
    }

    public void requestInAppMessageRefresh() {
    }

    public void requestImmediateDataFlush() {
    }
}
