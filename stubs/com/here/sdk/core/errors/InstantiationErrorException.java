// Stand-in for the map SDK's com.here.sdk.core.errors.InstantiationErrorException (outside code
// that can't be had): thrown when a native SDK object could not be made.
package com.here.sdk.core.errors;

public final class InstantiationErrorException extends Exception {
    public final InstantiationErrorCode error;

    public InstantiationErrorException(InstantiationErrorCode error) {
        super(error.toString());
        this.error = error;
    }
}
