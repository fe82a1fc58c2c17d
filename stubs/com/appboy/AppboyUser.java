// Stand-in for the Appboy SDK's current user (see Appboy here).
package com.appboy;

import com.appboy.enums.NotificationSubscriptionType;

public class AppboyUser {
    String userId;
    private NotificationSubscriptionType pushSubscription = NotificationSubscriptionType.SUBSCRIBED;

    public String getUserId() {
        return userId;
    }

    public boolean setPushNotificationSubscriptionType(NotificationSubscriptionType type) {
        pushSubscription = type;
        return true;
    }

    public boolean setCustomUserAttribute(String key, boolean value) {
        // Drops the attribute; the SDK stores it.
        return true;
    }
}
