package com.here.components.mobility.job;

import androidx.annotation.NonNull;

import com.here.components.mobility.notification.MobilityStatus;

import f.e.a.e_2;
import f.e.a.n;
import f.e.a.y;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Job that starts the ride status notifications shortly before the pickup of a pre-booked ride.
 */
public class MobilityStartNotificationJob extends BaseMobilityJobService {

    /**
     * Seconds until 30 minutes before pickup, e.g. pickup in 45 minutes gives 900 s; negative if
     * pickup is within 30 minutes.
     */
    public static int countTriggerTimeSeconds(final Date pickupTime) {
        long timeDiff = pickupTime.getTime() - Calendar.getInstance().getTimeInMillis();
        return (int) TimeUnit.MILLISECONDS.toSeconds(
                timeDiff - MobilityJobDispatcher.BEFORE_RIDE_TRIGGER_TIME);
    }

    public static String getTag(@NonNull final String offerId) {
        return MobilityStartNotificationJob.class.getSimpleName() + offerId;
    }

    public static void start(@NonNull final e_2 dispatcher,
                             @NonNull final String rideId,
                             @NonNull final Date pickupTime) {
        // Unlike the reminder job, this is always scheduled; MobilityJobDispatcher calls it only
        // for pickups more than 30 minutes away.
        final int staggerTimeSeconds = countTriggerTimeSeconds(pickupTime);

        n.b builder = createBaseBuilder(dispatcher);
        builder.d = getTag(rideId);
        builder.b = MobilityStartNotificationJob.class.getName();
        builder.c = createBundle(rideId, pickupTime.getTime());
        builder.e = y.a(staggerTimeSeconds, staggerTimeSeconds + 1);
        n job = builder.g();
        dispatcher.a.b();
        dispatcher.a.a(job);
    }

    /**
     * A failed fetch starts no notifications.
     */
    @Override
    public void cannotFetchData() {
    }

    /**
     * At trigger time the ride is still booked or ongoing, so status notifications start as
     * PROCESSING.
     */
    @Override
    public void rideAvailable() {
        m_notificationManager.startNotificationService(
                m_offerId,
                MobilityStatus.PROCESSING);
    }
}
