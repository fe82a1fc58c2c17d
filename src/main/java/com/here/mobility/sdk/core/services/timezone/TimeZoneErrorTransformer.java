/*
 * Maps failures of the time zone call: an INTERNAL status becomes HMTimeZoneNotFoundException with
 * a fixed message and no cause, and every other status becomes a generic HMExceptionInternal that
 * keeps the original exception.
 */
package com.here.mobility.sdk.core.services.timezone;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.core.net.HMExceptionInternal;

import io.grpc.Status;
import io.grpc.StatusRuntimeException;

public final class TimeZoneErrorTransformer {
    @NonNull
    public static HMExceptionInternal transformException(@NonNull StatusRuntimeException statusRuntimeException) {
        if (statusRuntimeException.getStatus().getCode() == Status.Code.INTERNAL) {
            return new HMTimeZoneNotFoundException("Timezone Retrieval not possible for the provided coordinates");
        }
        return new HMExceptionInternal("Something in the Demand went wrong", statusRuntimeException);
    }
}
