package com.here.sdk.telemetry;

import com.here.NativeBase;
import com.here.sdk.core.engine.SDKNativeEngine;
import com.here.sdk.core.errors.InstantiationErrorException;

/**
 * Interface to manage incoming telemetry data and its storage.
 *
 * &lt;p&gt;
 *
 * The {@link TelemetryEngine} receives telemetry data from the SDK and stores it temporarily.
 * The client application can send the stored data by calling the {@link TelemetryEngine#send} method.
 */
public final class TelemetryEngine extends NativeBase {

/**
 * Wraps an existing native handle; the lock argument is unused.
 */
public TelemetryEngine(long nativeHandle, Object lock) {
    super(nativeHandle, new Disposer() {
        public void disposeNative(long handle) {
            TelemetryEngine.disposeNativeHandle(handle);
        }
    });
}

private static native void disposeNativeHandle(long nativeHandle);

/**
 * The engine is created from the given SDKNativeEngine. A native creation failure throws
 * InstantiationErrorException before any wrapper exists.
 */
public TelemetryEngine(SDKNativeEngine sdkNativeEngine) throws InstantiationErrorException {
    this(make(sdkNativeEngine), null);
    cacheThisInstance();
}

private static native long make(SDKNativeEngine sdkNativeEngine) throws InstantiationErrorException;

/**
 * Adds a log record to the {@link TelemetryEngine} for processing.
 */
public native void addLogFromJson(String logJson) throws TelemetryEngine.AddRecordException;

/**
 * Adds a metric to the {@link TelemetryEngine} for processing.
 */
public native void addMetric(TelemetryResourceMetrics telemetryResourceMetrics) throws TelemetryEngine.AddRecordException;

/**
 * JSON counterpart of addMetric. Like the other add calls, it reports rejection by throwing
 * AddRecordException.
 */
public native void addMetricFromJson(String metricJson) throws TelemetryEngine.AddRecordException;

/**
 * Adds a trace to the {@link TelemetryEngine} for processing.
 */
public native void addTraceFromJson(String traceJson) throws TelemetryEngine.AddRecordException;

/**
 * true if {@link TelemetryEngine} collects and processes incoming telemetry data.
 *
 * &lt;p&gt;
 *
 * While disabled, {@link #addLogFromJson}, {@link #addMetric} and
 * {@link #addTraceFromJson} calls are ignored.
 */
public native boolean isEnabled();

/**
 * Sets {@link TelemetryEngine#isEnabled}.
 */
public native void setEnabled(boolean enable);

/**
 * Returns the current storage size in bytes.
 */
public native long getTotalBytes();

/**
 * Returns the current number of logs, metrics and traces pending for sending.
 */
public native long getPendingRecordCount();

/**
 * Clears all data from the storage.
 */
public native void clearAll();

/**
 * Sends all telemetry payload in the {@link TelemetryEngine} to the backend.
 */
public native void send(SendCallback callback);

/**
 * Sends all telemetry payload in the {@link TelemetryEngine} to the backend.
 *
 * &lt;p&gt;
 *
 * This method supports a SendProgressCallback indicating progress,
 * which receives intermediate send operation outcomes.
 */
public native void send(SendCallback callback, SendProgressCallback progressCallback);

private native void cacheThisInstance();

/**
 * The exception carries its error code, and the message is the constant name given by the enum's
 * default toString. For example, INVALID_DATA gives the message "INVALID_DATA".
 */
@SuppressWarnings("serial")
public static final class AddRecordException extends Exception {

    public AddRecordException(AddRecordErrorCode error) {
        // A null error makes this throw NullPointerException, so a code is always required.
        super(error.toString());
        this.error = error;
    }

    public final AddRecordErrorCode error;

}
/**
 * Codes start at 1, while SendResultCode starts at 0. The two enums share names such as SHUTDOWN,
 * but their values differ, so compare constants, not values.
 */
public enum AddRecordErrorCode
{

INVALID_DATA(1),

STORAGE_ERROR(2),

SHUTDOWN(3),

SDK_ENGINE_DISPOSED(4);

/**
 * @hidden
 */
public final int value;

private AddRecordErrorCode(int value)
{
    this.value = value;
}
}

}
