// Stand-in for the Appboy SDK's push subscription states (see com.appboy.Appboy here).
package com.appboy.enums;

public enum NotificationSubscriptionType {
    OPTED_IN, SUBSCRIBED, UNSUBSCRIBED
}
