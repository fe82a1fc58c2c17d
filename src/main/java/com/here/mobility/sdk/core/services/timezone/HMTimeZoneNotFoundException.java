/*
 * Exception with error code 10201 and no cause, built when the time zone service reports an
 * INTERNAL status.
 */
package com.here.mobility.sdk.core.services.timezone;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.core.net.HMExceptionInternal;

public final class HMTimeZoneNotFoundException extends HMExceptionInternal {

    public static final int ERROR_CODE = 10201;

    public HMTimeZoneNotFoundException(@NonNull String errorMessage) {
        super(errorMessage, ERROR_CODE);
    }
}
