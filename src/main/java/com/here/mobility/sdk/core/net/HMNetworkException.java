/*
 * Network-failure variant of HMExceptionInternal. Both constructors fix the error code at 10100,
 * and the second also keeps an underlying cause.
 */
package com.here.mobility.sdk.core.net;

import androidx.annotation.NonNull;

/**
 * Exception to describe network issues.
 */
public class HMNetworkException extends HMExceptionInternal {

    public static final int ERROR_CODE = 10100;

    public HMNetworkException(@NonNull String message) {
        super(message, ERROR_CODE);
    }

    public HMNetworkException(@NonNull String message, Throwable internalCause) {
        super(message, internalCause, ERROR_CODE);
    }
}
