/*
 * Typed demand exception for server error code 400016, which HMDemandException.fromException
 * creates when a parsed PublicError carries that code.
 */
package com.here.mobility.sdk.demand;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Situations of not supported maximum walking distance.
 */
public final class HMDemandMaximumWalkingDistanceNotSupportedException extends HMDemandException {

    public static final int ERROR_CODE = 400016;

    public HMDemandMaximumWalkingDistanceNotSupportedException(@NonNull String message, @Nullable Throwable cause) {
        super(message, cause, ERROR_CODE);
    }
}
