/*
 * Decides, when a ride is booked, whether to schedule notification jobs or to start status
 * notifications right away. A pre-booked ride picked up more than 30 minutes from now gets a
 * start-notification job and a reminder job; any other ride starts the PROCESSING notification
 * service immediately.
 */
package com.here.components.mobility.job;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.components.mobility.model.RideDetails;
import com.here.components.mobility.notification.MobilityNotificationManager;
import com.here.components.mobility.notification.MobilityStatus;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class MobilityJobDispatcher {

    public static final long BEFORE_RIDE_TRIGGER_TIME = TimeUnit.MINUTES.toMillis(30);

    /**
     * Example: a pickup 45 minutes from now gives 2,700,000 ms, above the 1,800,000 ms threshold,
     * so the result is true; exactly 30 minutes gives false.
     */
    public static boolean isPickupBeforeTrigger(Date pickupTime) {
        return pickupTime.getTime() - Calendar.getInstance().getTimeInMillis()
            > BEFORE_RIDE_TRIGGER_TIME;
    }

    public static void start(@NonNull final Context context, @NonNull final RideDetails rideDetails) {
        if (rideDetails.isPreBooked() && isPickupBeforeTrigger(rideDetails.getPickupTime())) {
            final FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(context));

            MobilityStartNotificationJob.start(
                    dispatcher,
                    rideDetails.getRideId(),
                    rideDetails.getPickupTime());

            // The reminder job takes the pickup time as epoch milliseconds rather than as a Date.
            MobilityReminderJob.start(
                    dispatcher,
                    rideDetails.getRideId(),
                    rideDetails.getPickupTime().getTime());
        } else {
            final MobilityNotificationManager notificationManager =
                    new MobilityNotificationManager(context);
            notificationManager.startNotificationService(
                    rideDetails.getRideId(),
                    MobilityStatus.PROCESSING);
        }
    }
}
