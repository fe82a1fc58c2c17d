/*
 * Stand-in for the map SDK's engine initialisation callback (outside code that can't be had).
 */
package com.here.android.mpa.common;

public interface OnEngineInitListener {
    enum Error {
        NONE, UNKNOWN, BUSY, FILE_RW_ERROR, DEVICE_NOT_SUPPORTED, MODEL_NOT_SUPPORTED, USAGE_EXPIRED;

        /** The stand-in engine fails for no exception: an error has no cause. */
        public Throwable getThrowable() {
            return null;
        }

        /** The stack trace of the cause: none, see getThrowable(). */
        public String getStackTrace() {
            return null;
        }
    }

    void onEngineInitializationCompleted(Error error);
}
