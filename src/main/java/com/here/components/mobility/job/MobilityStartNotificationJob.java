/*
 * Runs once, 30 minutes before pickup. If the ride is still among the booked or ongoing rides, it
 * starts the PROCESSING status notification service; otherwise the inherited rideUnavailable
 * starts a CANCELLED one. Errors while fetching rides produce no notification.
 */
package com.here.components.mobility.job;

import androidx.annotation.NonNull;

import com.here.components.mobility.notification.MobilityStatus;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.Trigger;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Job that starts the ride status notifications shortly before the pickup of a pre-booked ride.
 */
public class MobilityStartNotificationJob extends BaseMobilityJobService {

    /**
     * Seconds until 30 minutes before pickup, e.g. a pickup in 2 hours gives 7200 − 1800 = 5400 s;
     * a pickup 30 minutes or less away gives zero or less, which MobilityJobDispatcher avoids by
     * calling only for later pickups.
     */
    public static int countTriggerTimeSeconds(final Date pickupTime) {
        long timeDiff = pickupTime.getTime() - Calendar.getInstance().getTimeInMillis();
        return (int) TimeUnit.MILLISECONDS.toSeconds(
                timeDiff - MobilityJobDispatcher.BEFORE_RIDE_TRIGGER_TIME);
    }

    /**
     * One tag per ride, so replaceCurrent swaps out a pending job for the same ride and
     * MobilityReminderJob can cancel it by this tag.
     */
    public static String getTag(@NonNull final String offerId) {
        return MobilityStartNotificationJob.class.getSimpleName() + offerId;
    }

    public static void start(@NonNull final FirebaseJobDispatcher dispatcher,
                             @NonNull final String rideId,
                             @NonNull final Date pickupTime) {
        final int staggerTimeSeconds = countTriggerTimeSeconds(pickupTime);

        Job.Builder builder = createBaseBuilder(dispatcher);
        builder.setTag(getTag(rideId));
        builder.setService(MobilityStartNotificationJob.class);
        builder.setExtras(createBundle(rideId, pickupTime.getTime()));
        // The one-second window makes the job run at about the computed delay.
        builder.setTrigger(Trigger.executionWindow(staggerTimeSeconds, staggerTimeSeconds + 1));
        Job job = builder.build();
        dispatcher.mustSchedule(job);
    }

    /**
     * A fetch failure is left without a notification; the base class still finishes the job.
     */
    @Override
    public void cannotFetchData() {
    }

    @Override
    public void rideAvailable() {
        m_notificationManager.startNotificationService(
                m_offerId,
                MobilityStatus.PROCESSING);
    }
}
