/*
 * Unchecked exception for map setup failures; it prefixes the message with fixed text and keeps
 * the cause.
 */
package com.here.experience.exceptions;

import androidx.annotation.NonNull;

public class SdkMapException extends RuntimeException{

    public SdkMapException(@NonNull String message, @NonNull Throwable throwable) {
        super("There was exception while initialize Map " + message, throwable);
    }

}
