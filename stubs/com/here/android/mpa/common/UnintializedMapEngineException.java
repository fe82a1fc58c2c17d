/*
 * Stand-in for the map SDK's exception of a call made before the engine was initialised
 * (outside code that can't be had; the name is the SDK's).
 */
package com.here.android.mpa.common;

public class UnintializedMapEngineException extends RuntimeException {
    public UnintializedMapEngineException() {
        super("The map engine is not initialized");
    }
}
