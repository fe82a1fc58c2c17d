/*
 * Tests whether a pickup time lies strictly within 30 minutes either side of any listed ride,
 * using each pre-booked ride's pickup time and the current time for other rides.
 */
package com.here.components.mobility.net;

import androidx.annotation.Nullable;

import com.here.components.mobility.model.RideDetails;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Utility methods for ride booking checks.
 */
public class StoreUtil {

    public static final int BOOKING_OVERLAP_THRESHOLD_MINUTES = 30;

    public static boolean overlaps(List<RideDetails> rides, @Nullable Date testingTime) {
        Calendar calendar = Calendar.getInstance();
        // A null time means an immediate booking, so the check uses now.
        if (testingTime == null) {
            testingTime = calendar.getTime();
        }

        for (RideDetails rideDetails : rides) {
            // Pre-booked rides without a pickup time are skipped; rides that are not pre-booked
            // are centred on the current time.
            if (rideDetails.isPreBooked()) {
                if (rideDetails.getPickupTime() == null) {
                    continue;
                }
                calendar.setTime(rideDetails.getPickupTime());
            } else {
                calendar.setTimeInMillis(System.currentTimeMillis());
            }

            // Moves the calendar to the window start. Example: pickup at 10:00 gives a start of
            // 9:30 and, after the next add, an end of 10:30.
            calendar.add(Calendar.MINUTE, -1 * BOOKING_OVERLAP_THRESHOLD_MINUTES);
            Date afterPickup = calendar.getTime();

            // Adds 60 minutes because the calendar is already 30 minutes before the centre, giving
            // centre plus 30.
            calendar.add(Calendar.MINUTE, 2 * BOOKING_OVERLAP_THRESHOLD_MINUTES);
            Date beforePickup = calendar.getTime();

            // Both bounds are exclusive: with a 10:00 pickup, 10:15 overlaps but exactly 9:30 or
            // 10:30 does not.
            if (testingTime.after(afterPickup) && testingTime.before(beforePickup)) {
                return true;
            }
        }

        // An empty ride list, or one where every pre-booked ride lacks a pickup time, gives false.
        return false;
    }
}
