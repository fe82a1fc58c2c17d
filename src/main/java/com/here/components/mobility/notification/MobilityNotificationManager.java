/*
 * Builds and posts ride-status notifications and starts or stops MobilityNotificationService. The
 * constructor fetches the system NotificationManager and registers the high-importance channel
 * only if MobilitySdkUtil reports notifications enabled; otherwise m_notificationManager stays
 * null and every notify and cancel call is skipped. getNotificationTextForRideStatus maps a status
 * to localized text plus heads-up and tap flags. createNotification turns these into a grouped
 * notification, which may carry a PendingIntent that opens the ride tracker for the offer.
 * Per-ride ids come from the MobilityNotificationStorage singleton and start at
 * MOBILITY_BASE_NOTIFICATION_ID, while the group summary uses the fixed id just below it.
 */
package com.here.components.mobility.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.here.components.core.HereIntent;
import com.here.components.mobility.MobilitySdkUtil;
import com.here.components.states.StateIntent;
import com.here.components.utils.OSVersionUtil;
import com.here.maps.components.R;

public class MobilityNotificationManager {

    /**
     * Id of the group summary that the service passes to startForeground; it sits below
     * MOBILITY_BASE_NOTIFICATION_ID, so per-ride ids, which count up from there, never reuse it.
     */
    public static final int MOBILITY_SUMMARY_NOTIFICATION_ID = 101;

    /**
     * First per-ride id handed out by MobilityNotificationStorage: the first ride gets 102, the
     * next 103, and so on.
     */
    public static final int MOBILITY_BASE_NOTIFICATION_ID = 102;

    /**
     * Every notification built here uses this channel id, as does the channel registered on
     * Android O and later, so on those versions that channel's importance governs them all.
     */
    public static final String MOBILITY_NOTIFICATION_CHANNEL_ID = "Mobility";

    public static final String MOBILITY_NOTIFICATION_CHANNEL_NAME = "Taxi";

    /**
     * Shared group key, so per-ride notifications and the summary from createSummaryNotification
     * are bundled together.
     */
    public static final String MOBILITY_NOTIFICATION_GROUP = "Taxi";

    @NonNull
    public final Context m_context;

    @Nullable
    public NotificationManager m_notificationManager;

    /**
     * Starting and stopping both use this one intent, so stopService targets the started service.
     * An extra put on it stays on it for every later start until it is removed.
     */
    @NonNull
    public final Intent m_intent;

    public MobilityNotificationManager(@NonNull final Context context) {
        m_context = context;
        m_intent = new Intent(m_context, MobilityNotificationService.class);
        initNotificationManager();
    }

    /**
     * Default path used by showNotification: heads-up is allowed, so whether it appears depends
     * only on the status.
     */
    @NonNull
    private Notification createNotification(@NonNull final MobilityStatus rideStatus,
                                            @NonNull final String offerId) {
        return createNotification(rideStatus, offerId, true);
    }

    /**
     * shouldHeadsUpShown can only suppress heads-up; it takes effect when the status also asks for
     * it. For example, DRIVER_ASSIGNED with true gets max priority with default sound and
     * vibration, while COMPLETED never does, whatever the flag.
     */
    @NonNull
    private Notification createNotification(@NonNull final MobilityStatus rideStatus,
                                            @NonNull final String offerId,
                                            final boolean shouldHeadsUpShown) {
        final MobilityNotificationData notificationData = getNotificationTextForRideStatus(rideStatus);

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(
                m_context, MOBILITY_NOTIFICATION_CHANNEL_ID)
                .setContentTitle(notificationData.getNotificationTitle())
                .setContentText(notificationData.getNotificationContent())
                .setGroup(MOBILITY_NOTIFICATION_GROUP)
                .setOngoing(notificationData.isOngoing())
                .setSmallIcon(R.drawable.update_notification_status_bar);

        if (shouldHeadsUpShown && notificationData.shouldDisplayHeadsUp()) {
            // Max priority together with default sound and vibration lets the notification pop up as heads-up
            builder
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setDefaults(Notification.DEFAULT_ALL);
        }

        // Statuses with no screen to open (PROCESSING, FAILED_CANCEL, FAILED_BOOK, UNRECOGNIZED
        // and both reminders) get no tap action.
        if (notificationData.hasContentIntent()) {
            final PendingIntent contentIntent = createNotificationIntent(offerId);
            builder.setContentIntent(contentIntent);
        }

        return builder.build();
    }

