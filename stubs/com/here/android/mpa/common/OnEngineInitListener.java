/*
 * Stand-in for the map SDK's engine initialisation callback (outside code that can't be had).
 */
package com.here.android.mpa.common;

public interface OnEngineInitListener {
    enum Error {
        // In the order of the ordinals that InitActivity's messages are matched by; it has none
        // for OTHER.
        NONE, USAGE_EXPIRED, MODEL_NOT_SUPPORTED, DEVICE_NOT_SUPPORTED, UNKNOWN, OTHER, BUSY,
        FILE_RW_ERROR;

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
