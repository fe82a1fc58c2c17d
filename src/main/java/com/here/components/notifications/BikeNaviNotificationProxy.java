/*
 * Turns generic notification data into a BikeNaviNotification through the builder registered for
 * that data type, then hands it to the bike navigation store. Both send and dismiss refuse to act,
 * and return false, while the proxy is inactive.
 */
package com.here.components.notifications;

import android.util.Log;

import com.here.components.bikenavi.BikeNaviStore;

/**
 * Sends and manages notifications via BikeNaviStore.
 */
public class BikeNaviNotificationProxy extends BaseNotificationProxy<BikeNaviNotification> {
    private static final String LOG_TAG = BikeNaviNotificationProxy.class.getSimpleName();

    private BikeNaviStore m_bikeNaviStore;

    public BikeNaviNotificationProxy(BikeNaviStore bikeNaviStore) {
        m_bikeNaviStore = bikeNaviStore;
    }

    @Override
    public boolean send(NotificationData data) {
        if (!isActive()) {
            Log.e(LOG_TAG, "Cannot send. The proxy is not active.");
            return false;
        }

        // send returns true only when a builder exists for this data, that builder produces a
        // non-null notification, and the store's notify accepts it.
        NotificationBuilder<BikeNaviNotification> builder = getBuilder(data);

        if (builder == null) {
            Log.e(LOG_TAG, "No builder attached for " + data.getClass().getSimpleName());
            return false;
        }

        BikeNaviNotification notification = builder.build(data);
        return notification != null && m_bikeNaviStore.notify(notification);
    }

    @Override
    public boolean dismiss(NotificationData data) {
        if (!isActive()) {
            Log.e(LOG_TAG, "Cannot dismiss. The proxy is not active.");
            return false;
        }

        // Dismissing does not touch the store; an active proxy simply reports true.
        return true;
    }
}
