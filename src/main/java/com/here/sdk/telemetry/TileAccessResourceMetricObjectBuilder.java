/*
 * Wraps a native builder that collects tile-access data points and a scope, then writes the result
 * into a ResourceMetricsWrapper. The Java object holds only a native handle, which the Disposer
 * given to NativeBase frees through disposeNativeHandle. The with methods return the builder type
 * so calls can chain before buildInto.
 */
package com.here.sdk.telemetry;

import com.here.NativeBase;

import java.util.Map;

public final class TileAccessResourceMetricObjectBuilder extends NativeBase {

    public TileAccessResourceMetricObjectBuilder() {
        this(create(),
                null);
        // Runs only after this(...) has stored the new handle, so the native side can register
        // this instance.
        cacheThisInstance();
    }

    private static native long create();

    /**
     * Adopts an existing native handle instead of creating one.
     */
    public TileAccessResourceMetricObjectBuilder(long nativeHandle, Object stub) {
        super(nativeHandle,
                new Disposer() {
                    @Override
                    public void disposeNative(long handle) {
                        disposeNativeHandle(handle);
                    }
                });
    }

    private static native void disposeNativeHandle(long handle);

    public enum ErrorCode {

        BUILD_ERROR(1),
        UNKNOWN_ERROR(2);

        ErrorCode(int value) {
            this.value = value;
        }

        @SuppressWarnings("unused")
        public final int value;
    }

    @SuppressWarnings("serial")
    public static final class BuildException extends Exception {
        public BuildException(ErrorCode e) {
            // The message is the constant's name, such as "BUILD_ERROR".
            super(e.toString());
            error = e;
        }

        public final ErrorCode error;
    }

    public native TileAccessResourceMetricObjectBuilder withTileAccessDataPoint(long tileX, long tileY, long tileZoomLevel, Map<String, String> dataPointTags);

    public native TileAccessResourceMetricObjectBuilder withComponentScope(String categoryId);

    public native TileAccessResourceMetricObjectBuilder withSessionScope();

    /**
     * Failures surface as BuildException with an ErrorCode.
     */
    public native void buildInto(ResourceMetricsWrapper wr) throws BuildException;

    private native void cacheThisInstance();

}
