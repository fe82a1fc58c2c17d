/*
 * Wraps a native object built from a SurroundingsManagerInterface passed to native make(); display
 * then takes a MapViewBase and a Location, and all state stays on the native side.
 */
package com.here.sdk.surroundings;

import com.here.NativeBase;
import com.here.sdk.core.Location;
import com.here.sdk.core.errors.InstantiationErrorException;
import com.here.sdk.mapview.MapViewBase;

public final class VisualSurroundings extends NativeBase {

public VisualSurroundings(long nativeHandle, Object lock) {
    super(nativeHandle, new Disposer() {
        public void disposeNative(long handle) {
            VisualSurroundings.disposeNativeHandle(handle);
        }
    });
}

private static native void disposeNativeHandle(long nativeHandle);

public VisualSurroundings(SurroundingsManagerInterface surroundingsManager) throws InstantiationErrorException {
    this(make(surroundingsManager), null);
    cacheThisInstance();
}

private static native long make(SurroundingsManagerInterface surroundingsManager) throws InstantiationErrorException;

public native void display(MapViewBase mapView, Location location);

/**
 * The value is read from native state; this class has no setter for it.
 */
public native boolean isRenderingEnabled();

private native void cacheThisInstance();

}
