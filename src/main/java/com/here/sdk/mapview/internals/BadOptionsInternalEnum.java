package com.here.sdk.mapview.internals;

/**
* @hide
* Warns that there is an error with the options passed to the profiler.
*/
public enum BadOptionsInternalEnum {
    OK(0),
    /**
     * The name reads as a done predicate given without a warmup predicate.
     */
    DONE_PREDICATE_WITHOUT_WARMUP_PREDICATE(1);

    public final int value;

    private BadOptionsInternalEnum(int value) {
        this.value = value;
    }
}
