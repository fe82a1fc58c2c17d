package com.here.components.utils;

import androidx.annotation.NonNull;

/**
 * Thrown when a bad amount is passed in
 */
public class InvalidAmountException extends Exception {
    /**
     * The message must not be null; it becomes the exception detail.
     */
    public InvalidAmountException(@NonNull String errorMessage) {
        super(errorMessage);
    }
}
