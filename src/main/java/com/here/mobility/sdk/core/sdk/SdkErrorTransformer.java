/*
 * Maps a failed gRPC call to the SDK's exception types by status code, reusing the call's message
 * and keeping the call's exception as the cause.
 */
package com.here.mobility.sdk.core.sdk;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.core.net.HMExceptionInternal;

import io.grpc.Status;
import io.grpc.StatusRuntimeException;

public class SdkErrorTransformer {

    @NonNull
    public static HMExceptionInternal transformException(@NonNull StatusRuntimeException statusRuntimeException) {
        String errorMessage = statusRuntimeException.getMessage();
        Status status = statusRuntimeException.getStatus();

        // A null status or code, or any code other than INVALID_ARGUMENT and INTERNAL, falls
        // through to a plain HMExceptionInternal.
        if (status != null && status.getCode() != null) {
            switch (status.getCode()) {
                case INVALID_ARGUMENT:
                    return new HMInvalidArgumentException(errorMessage, statusRuntimeException);
                case INTERNAL:
                    return new HMInternalStatusException(errorMessage, statusRuntimeException);
            }
        }

        return new HMExceptionInternal(errorMessage, statusRuntimeException);
    }
}
