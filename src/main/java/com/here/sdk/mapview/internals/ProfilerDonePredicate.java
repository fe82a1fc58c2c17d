package com.here.sdk.mapview.internals;

/**
* @hide
* Helper predicate indicating that profiling is done
*/
public interface ProfilerDonePredicate {
    /**
     * True when profiling should finish.
     */
    boolean isDone();
}
