package com.here.sdk.probedata;

import com.here.NativeBase;
import com.here.sdk.navigation.Navigator;

/**
 * Probe collector that collects data from a Navigator.
 */
public final class NavigationProbeCollector extends NativeBase implements ProbeDataCollector {
    /**
     * Wraps an existing native handle. The mode argument is not read.
     */
    @SuppressWarnings("unused")
    protected NavigationProbeCollector(long handle, Object mode) {
        super(handle,new Disposer() {
            @Override
            public void disposeNative(long handle) {
                NavigationProbeCollector.disposeNativeHandle(handle);
            }
        });
    }
    /**
     * The native collector is created from the navigator and user id before the wrapper exists.
     * cacheThisInstance then runs on the wrapped handle.
     */
    public NavigationProbeCollector(Navigator navigator, String userId) {
        this(make(navigator, userId), null);
        cacheThisInstance();
    }
    /**
     * Named make rather than create. It returns the handle passed to NativeBase.
     */
    private native static long make(Navigator navigator, String userId);
    private native 	void cacheThisInstance();
    private native static void disposeNativeHandle(long handle);

    /**
     * Used to start collecting or processing data.
     */
    @Override
    public native void start();

    /**
     * Used to stop collecting or processing data.
     */
    @Override
    public native void stop();

    /**
     * Used to verify if the data collection or processing has been started.
     */
    @Override
    public native boolean isStarted();
}
