// Stand-in for Firebase JobDispatcher's job description (see FirebaseJobDispatcher here).
package com.firebase.jobdispatcher;

import android.os.Bundle;

public class Job {
    final String tag;
    final Class<? extends JobService> service;
    final Bundle extras;
    final JobTrigger trigger;
    final boolean recurring;
    final int lifetime;
    final boolean replaceCurrent;
    final int[] constraints;

    Job(Builder builder) {
        tag = builder.tag;
        service = builder.service;
        extras = builder.extras;
        trigger = builder.trigger;
        recurring = builder.recurring;
        lifetime = builder.lifetime;
        replaceCurrent = builder.replaceCurrent;
        constraints = builder.constraints;
    }

    public static class Builder {
        private String tag;
        private Class<? extends JobService> service;
        private Bundle extras;
        /**
         * Left unset, the trigger stays null here, where the library starts the job at once.
         */
        private JobTrigger trigger;
        private boolean recurring;
        private int lifetime = Lifetime.UNTIL_NEXT_BOOT;
        private boolean replaceCurrent;
        private int[] constraints = new int[0];

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        public Builder setTrigger(JobTrigger trigger) {
            this.trigger = trigger;
            return this;
        }

        public Builder setRecurring(boolean recurring) {
            this.recurring = recurring;
            return this;
        }

        public Builder setLifetime(int lifetime) {
            this.lifetime = lifetime;
            return this;
        }

        public Builder setReplaceCurrent(boolean replaceCurrent) {
            this.replaceCurrent = replaceCurrent;
            return this;
        }

        public Builder setConstraints(int... constraints) {
            this.constraints = constraints;
            return this;
        }

        public Job build() {
            // Only the tag and service are checked here; the library's validator also checks the
            // trigger, tag length and extras.
            if (tag == null || service == null) {
                throw new IllegalStateException("A job needs a tag and a service");
            }
            return new Job(this);
        }
    }
}
