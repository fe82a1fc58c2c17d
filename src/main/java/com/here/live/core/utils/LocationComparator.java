/*
 * Decides whether a new location fix should replace the previous one. Checks run in a fixed order:
 * a fix more than 30 minutes after the previous one is always accepted, and one less than 4
 * seconds after is rejected. Otherwise the distance between the two fixes decides. When both fixes
 * are coarse, the new fix's accuracy is the threshold; otherwise a fixed 15 metres is. Both
 * locations must be non-null.
 */
package com.here.live.core.utils;

import android.location.Location;

public class LocationComparator {

    static final int MIN_TIME_MILLISECONDS = 4000;

    static final float COARSE_ACCURACY_THRESHOLD = 100; // 100 metres

    static final int THRESHOLD_TIME_MILLISECONDS = 30 * 60 * 1000; // 30 mins

    static final int THRESHOLD_DISTANCE_METERS = 15;

    private final Location mPreviousLocation;

    private final Location mNewLocation;

    public LocationComparator(final Location newLocation, final Location previousLocation) {
        this.mNewLocation = newLocation;
        this.mPreviousLocation = previousLocation;
    }

    /**
     * Example: previous fix at t=0, new fix at t=10 s, both with 20 m accuracy and 16 m apart. The
     * fix is neither too late nor too early, the pair is not both coarse, and 16 > 15, so the
     * result is true.
     */
    public boolean isTheNewLocationBetter() {
        if (theLastUpdateHappenedTooLongAgo()) {
            return true;
        }
        if (itsTooEarlyToUpdateTheLocation()) {
            return false;
        }
        float distance = mPreviousLocation.distanceTo(mNewLocation);
        if (weHaveTwoConsecutiveCoarseLocations()) {
            return theDistanceIsGreaterThanTheLatestAccuracy(distance);
        } else {
            return weHaveMovedEnoughToTriggerAnUpdate(distance);
        }
    }

    static boolean isCoarseLocation(final Location location) {
        // A fix without any accuracy counts as coarse; exactly 100 m is still fine, because the
        // comparison is strict.
        return !location.hasAccuracy() || location.getAccuracy() > COARSE_ACCURACY_THRESHOLD;
    }

    boolean theLastUpdateHappenedTooLongAgo() {
        return mNewLocation.getTime() > mPreviousLocation.getTime() + THRESHOLD_TIME_MILLISECONDS;
    }

    boolean itsTooEarlyToUpdateTheLocation() {
        return mNewLocation.getTime() < mPreviousLocation.getTime() + MIN_TIME_MILLISECONDS;
    }

    boolean weHaveTwoConsecutiveCoarseLocations() {
        return isCoarseLocation(mNewLocation) && isCoarseLocation(mPreviousLocation);
    }

    boolean theDistanceIsGreaterThanTheLatestAccuracy(final float distance) {
        // If the new fix has no accuracy, the result is false. For example, 150 m accuracy with
        // fixes 200 m apart gives true.
        return mNewLocation.hasAccuracy() && mNewLocation.getAccuracy() < distance;
    }

    boolean weHaveMovedEnoughToTriggerAnUpdate(float distance) {
        return distance > THRESHOLD_DISTANCE_METERS;
    }

}
