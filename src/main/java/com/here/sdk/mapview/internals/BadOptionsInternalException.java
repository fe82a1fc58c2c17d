package com.here.sdk.mapview.internals;

/**
* @hide
* Exception indicating issues with the options passed to the profiler.
*/
public final class BadOptionsInternalException extends java.lang.Exception {
    public final BadOptionsInternalEnum error;
    
    /**
    * Creates the exception for the given problem with the options.
    *
    */
    public BadOptionsInternalException(BadOptionsInternalEnum error) {
        // The message is the enum constant's name. A null error throws NullPointerException here.
        super(error.toString());
        this.error = error;
    }
    
}
