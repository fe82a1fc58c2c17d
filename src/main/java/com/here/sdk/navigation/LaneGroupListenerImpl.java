/*
 * Implements LaneGroupListener on the Java side. Both callbacks are native methods tied to the
 * handle given to the constructor, and the disposer passed to NativeBase releases that handle
 * through the static disposeNativeHandle.
 */
package com.here.sdk.navigation;

import com.here.NativeBase;

import java.util.List;

class LaneGroupListenerImpl extends NativeBase implements LaneGroupListener {
    @SuppressWarnings("initialization")
    @Override
    public native void onLaneGroupsAdded(final List<LaneGroup> p0);

    @SuppressWarnings("initialization")
    @Override
    public native void onLaneGroupReset();

    /**
     * typeSurrogate is not used. Only the handle is kept, through the superclass.
     */
    public LaneGroupListenerImpl(long handle, Object typeSurrogate) {
        super(handle, new Disposer() {
            @Override
            public void disposeNative(long handle) {
                disposeNativeHandle(handle);
            }
        });
    }
    private static native void disposeNativeHandle(long handle);
}
