package com.here.sdk.surroundings;

import com.here.NativeBase;
import com.here.sdk.core.Location;
import com.here.sdk.core.errors.InstantiationErrorException;
import com.here.sdk.routing.Route;

import java.util.List;

/**
 * @brief Generates track data from routes.
 */
public final class SurroundingsGenerator extends NativeBase implements com.here.sdk.surroundings.SurroundingTrackIterator {
    /**
     * @brief Creates surroundings generator from a routes list.
     * @param routes Navigation routes.
     * @throws InstantiationErrorException if the instance could not be created.
     */
    public SurroundingsGenerator(List<Route> routes, String isl) throws InstantiationErrorException {
        // routes and isl are passed to make() as given. If it throws, no generator is constructed.
        this(make(routes, isl), null);
        // Called only after the delegating constructor has passed the handle to the base class.
        cacheThisInstance();
    }

    public SurroundingsGenerator(long nativeHandle, Object tag) {
        // Built inside the super call, the disposer keeps no reference to the generator and
        // disposes only by handle.
        super(nativeHandle, new Disposer() {
            @Override
            public void disposeNative(long nativeHandle) {
                SurroundingsGenerator.disposeNativeHandle(nativeHandle);
            }
        });
    }

    /**
     * @brief Creates an instance and returns its address in memory as a "handle" to the instance.
     */
    private static native long make(List<Route> routes, String isl) throws InstantiationErrorException;
    private native void cacheThisInstance();
    private static native void disposeNativeHandle(long nativeHandle);


    @Override
    public native Location nextLocation();

    @Override
    public native SurroundingLanesRecord nextLanesRecord();

    @Override
    public native SurroundingObjectsRecord nextObjectsRecord();
}
