/*
 * Marks a labelled profiling scope: the constructor creates the native scope from the label and
 * registers this object, and end closes the scope.
 */
package com.here.sdk.mapview.internals;

import com.here.NativeBase;

/**
* @hide
* Helper class used with scoped profiling.
*/
public final class ProfilerScope extends NativeBase {

    public ProfilerScope(String label) {
        // Will be allocated by native.
        this(create(label), null);
        // Runs only after the handle is stored, because it is an instance native call.
        this.cacheThisInstance();
    }

    public ProfilerScope(long handle, Object helper) {
      super(handle, new Disposer() {
          @Override
          public void disposeNative(long handle) {
              disposeNativeHandle(handle);
          }
      });
    }

    private static native void disposeNativeHandle(long handle);

    private native void cacheThisInstance();

    private static native long create(String label);

    public native void end();
}
