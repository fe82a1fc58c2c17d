package com.here.sdk.mapview.internals;

import com.here.NativeBase;

/**
* @hide
* Helper class for saving results of multiple profilers.
*/
public final class ProfilingResults extends NativeBase {

    /**
     * Default form. The other constructor decides whether each write is flushed to the file
     * system.
     */
    public ProfilingResults() {
        // Will be allocated by native.
        this(create(), null);
        this.cacheThisInstance();
    }

    public ProfilingResults(boolean flushToFilesystemOnWrite) {
        // Will be allocated by native.
        this(create(flushToFilesystemOnWrite), null);
        this.cacheThisInstance();
    }

    /**
     * Wraps an existing native handle; the disposer frees it.
     */
    public ProfilingResults(long handle, Object helper) {
      super(handle, new Disposer() {
          @Override
          public void disposeNative(long handle) {
              disposeNativeHandle(handle);
          }
      });
    }

    private static native void disposeNativeHandle(long handle);

    private native void cacheThisInstance();

    private static native long create();

    /**
     * Overloads mirror the two allocating constructors and are chosen by argument list.
     */
    private static native long create(boolean flushToFilesystemOnWrite);

    /**
    * @param profiler The profiler whose results need to be saved
    * @param additionalKey A key which can be used for test recognition among later passes
    * @param additionalValue A value which can be used for test recognition among later passes
    */
    public native void addResult(Profiler profiler, String additionalKey, String additionalValue);

    /**
    * @param path The path where the results are saved.
    */
    public native void saveResults(String path);
}
