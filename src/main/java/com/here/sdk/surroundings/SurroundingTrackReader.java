package com.here.sdk.surroundings;

import com.here.NativeBase;
import com.here.sdk.core.Location;
import com.here.sdk.core.errors.InstantiationErrorException;

/**
 * @brief Track reader provides track data from a canbus log.
 */
public final class SurroundingTrackReader extends NativeBase implements com.here.sdk.surroundings.SurroundingTrackIterator {
    /**
     * @brief Creates track reader from a given canbus filename and lane record and object record scripts
     * @param canbusFileName local path to canbus log file.
     * @throws InstantiationErrorException if the instance could not be created.
     */
    public SurroundingTrackReader(String canbusFileName, String laneRecordScript, String objectRecordScript) throws InstantiationErrorException {
        // The file name and both script strings go to make() unchanged. If make() throws, no
        // reader exists.
        this(make(canbusFileName, laneRecordScript, objectRecordScript), null);
        // Called only once the delegating constructor has stored the handle in the base class.
        cacheThisInstance();
    }

    public SurroundingTrackReader(long nativeHandle, Object tag) {
        // The disposer is created in a static context, so it holds the handle but not the reader,
        // and cannot keep the reader reachable.
        super(nativeHandle, new Disposer() {
            @Override
            public void disposeNative(long nativeHandle) {
                SurroundingTrackReader.disposeNativeHandle(nativeHandle);
            }
        });
    }

    /**
     * @brief Creates an instance and returns its address in memory as a "handle" to the instance.
     */
    private static native long make(String canbusFileName,
                                                   String laneRecordScript,
                                                   String objectRecordScript) throws InstantiationErrorException;
    private native void cacheThisInstance();
    private static native void disposeNativeHandle(long nativeHandle);


    @Override
    public native Location nextLocation();

    @Override
    public native SurroundingLanesRecord nextLanesRecord();

    @Override
    public native SurroundingObjectsRecord nextObjectsRecord();
}
