// Stand-in for Firebase JobDispatcher's driver (see FirebaseJobDispatcher here).
package com.firebase.jobdispatcher;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Driver {
    final Map<String, Job> scheduled = new LinkedHashMap<>();

    /**
     * Kept jobs are never run, unlike the library's driver.
     */
    void schedule(Job job) {
        if (job.replaceCurrent || !scheduled.containsKey(job.tag)) {
            scheduled.put(job.tag, job);
        }
    }

    void cancel(String tag) {
        scheduled.remove(tag);
    }
}
