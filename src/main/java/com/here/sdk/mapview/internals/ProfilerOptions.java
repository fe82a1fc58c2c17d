package com.here.sdk.mapview.internals;

/**
* @hide
* Struct representing options for profiler
*/
public final class ProfilerOptions {
    /** Major interval. */
    public long majorInterval = 10;

    /** FPS that triggers the warning message. */
    public double fpsLower = 9.0;

    /** Absolute lower FPS limit. */
    public double absoluteFpsLower = 6.0;

    /** The number of warmup frames. */
    public long warmupFrames = 50;

    /** Timeout value passed in profiling mode in s. */
    public double timeout = 90;

    /** The number of frames desired to perform profiling run (non predicate version). */
    public long goalFrames = 100;

    /** The predicate indicating whether the warmup stage should be continued. */
    public ProfilerWarmupPredicate warmupPredicate = null;

    /** The predicate indicating whether the profiling stage is done. */
    public ProfilerDonePredicate donePredicate = null;

    /**
    * Determines whether the time profiling includes time spent in s3d filters.
    */
    public boolean collectFilterMetrics = true;


    /**
     * Defaults are 50 warmup frames, 100 goal frames, a 90 s timeout, and both predicates null.
     */
    public ProfilerOptions() {
    }

    /**
     * Copies every argument as given, with no range checks. Both predicates may be null, matching
     * the defaults.
     */
    public ProfilerOptions(long majorInterval, double fpsLower, double absoluteFpsLower, long warmupFrames, double timeout, long goalFrames, ProfilerWarmupPredicate warmupPredicate, ProfilerDonePredicate donePredicate, boolean collectFilterMetrics) {
        this.majorInterval = majorInterval;
        this.fpsLower = fpsLower;
        this.absoluteFpsLower = absoluteFpsLower;
        this.warmupFrames = warmupFrames;
        this.timeout = timeout;
        // goalFrames applies to the non-predicate run. A donePredicate supplies the stop condition
        // instead.
        this.goalFrames = goalFrames;
        this.warmupPredicate = warmupPredicate;
        this.donePredicate = donePredicate;
        this.collectFilterMetrics = collectFilterMetrics;
    }

}
