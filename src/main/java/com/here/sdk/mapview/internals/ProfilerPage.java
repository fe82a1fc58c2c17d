/*
 * Wraps a native page display that the profiler uses for debugging information. It is created from
 * a MapContext with an optional debug font and, in the longer form, reference and actual sizes
 * plus a maximum scale. Callers set or read the page index, step to the previous or next page with
 * an optional delay, scroll the current page, toggle visibility, and call destroy when finished.
 */
package com.here.sdk.mapview.internals;

import com.here.NativeBase;
import com.here.sdk.mapview.MapContext;

/**
* @hide
* Class that can be used by the profiler to display pages containing debugging information.
*/
public final class ProfilerPage extends NativeBase {

    public ProfilerPage(MapContext mapContext, boolean useDebugFont) {
        // Will be allocated by native.
        this(create(mapContext, useDebugFont), null);
        this.cacheThisInstance();
    }

    /**
     * Reference width and height, target width and height, and maxScale all go straight to native
     * create without any check on the Java side.
     */
    public ProfilerPage(MapContext mapContext, boolean useDebugFont, long refWidth, long refHeight, long width, long height, float maxScale) {
        // Will be allocated by native.
        this(create(mapContext, useDebugFont, refWidth, refHeight, width, height, maxScale), null);
        this.cacheThisInstance();
    }

    public ProfilerPage(long handle, Object helper) {
      super(handle, new Disposer() {
          @Override
          public void disposeNative(long handle) {
              disposeNativeHandle(handle);
          }
      });
    }

    private static native void disposeNativeHandle(long handle);

    private native void cacheThisInstance();

    private static native long create(MapContext mapContext, boolean useDebugFont);

    private static native long create(MapContext mapContext, boolean useDebugFont, long refWidth, long refHeight, long width, long height, float maxScale);

    public native void setPageIndex(long index);

    public native long getPageIndex();

    public native void displayPrevious(boolean useDelay);

    public native void displayNext(boolean useDelay);

    public native void scrollCurrentPage();

    public native void setVisible(boolean visible);

    public native void destroy();
}
