package com.here.iot.dtisdk2;

/**
 * NotConnectedException
 *
 * This is the exception that should be thrown when the internet connection
 * does not exist or it fails due to any reason.
 */
public class NotConnectedException extends Exception {
    /**
     * Takes no arguments; every instance carries the same fixed message.
     */
    public NotConnectedException() {
        super("Dti client is not connected");
    }
}
