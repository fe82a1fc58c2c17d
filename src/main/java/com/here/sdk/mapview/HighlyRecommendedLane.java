/*
 * Wraps a native object that draws the highly recommended lane. Each public constructor gets a
 * native handle from a make overload, passes it to the (handle, typeSurrogate) constructor, and
 * then calls cacheThisInstance. Color, line width, enable, disable and the lane-group callbacks
 * are all native. This lets the object be registered as both a LaneGroupListener and an
 * ActiveLaneGroupListener, so lane-group updates go straight to native code.
 */
package com.here.sdk.mapview;

import com.here.NativeBase;
import com.here.sdk.core.Color;
import com.here.sdk.navigation.ActiveLaneGroupListener;
import com.here.sdk.navigation.LaneGroup;
import com.here.sdk.navigation.LaneGroupListener;

import java.util.List;

/**
 * A highlightable line representing a lane that is most appropriate for the
 * current maneuver.
 */
public final class HighlyRecommendedLane extends NativeBase
        implements LaneGroupListener, ActiveLaneGroupListener {
    @SuppressWarnings("initialization")
    public HighlyRecommendedLane() {
        this(make(), null);
        // cacheThisInstance runs only after this(...) has passed the handle to NativeBase, so the
        // native side sees a fully constructed wrapper.
        cacheThisInstance();
    }

    private static native long make();

    /**
     * Construct native object.
     *
     * @param mapView the map view instance for displaying the lane on it.
     */
    @SuppressWarnings("initialization")
    public HighlyRecommendedLane(MapViewBase mapView) {
        this(make(mapView), null);
        cacheThisInstance();
    }

    private static native long make(MapViewBase mapView);

    public native Color getColor();

    public native void setColor(Color color);

    public native void setLineWidthInMeters(double lineWidthInMeters);

    public native double getLineWidthInMeters();

    public native void enable(MapViewBase mapView);

    public native void disable();

    public native void onLaneGroupsAdded(List<LaneGroup> p0);

    public native void onLaneGroupReset();

    public native void onActiveLaneGroupUpdated(LaneGroup p0);

    /**
     * typeSurrogate is ignored. The disposer passes the handle to the static disposeNativeHandle,
     * which needs no Java instance to release it.
     */
    public HighlyRecommendedLane(long handle, Object typeSurrogate) {
        super(handle, new Disposer() {
            @Override
            public void disposeNative(long handle) {
                disposeNativeHandle(handle);
            }
        });
    }
    private static native void disposeNativeHandle(long handle);

    private native void cacheThisInstance();
}
