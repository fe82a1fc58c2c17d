package com.here.placedetails.datalayer;

import androidx.annotation.NonNull;

/**
 * Exception thrown when the request could not process
 * and create the response.
 */
public class NoResponseConstructedException extends RuntimeException {
    public static final long serialVersionUID = 4796616722100653744L;

    /**
     * Wraps the cause when a response object cannot be built reflectively.
     */
    public NoResponseConstructedException(@NonNull String detailMessage, @NonNull Throwable throwable) {
        super(detailMessage, throwable);
    }
}
