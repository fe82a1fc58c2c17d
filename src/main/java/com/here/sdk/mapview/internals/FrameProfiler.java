/*
 * Java face of a native frame profiler built from a file name and an id, whose start(name) and
 * stop calls mark entries and exits; setThreadName and log are static and need no instance, while
 * the warmup flag can be set and read on each profiler.
 */
package com.here.sdk.mapview.internals;

import com.here.NativeBase;

/**
* @hide
* Class that is capable of tracking a name-tagged entry & exit of a frame.
*/
public final class FrameProfiler extends NativeBase {

    public FrameProfiler(String filename, String id) {
        // Will be allocated by native.
        this(create(filename, id), null);
        // Runs only after the handle is stored, because it is an instance native call on this
        // object.
        this.cacheThisInstance();
    }

    public FrameProfiler(long handle, Object helper) {
      super(handle, new Disposer() {
          @Override
          public void disposeNative(long handle) {
              disposeNativeHandle(handle);
          }
      });
    }

    private static native void disposeNativeHandle(long handle);

    private native void cacheThisInstance();

    private static native long create(String filename, String id);

    public static native void setThreadName(String name);

    public native void setIsWarmupPhaseProfilingEnabled(boolean isWarmupPhaseProfilingEnabled);

    public native boolean isWarmupPhaseProfilingEnabled();

    public native void start(String name);

    public native void stop();

    public static native void log(String message);
}
