package com.here.mobility.sdk.core.net;

import java.io.IOException;

/** Exception coming from the network layer */
public class ResponseException extends IOException {
    public ResponseException(String message) {
        super(message);
    }
    public ResponseException(String message, Throwable cause) {
        super(message, cause);
    }
    public ResponseException(Throwable cause) {
        super(cause);
    }

    /**
     * Kept for backwards compatibility.
     *
     * @deprecated Simply returns the ResponseException itself.
     */
    @Deprecated
    public Throwable getRootCause() {
        // Returns this exception, not the wrapped cause. Use getCause() to reach the wrapped
        // throwable.
        return this;
    }
}
