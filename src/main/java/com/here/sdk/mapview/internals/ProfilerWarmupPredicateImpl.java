package com.here.sdk.mapview.internals;

import com.here.NativeBase;

/**
 * Package-private wrapper around a native predicate handle. isWarmingUp is evaluated in native
 * code for each frame id.
 */
class ProfilerWarmupPredicateImpl extends NativeBase implements ProfilerWarmupPredicate {

    public ProfilerWarmupPredicateImpl(long handle, Object helper) {
        super(handle, new Disposer() {
            @Override
            public void disposeNative(long handle) {
                ProfilerWarmupPredicateImpl.disposeNativeHandle(handle);
            }
        });
    }

    /** This function is not exported because it's only used by the native wrapper. */
    private static native void disposeNativeHandle(long handle);

    /**
    * @param index The frame id to be checked
    * @return true when frame belongs to warmup stage; false otherwise
    */
    @Override
    public native boolean isWarmingUp(long index);

}
