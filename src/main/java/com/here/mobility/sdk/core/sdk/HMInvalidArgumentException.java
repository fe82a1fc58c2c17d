/*
 * Exception for a gRPC INVALID_ARGUMENT status, carrying error code 1102 along with the original
 * message and cause.
 */
package com.here.mobility.sdk.core.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.mobility.sdk.core.net.HMExceptionInternal;

public class HMInvalidArgumentException extends HMExceptionInternal {
    public static final int ERROR_CODE = 1102;
    public HMInvalidArgumentException(@NonNull String message, @Nullable Throwable cause) {
        super(message, cause, ERROR_CODE);
    }
}