    /**
     * IMPORTANCE_HIGH on the channel is what allows heads-up on Android O and later; the builder
     * priority set in createNotification applies only on earlier versions.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        if (OSVersionUtil.isAtLeastAndroidO()) {
            final NotificationChannel channel = new NotificationChannel(
                    MOBILITY_NOTIFICATION_CHANNEL_ID,
                    MOBILITY_NOTIFICATION_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH);

            // Only reached from initNotificationManager after the manager is fetched, but the
            // check keeps a null system service from throwing.
            if (m_notificationManager != null) {
                m_notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * The request code is derived from the ride id, since extras are not part of PendingIntent
     * identity. With FLAG_CANCEL_CURRENT, each call cancels the PendingIntent previously issued
     * for the same ride and replaces it with one carrying this ride id.
     */
    @NonNull
    private PendingIntent createNotificationIntent(@NonNull final String rideId) {
        final StateIntent notificationIntent = new StateIntent(HereIntent.createExplicitIntent(
                m_context, "com.here.intent.action.DISPLAY_RIDE_TRACKER"));
        notificationIntent.addStateFlags(256);
        notificationIntent.putExtra("com.here.intent.extra.EXTRA_RIDE_ID", rideId);

        return PendingIntent.getActivity(
                m_context, rideId.hashCode(), notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * Maps each status to its title and text resources, whether it may pop up as heads-up, and
     * whether tapping opens the ride tracker. Heads-up is on for PROCESSING, ACCEPTED and the
     * driver and passenger stages in between, and off for end states, failures and reminders.
     */
    @NonNull
    private MobilityNotificationData getNotificationTextForRideStatus(
            @NonNull final MobilityStatus rideStatus) {
        final int notificationTitle;
        final int notificationContent;
        final boolean shouldDisplayHeadsUp;
        final boolean hasContentIntent;

        // A null status throws NullPointerException here, because switching on an enum
        // dereferences it.
        switch (rideStatus) {
            case ACCEPTED:
                notificationTitle = R.string.comp_mobility_notification_accepted_title;
                notificationContent = R.string.comp_mobility_notification_accepted_content;
                shouldDisplayHeadsUp = true;
                hasContentIntent = true;
                break;
            case PROCESSING:
                notificationTitle = R.string.comp_mobility_notification_processing_title;
                notificationContent = R.string.comp_mobility_notification_processing_content;
                shouldDisplayHeadsUp = true;
                hasContentIntent = false;
                break;
            case REJECTED:
                notificationTitle = R.string.comp_mobility_notification_rejected_title;
                notificationContent = R.string.comp_mobility_notification_rejected_content;
                shouldDisplayHeadsUp = false;
                hasContentIntent = true;
                break;
            case DRIVER_ASSIGNED:
                notificationTitle = R.string.comp_mobility_notification_driver_assigned_title;
                notificationContent = R.string.comp_mobility_notification_driver_assigned_content;
                shouldDisplayHeadsUp = true;
                hasContentIntent = true;
                break;
            case DRIVER_EN_ROUTE:
                notificationTitle = R.string.comp_mobility_notification_driver_en_route_title;
                notificationContent = R.string.comp_mobility_notification_driver_en_route_content;
                shouldDisplayHeadsUp = true;
                hasContentIntent = true;
                break;
            case AT_PICKUP:
                notificationTitle = R.string.comp_mobility_notification_at_pickup_title;
                notificationContent = R.string.comp_mobility_notification_at_pickup_content;
                shouldDisplayHeadsUp = true;
                hasContentIntent = true;
                break;
            case PASSENGER_ON_BOARD:
                notificationTitle = R.string.comp_mobility_notification_passenger_on_board_title;
                notificationContent = R.string.comp_mobility_notification_passenger_on_board_content;
                shouldDisplayHeadsUp = true;
                hasContentIntent = true;
                break;
            case AT_DROP_OFF:
                notificationTitle = R.string.comp_mobility_notification_at_drop_off_title;
                notificationContent = R.string.comp_mobility_notification_at_drop_off_content;
                shouldDisplayHeadsUp = true;
                hasContentIntent = true;
                break;
            case COMPLETED:
                notificationTitle = R.string.comp_mobility_notification_completed_title;
                notificationContent = R.string.comp_mobility_notification_completed_content;
                shouldDisplayHeadsUp = false;
                hasContentIntent = true;
                break;
            case CANCELLED:
                notificationTitle = R.string.comp_mobility_notification_cancelled_title;
                notificationContent = R.string.comp_mobility_notification_cancelled_content;
                shouldDisplayHeadsUp = false;
                hasContentIntent = true;
                break;
            case FAILED_CANCEL:
                notificationTitle = R.string.comp_mobility_cannot_cancel_ride_title;
                notificationContent = R.string.comp_mobility_cannot_cancel_ride_message;
                shouldDisplayHeadsUp = false;
                hasContentIntent = false;
                break;
            case FAILED_BOOK:
                notificationTitle = R.string.comp_booking_rejected_dialog_title;
                notificationContent = R.string.comp_booking_rejected_dialog_content;
                shouldDisplayHeadsUp = false;
                hasContentIntent = false;
                break;
            case UNRECOGNIZED:
                notificationTitle = R.string.comp_mobility_notification_unrecognized_title;
                notificationContent = R.string.comp_mobility_notification_unrecognized_content;
                shouldDisplayHeadsUp = false;
                hasContentIntent = false;
                break;
            case REMINDER_DAY:
                notificationTitle = R.string.comp_mobility_reminder_day_title;
                notificationContent = R.string.comp_mobility_reminder_day_message;
                shouldDisplayHeadsUp = false;
                hasContentIntent = false;
                break;
            case REMINDER_HOUR:
                notificationTitle = R.string.comp_mobility_reminder_hour_title;
                notificationContent = R.string.comp_mobility_reminder_hour_message;
                shouldDisplayHeadsUp = false;
                hasContentIntent = false;
                break;
            // Every current MobilityStatus value has its own case, so this branch exists for the
            // compiler's definite assignment of the final locals; it falls back to the
            // unrecognized text with no heads-up or tap action.
            default:
                notificationTitle = R.string.comp_mobility_notification_unrecognized_title;
                notificationContent = R.string.comp_mobility_notification_unrecognized_content;
                shouldDisplayHeadsUp = false;
                hasContentIntent = false;
        }

        // Strings are resolved now with the manager's context, so a notification shows the locale
        // in effect when it was built.
        return new MobilityNotificationData(
                m_context.getString(notificationTitle),
                m_context.getString(notificationContent),
                true,
                shouldDisplayHeadsUp,
                hasContentIntent);
    }

    /**
     * The notifications-enabled check is made only here; the channel has to exist before posting
     * on Android O and later, so it is registered right after the manager is obtained.
     */
    private void initNotificationManager() {
        if (MobilitySdkUtil.areNotificationsEnabled()) {
            final Context appContext = m_context;
            m_notificationManager = (NotificationManager)
                    appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            createNotificationChannel();
        }
    }

    /**
     * A no-op when notifications were disabled at construction.
     */
    public void cancelNotification(final int notificationId) {
        if (m_notificationManager != null) {
            m_notificationManager.cancel(notificationId);
        }
    }

    /**
     * The summary has no title or text of its own; it gives the service a notification to run in
     * the foreground with, and the per-ride notifications group under it.
     */
    @NonNull
    public Notification createSummaryNotification() {
        return new NotificationCompat.Builder(m_context, MOBILITY_NOTIFICATION_CHANNEL_ID)
                .setGroupSummary(true)
                .setGroup(MOBILITY_NOTIFICATION_GROUP)
                .setSmallIcon(R.drawable.update_notification_status_bar)
                .build();
    }

    /**
     * addRideWithStatus records a status only for a ride it has not seen, so for a known ride this
     * posts newStatus under the existing id without updating the stored status.
     */
    public void showNonStatusNotification(@NonNull final String offerId,
                                          @NonNull final MobilityStatus newStatus) {
        final MobilityNotificationStorage storage = MobilityNotificationStorage.getInstance();
        storage.addRideWithStatus(offerId, newStatus);

        showNotification(storage.getNotificationId(offerId), newStatus, offerId);
    }

    /**
     * Posting again with the same id replaces that ride's earlier notification instead of adding a
     * second one.
     */
    public void showNotification(final int notificationId,
                                 final MobilityStatus newStatus,
                                 final String offerId) {
        if (m_notificationManager != null) {
            m_notificationManager.notify(
                    notificationId, createNotification(newStatus, offerId));
        }
    }

    /**
     * Used by the service when it re-posts all ongoing rides, so a batch refresh does not pop up
     * or sound once per ride.
     */
    public void showNotificationWithoutHeadsUp(final int notificationId,
                                               final MobilityStatus newStatus,
                                               final String offerId) {
        if (m_notificationManager != null) {
            m_notificationManager.notify(
                    notificationId, createNotification(newStatus, offerId, false));
        }
    }

    /**
     * Offline start: EXTRA_FROM_OFFLINE makes the service rebuild storage from the store's ongoing
     * rides instead of using what this process already holds.
     */
    public void startNotificationService() {
        if (MobilitySdkUtil.areNotificationsEnabled()) {
            m_intent.putExtra(MobilityNotificationService.EXTRA_FROM_OFFLINE, true);
            m_context.startService(m_intent);
        }
    }

    /**
     * Records the ride before starting so the service finds it in storage. It also clears the
     * offline extra that an earlier no-argument start may have left on the shared intent, so the
     * service uses storage directly.
     */
    public void startNotificationService(@NonNull final String offerId,
                                         @NonNull final MobilityStatus newStatus) {
        if (MobilitySdkUtil.areNotificationsEnabled()) {
            MobilityNotificationStorage.getInstance().addRideWithStatus(offerId, newStatus);
            m_intent.removeExtra(MobilityNotificationService.EXTRA_FROM_OFFLINE);
            m_context.startService(m_intent);
        }
    }

    /**
     * Not gated by the notifications check, so it also stops a service that was started while
     * notifications were enabled.
     */
    public void stopNotificationService() {
        m_context.stopService(m_intent);
    }
}
