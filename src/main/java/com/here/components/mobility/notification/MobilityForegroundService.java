/*
 * Keeps a foreground notification for each ride id it is given and updates that notification from
 * the store's ride status events. Each doWork call ensures that one subscription to ride
 * notifications is active, then gives the intent's offer id a fresh notification id and shows
 * PROCESSING. Incoming events are matched to the map by ride id, and events for unknown rides are
 * ignored. A terminal status removes its notification id, and once no ids remain the service
 * leaves the foreground state while leaving notifications visible.
 */
package com.here.components.mobility.notification;

import android.content.Intent;

import io.reactivex.disposables.Disposable;

import com.google.common.base.Strings;
import com.here.components.mobility.MobilitySdkStoreProvider;
import com.here.components.mobility.model.RideNotification;
import com.here.components.mobility.net.MobilitySdkStore;
import com.here.components.packageloader.ForegroundService;

import java.util.HashMap;
import java.util.Map;

public class MobilityForegroundService extends ForegroundService {
    public static final String EXTRA_OFFER_ID = "EXTRA_OFFER_ID";
    private MobilitySdkStore m_mobilitySdkStore;
    private Disposable m_rideUpdateDisposable;

    /**
     * Maps a ride id to its notification id. Only rides in this map get notifications or
     * broadcasts.
     */
    private final Map<String, Integer> m_offerIdNotificationIdMap = new HashMap<>();
    /**
     * Ids start at 103: the first offer gets 103 and the second gets 104. Sending the same offer
     * again assigns it a new id, replacing the old mapping.
     */
    private int m_notificationCounter = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        m_mobilitySdkStore = MobilitySdkStoreProvider.createStore(getApplicationContext());
    }

    @Override
    protected void doWork(final Intent intent) {
        // Subscribes again only if there is no subscription or it has been disposed. Errors are
        // dropped, so a failed stream ends quietly and the next doWork renews it.
        if (m_rideUpdateDisposable == null || m_rideUpdateDisposable.isDisposed()) {
            m_rideUpdateDisposable = m_mobilitySdkStore.getRideNotifications().subscribe(this::updateStatus, error -> {});
        }
        if (intent.getExtras() != null) {
            String offerId = intent.getExtras().getString(EXTRA_OFFER_ID);
            if (!Strings.isNullOrEmpty(offerId)) {
                m_offerIdNotificationIdMap.put(offerId, 103 + m_notificationCounter++);
                updateStatus(m_offerIdNotificationIdMap.get(offerId), MobilityStatus.PROCESSING);
            }
        }
    }

    @Override
    public void onDestroy() {
        unregisterFromRideNotifications();
        super.onDestroy();
    }

    private void updateStatus(final RideNotification notification) {
        // A ride not in the map yields a null id, which updateStatus ignores.
        updateStatus(m_offerIdNotificationIdMap.get(notification.getRideDetails().getRideId()), notification.getRideDetails().getRideStatus());
    }

    private void unregisterFromRideNotifications() {
        if (m_rideUpdateDisposable != null && !m_rideUpdateDisposable.isDisposed()) {
            m_rideUpdateDisposable.dispose();
            m_rideUpdateDisposable = null;
        }
    }

    private void updateStatus(final Integer notificationId, final MobilityStatus status) {
        if (notificationId != null) {
            // Listeners receive the broadcast before the notification is posted or replaced under
            // the same id.
            BroadcastUtil.sendStatus(getApplicationContext(), status);
            m_notificationManager.notify(notificationId, MobilityNotificationManager.createNotification(getApplicationContext(), status));
            // These four statuses end a ride's tracking. Any other status only updates the
            // notification.
            if (status == MobilityStatus.REJECTED || status == MobilityStatus.COMPLETED || status == MobilityStatus.CANCELLED || status == MobilityStatus.UNRECOGNIZED) {
                stopServiceIfLastNotification(notificationId);
            }
        }
    }

    private void stopServiceIfLastNotification(final Integer notificationId) {
        // Removing through values() drops the map entry that holds this id, together with its
        // ride-id key.
        m_offerIdNotificationIdMap.values().remove(notificationId);
        if (m_offerIdNotificationIdMap.isEmpty()) {
            // false keeps the last notification on screen. The service itself is not stopped here.
            stopForeground(false);
        }
    }

    @Override
    public int getBehaviourWhenKilled() {
        return 3;
    }
}
