/*
 * Implements ActiveLaneGroupListener on the Java side. Its callback is a native method tied to the
 * handle given to the constructor, and the disposer releases that handle through
 * disposeNativeHandle.
 */
package com.here.sdk.navigation;

import com.here.NativeBase;

class ActiveLaneGroupListenerImpl extends NativeBase implements ActiveLaneGroupListener {
    @SuppressWarnings("initialization")
    @Override
    public native void onActiveLaneGroupUpdated(LaneGroup p0);

    public ActiveLaneGroupListenerImpl(long handle, Object typeSurrogate) {
        super(handle, new Disposer() {
            @Override
            public void disposeNative(long handle) {
                disposeNativeHandle(handle);
            }
        });
    }
    private static native void disposeNativeHandle(long handle);
}
