package com.here.components.mobility;

import androidx.core.app.NotificationManagerCompat;

import com.here.components.utils.ApplicationContextProvider;
import com.here.mobility.sdk.core.MobilitySdk;

/**
 * State of the Mobility SDK as the app sees it.
 */
public final class MobilitySdkUtil {
    private MobilitySdkUtil() {
    }

    /**
     * The SDK is in use once it has been initialized.
     */
    public static boolean isMobilitySdkEnabled() {
        return MobilitySdk.isInitialized();
    }

    /**
     * Whether the SDK has verified the user's phone number; false while the SDK is not in use.
     */
    public static boolean userVerified() {
        return isMobilitySdkEnabled() && MobilitySdk.getInstance().isUserVerified();
    }

    /**
     * Whether the user lets the app post notifications; the app then shows ride updates itself
     * instead of subscribing to the SDK's messages.
     */
    public static boolean areNotificationsEnabled() {
        return NotificationManagerCompat.from(ApplicationContextProvider.getApplicationContext())
                .areNotificationsEnabled();
    }
}
