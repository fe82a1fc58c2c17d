/*
 * Typed demand exception for server error code 400017, built by HMDemandException.fromException
 * when a parsed PublicError carries that code.
 */
package com.here.mobility.sdk.demand;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Situations of an invalid number of change around.
 */
public final class HMDemandInvalidNumberOfChangesException extends HMDemandException {

    public static final int ERROR_CODE = 400017;

    public HMDemandInvalidNumberOfChangesException(@NonNull String message, @Nullable Throwable cause) {
        super(message, cause, ERROR_CODE);
    }
}
