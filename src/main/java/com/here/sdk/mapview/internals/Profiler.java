/*
 * Profiles map rendering with a native object built from a HereMap and ProfilerOptions. Creation
 * throws BadOptionsInternalException, which carries a BadOptionsInternalEnum code, when the
 * options are refused. Afterwards a FrameProfiler can be attached, load statistics fed in and
 * results accumulated, while isWarmingUp and isDone report the current phase.
 */
package com.here.sdk.mapview.internals;

import com.here.NativeBase;
import com.here.sdk.mapview.HereMap;

/**
* @hide
* Profiles the rendering of a map according to the given options.
*/
public final class Profiler extends NativeBase {

    public Profiler(HereMap map, ProfilerOptions options) throws BadOptionsInternalException {
        // Will be allocated by native.
        this(create(map, options), null);
        this.cacheThisInstance();
    }

    public Profiler(long handle, Object helper) {
      super(handle, new Disposer() {
          @Override
          public void disposeNative(long handle) {
              disposeNativeHandle(handle);
          }
      });
    }

    private static native void disposeNativeHandle(long handle);

    private native void cacheThisInstance();

    /**
     * An exception thrown here ends the public constructor before cacheThisInstance runs, so no
     * instance is registered.
     */
    private static native long create(HereMap map, ProfilerOptions options) throws BadOptionsInternalException;

    public native boolean setFrameProfiler(FrameProfiler profiler);

    public native boolean isWarmingUp();

    public native boolean isDone();

    public native void setLoadStats(double bytesLoaded, double waitingTime, double idleTime, double loadedTiles, double canceledTiles, double uploadTime);

    public native void accumulate();
}
