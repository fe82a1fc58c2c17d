package com.here.iot.dtisdk2;

/**
 * UnknownLocationException
 *
 * This is the exception that should be thrown when no location is known.
 */
public class UnknownLocationException extends Exception {
    /**
     * Takes no arguments; every instance carries the same fixed message.
     */
    public UnknownLocationException() {
        super("No location is received yet");
    }
}
