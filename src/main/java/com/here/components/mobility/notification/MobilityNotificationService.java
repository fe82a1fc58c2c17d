/*
 * Keeps ride notifications in step with live ride updates while any ride is ongoing, and hides
 * them while a bound client reports that the ride tracker is in the foreground. A start either
 * seeds MobilityNotificationStorage from the store's ongoing rides (offline start) or uses storage
 * already filled by MobilityNotificationManager. doWork then subscribes to ride notifications and
 * posts the current ones. Each update is broadcast and posted if its status changed, and a
 * finished status removes the ride from the ongoing set; once none remain, the subscriptions are
 * disposed.
 */
package com.here.components.mobility.notification;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Messenger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.mobility.MobilitySdkStoreProvider;
import com.here.components.mobility.MobilitySdkUtil;
import com.here.components.mobility.model.RideNotification;
import com.here.components.mobility.net.MobilitySdkStore;
import com.here.components.utils.OSVersionUtil;

import com.google.common.base.Strings;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class MobilityNotificationService extends Service {
    public static final String EXTRA_FROM_OFFLINE = "EXTRA_FROM_OFFLINE";

    /**
     * Statuses after which a ride no longer counts as ongoing: reaching any of them removes the
     * ride from the ongoing map, and showAllNotifications never re-posts them.
     */
    public static final List<MobilityStatus> FINISHED_STATUSES = Arrays.asList(
            MobilityStatus.REJECTED, MobilityStatus.CANCELLED,
            MobilityStatus.COMPLETED, MobilityStatus.UNRECOGNIZED,
            MobilityStatus.FAILED_BOOK, MobilityStatus.FAILED_CANCEL,
            MobilityStatus.REMINDER_HOUR, MobilityStatus.REMINDER_DAY
    );

    /**
     * Bound clients report whether the ride tracker is visible. Visible hides every notification;
     * hidden re-posts ongoing rides, under the foreground summary on Android N and later.
     */
    public final Messenger m_messenger = new Messenger(new NotificationsServiceMessageHandler(
            isInForeground -> {
                this.m_isRideTrackerInForeground = isInForeground;
                if (this.m_isRideTrackerInForeground) {
                    hideNotificationsWhenRideTrackerShown();
                } else {
                    if (MobilitySdkUtil.areNotificationsEnabled()) {
                        showNotificationsWhenRideTrackerHidden();
                    }
                }
            })
    );

    public MobilitySdkStore m_mobilitySdkStore;

    public MobilityNotificationStorage m_notificationStorage;

    public MobilityNotificationManager m_mobilityNotificationManager;

    public Disposable m_rideUpdateDisposable;

    public Disposable m_checkOngoingRidesDisposable;

    /**
     * Set from the messenger handler; while it is true, updates are still recorded in storage but
     * not posted.
     */
    public boolean m_isRideTrackerInForeground;

    /**
     * Runs once storage is ready. It keeps one ride-update subscription, then either stops the
     * service and clears storage when no ride is ongoing, or re-posts ongoing rides without
     * heads-up unless the tracker is showing.
     */
    private void doWork() {
        subscribeToRideUpdatesIfNeeded();

        if (!m_notificationStorage.isAnyRideOngoing()) {
            stopServiceAndClearData();
        } else {
            if (!m_isRideTrackerInForeground) {
                showAllNotifications();
            }
        }
    }

    /**
     * Cancels by every id in the status map, which still holds rides already marked completed, so
     * their final notifications are removed too.
     */
    private void hideAllNotifications() {
        for (final Integer notificationId :
                m_notificationStorage.getAllNotificationIds()) {
            m_mobilityNotificationManager.cancelNotification(notificationId);
        }
    }

    private void hideNotificationsWhenRideTrackerShown() {
        // true removes the summary notification along with foreground state.
        stopForeground(true);
        hideAllNotifications();

        if (!m_notificationStorage.isAnyRideOngoing()) {
            stopServiceAndClearData();
        }
    }

    /**
     * Also gates stopForeground in onDestroy, so that runs only under the same conditions in which
     * startForeground is called.
     */
    private boolean shouldServiceStartInForeground() {
        return OSVersionUtil.isAtLeastAndroidN() && !m_isRideTrackerInForeground;
    }

    private void showAllNotifications() {
        for (final Map.Entry<String, Integer> offerAndNotification :
                m_notificationStorage.getOfferAndNotificationSet()) {
            final MobilityStatus rideStatus = m_notificationStorage.getRideStatus(
                    offerAndNotification.getValue());

            if (!FINISHED_STATUSES.contains(rideStatus)) {
                m_mobilityNotificationManager.showNotificationWithoutHeadsUp(
                        offerAndNotification.getValue(),
                        rideStatus,
                        offerAndNotification.getKey());
            }
        }
    }

    /**
     * Posts only on a real change, so a repeated status does nothing. A ride already marked
     * completed has no offer id left, so the reverse lookup yields an empty string and the update
     * is dropped. The new status is stored even while the tracker is visible, so a later
     * showAllNotifications posts the latest one.
     */
    private void showNotificationIfStatusChanged(@NonNull Integer notificationId,
                                                 MobilityStatus newStatus) {
        final MobilityStatus oldStatus = m_notificationStorage.getRideStatus(notificationId);
        final String offerId = m_notificationStorage.getRideIdFromNotificationId(notificationId);

        if (!Strings.isNullOrEmpty(offerId)
                && (oldStatus == null || !oldStatus.equals(newStatus))) {

            m_notificationStorage.setRideStatus(notificationId, newStatus);

            if (!m_isRideTrackerInForeground) {
                m_mobilityNotificationManager.showNotification(
                        notificationId, newStatus, offerId);
            }
        }
    }

    private void showNotificationsWhenRideTrackerHidden() {
        if (m_notificationStorage.isAnyRideOngoing()) {
            if (shouldServiceStartInForeground()) {
                startForeground(
                        MobilityNotificationManager.MOBILITY_SUMMARY_NOTIFICATION_ID,
                        m_mobilityNotificationManager.createSummaryNotification());
            }

            showAllNotifications();
        }
    }

    /**
     * Resetting the shared storage before stopping means the next start or manager call gets a
     * fresh instance, with ids restarting at 102.
     */
    private void stopServiceAndClearData() {
        MobilityNotificationStorage.resetInstance();
        stopSelf();
    }

    /**
     * Marks the ride done. When it was the last one, updates stop and stopForeground(false) leaves
     * the final status notification on screen instead of removing it.
     */
    private void stopServiceIfLastNotification(@NonNull Integer notificationId) {
        m_notificationStorage.setRideAsCompleted(notificationId);

        if (!m_notificationStorage.isAnyRideOngoing()) {
            unsubscribeFromUpdates();
            stopForeground(false);
        }
    }

    /**
     * Only one live subscription is kept, so a repeated start does not add another; errors are
     * ignored.
     */
    private void subscribeToRideUpdatesIfNeeded() {
        if (m_rideUpdateDisposable == null || m_rideUpdateDisposable.isDisposed()) {
            m_rideUpdateDisposable = m_mobilitySdkStore
                    .getRideNotifications()
                    .subscribe(
                            this::updateStatus,
                            throwable -> {
                            });
        }
    }

    private void unsubscribeFromUpdates() {
        if (m_checkOngoingRidesDisposable != null && !m_checkOngoingRidesDisposable.isDisposed()) {
            m_checkOngoingRidesDisposable.dispose();
            m_checkOngoingRidesDisposable = null;
        }
        if (m_rideUpdateDisposable != null && !m_rideUpdateDisposable.isDisposed()) {
            m_rideUpdateDisposable.dispose();
            m_rideUpdateDisposable = null;
        }
    }

    /**
     * Rides not in storage, or already completed, map to a null id and are ignored by the overload
     * below.
     */
    private void updateStatus(@NonNull RideNotification rideNotification) {
        updateStatus(m_notificationStorage.getNotificationId(
                rideNotification.getRideDetails().getRideId()),
                rideNotification.getRideDetails().getRideStatus()
        );
    }

    /**
     * The broadcast goes out for every update of a known ride, even when the status is unchanged
     * and nothing is posted.
     */
    private void updateStatus(@Nullable Integer notificationId, MobilityStatus newStatus) {
        if (notificationId != null) {
            BroadcastUtil.sendStatus(getApplicationContext(), newStatus);
            showNotificationIfStatusChanged(notificationId, newStatus);

            if (FINISHED_STATUSES.contains(newStatus)) {
                stopServiceIfLastNotification(notificationId);
            }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return m_messenger.getBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        final Context appContext = getApplicationContext();
        m_mobilitySdkStore = MobilitySdkStoreProvider.createStore(appContext);
        m_notificationStorage = MobilityNotificationStorage.getInstance();
        m_mobilityNotificationManager = new MobilityNotificationManager(appContext);
    }

    @Override
    public void onDestroy() {
        if (shouldServiceStartInForeground()) {
            stopForeground(false);
        }
        unsubscribeFromUpdates();
        super.onDestroy();
    }

    /**
     * With the offline extra, storage is rebuilt from the store's ongoing rides. The old singleton
     * is reset first because getInstance ignores the list once an instance exists. An empty list
     * or an error stops the service. START_REDELIVER_INTENT has the system restart the service
     * with the same intent if it is killed.
     */
    @Override
    @SuppressLint("CheckResult")
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent.getBooleanExtra(EXTRA_FROM_OFFLINE, false)) {
            m_checkOngoingRidesDisposable =
                    m_mobilitySdkStore
                            .getOngoingRides()
                            .subscribe(
                                    rideDetails -> {
                                        if (!rideDetails.isEmpty()) {
                                            MobilityNotificationStorage.resetInstance();
                                            m_notificationStorage =
                                                    MobilityNotificationStorage
                                                            .getInstance(rideDetails);
                                            doWork();
                                        } else {
                                            stopServiceAndClearData();
                                        }
                                    }, throwable -> stopServiceAndClearData());
        } else {
            doWork();
        }

        return START_REDELIVER_INTENT;
    }
}
