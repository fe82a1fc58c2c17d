/*
 * Typed demand exception for error code 404001, which HMDemandException.fromException maps from a
 * matching PublicError code.
 */
package com.here.mobility.sdk.demand;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Use this when the offer has expired.
 */
public final class HMDemandOfferExpiredException extends HMDemandException {

    public static final int ERROR_CODE = 404001;

    public HMDemandOfferExpiredException(@NonNull String message, @Nullable Throwable cause) {
        super(message, cause, ERROR_CODE);
    }
}
