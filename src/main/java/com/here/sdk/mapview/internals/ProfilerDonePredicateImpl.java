package com.here.sdk.mapview.internals;

import com.here.NativeBase;

/**
 * Package-private wrapper around a native predicate handle. isDone is answered by native code, and
 * the disposer frees the handle.
 */
class ProfilerDonePredicateImpl extends NativeBase implements ProfilerDonePredicate {

    public ProfilerDonePredicateImpl(long handle, Object helper) {
        super(handle, new Disposer() {
            @Override
            public void disposeNative(long handle) {
                ProfilerDonePredicateImpl.disposeNativeHandle(handle);
            }
        });
    }

    /** This function is not exported because it's only used by the native wrapper. */
    private static native void disposeNativeHandle(long handle);

    /**
    * @return true when the profiler should finish profiling
    */
    @Override
    public native boolean isDone();

}
