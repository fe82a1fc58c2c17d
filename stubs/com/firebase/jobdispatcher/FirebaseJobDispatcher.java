// Stand-in for Firebase JobDispatcher (it schedules through Google Play services, which are not to
// be had here): jobs are kept by tag in the driver, a new job replaces the one of its tag when asked
// to, cancel removes it; no job is ever started.
package com.firebase.jobdispatcher;

public class FirebaseJobDispatcher {
    private final Driver driver;

    public FirebaseJobDispatcher(Driver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    public void mustSchedule(Job job) {
        driver.schedule(job);
    }

    public void cancel(String tag) {
        driver.cancel(tag);
    }
}
