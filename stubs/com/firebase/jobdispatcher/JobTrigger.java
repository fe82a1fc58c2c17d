// Stand-in for Firebase JobDispatcher's trigger: the window, in seconds from now, in which a job
// may start (see FirebaseJobDispatcher here).
package com.firebase.jobdispatcher;

public class JobTrigger {
    final int windowStart;
    final int windowEnd;

    JobTrigger(int windowStart, int windowEnd) {
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
    }
}
