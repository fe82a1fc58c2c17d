/*
 * Exception for a gRPC INTERNAL status, carrying error code 1101 and keeping the original message
 * and cause.
 */
package com.here.mobility.sdk.core.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.mobility.sdk.core.net.HMExceptionInternal;

public class HMInternalStatusException extends HMExceptionInternal {
    public static final int ERROR_CODE = 1101;
    public HMInternalStatusException(@NonNull String message, @Nullable Throwable cause) {
        super(message, cause, ERROR_CODE);
    }
}
