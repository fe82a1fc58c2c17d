package com.here.sdk.mapview.internals;

/**
* @hide
* Helper predicate indicating profiler warmup state
*/
public interface ProfilerWarmupPredicate {
    /**
     * index is the frame id. Returns true while that frame belongs to warmup.
     */
    boolean isWarmingUp(long index);
}
