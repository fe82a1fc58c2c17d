package com.here.components.mobility.job;


import androidx.annotation.NonNull;

import com.firebase.jobdispatcher.GooglePlayDriver;
import com.here.components.mobility.notification.MobilityStatus;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.Trigger;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * This is a job which shows user reminder of ride. A reminder for a day or an hour before pickup.
 */
public class MobilityReminderJob extends BaseMobilityJobService {

    /**
     * Returned by countTriggerTimeSeconds when no further reminder run is scheduled.
     */
    public static final int INVALID_VALUE = -1;
    public static final int LONGER_DELAY = (int) TimeUnit.MINUTES.toSeconds(30);
    public static final int SHORT_DELAY = (int) TimeUnit.MINUTES.toSeconds(5);

    // Tolerance when matching the time left to pickup against a full day or hour.
    public static final long MARGIN_FOR_REMINDER = TimeUnit.MINUTES.toMillis(3);

    /**
     * Delay in seconds to the next check, aligning runs to whole steps before pickup. Over one
     * hour: remainder modulo 30 minutes, e.g. 2 h 10 min = 7800 s gives 600 s, so the next run
     * lands exactly 2 h before pickup and later runs hit the 24 h and 1 h marks. Between 30 and 60
     * minutes, or exactly one hour: modulo 5 minutes, e.g. 2820 s gives 120 s. 30 minutes or less
     * gives INVALID_VALUE.
     */
    public static int countTriggerTimeSeconds(final long pickupTime) {
        long timeDiff = TimeUnit.MILLISECONDS.toSeconds(
                pickupTime - Calendar.getInstance().getTimeInMillis());

        if (timeDiff > TimeUnit.HOURS.toSeconds(1)) {
            return (int) (timeDiff % LONGER_DELAY);
        } else if (timeDiff <= TimeUnit.HOURS.toSeconds(1) &&
                timeDiff > TimeUnit.MILLISECONDS.toSeconds(
                        MobilityJobDispatcher.BEFORE_RIDE_TRIGGER_TIME)) {
            return (int) timeDiff % SHORT_DELAY;
        } else {
            return INVALID_VALUE;
        }
    }

    /**
     * One tag per offer, so each offer has its own reminder job.
     */
    public static String getTag(@NonNull final String offerId) {
        return MobilityReminderJob.class.getSimpleName() + offerId;
    }

    /**
     * True within 3 minutes either side of 24 hours before pickup.
     */
    private boolean isReminderForDay(final long timeDiffMs) {
        final long oneDayMs = TimeUnit.DAYS.toMillis(1);
        return Math.abs(oneDayMs - timeDiffMs) < MARGIN_FOR_REMINDER;
    }

    private boolean isReminderForHour(final long timeDiffMs) {
        final long oneHourMs = TimeUnit.HOURS.toMillis(1);
        return Math.abs(oneHourMs - timeDiffMs) < MARGIN_FOR_REMINDER;
    }

    public static void start(@NonNull final FirebaseJobDispatcher dispatcher,
                             @NonNull final String rideId,
                             final long rideTime) {
        final int staggerTimeSeconds = countTriggerTimeSeconds(rideTime);

        // Nothing is scheduled when INVALID_VALUE is returned.
        if (staggerTimeSeconds != INVALID_VALUE) {
            Job.Builder builder = createBaseBuilder(dispatcher);
            builder.setService(MobilityReminderJob.class);
            builder.setTag(getTag(rideId));
            builder.setExtras(createBundle(rideId, rideTime));
            // The window is one second wide, starting at the computed delay.
            builder.setTrigger(Trigger.executionWindow(staggerTimeSeconds, staggerTimeSeconds + 1));
            Job job = builder.build();
            dispatcher.mustSchedule(job);
        }
    }

    @Override
    public void cannotFetchData() {
        // Keep reminding as if the ride were still available.
        rideAvailable();
    }

    @Override
    public void rideAvailable() {
        // Reschedules itself for the next step, so reminders repeat until the delay becomes
        // INVALID_VALUE.
        if (countTriggerTimeSeconds(m_pickupTime) != INVALID_VALUE) {
            FirebaseJobDispatcher dispatcher =
                    new FirebaseJobDispatcher(new GooglePlayDriver(getApplicationContext()));
            MobilityReminderJob.start(dispatcher, m_offerId, m_pickupTime);

            showReminderIfNeeded();
        }
    }

    @Override
    public void rideUnavailable() {
        // After showing CANCELLED, also cancels the pending start-notification job for this offer
        // by its tag.
        super.rideUnavailable();

        new FirebaseJobDispatcher(new GooglePlayDriver(getApplicationContext()))
                .cancel(MobilityStartNotificationJob.getTag(m_offerId));
    }

    public void showReminderIfNeeded() {
        // Milliseconds to pickup; negative once pickup has passed, which matches neither reminder.
        final long timeDiff = m_pickupTime - Calendar.getInstance().getTimeInMillis();
        if (isReminderForDay(timeDiff)) {
            m_notificationManager.showNonStatusNotification(
                    m_offerId,
                    MobilityStatus.REMINDER_DAY);
        } else if (isReminderForHour(timeDiff)) {
            m_notificationManager.showNonStatusNotification(
                    m_offerId,
                    MobilityStatus.REMINDER_HOUR);
        }
    }
}
