// Stand-in for Firebase JobDispatcher's trigger factory (see FirebaseJobDispatcher here).
package com.firebase.jobdispatcher;

public final class Trigger {
    private Trigger() {
    }

    public static JobTrigger executionWindow(int windowStart, int windowEnd) {
        if (windowStart < 0 || windowEnd < windowStart) {
            throw new IllegalArgumentException("Bad execution window " + windowStart + ".." + windowEnd);
        }
        return new JobTrigger(windowStart, windowEnd);
    }
}
