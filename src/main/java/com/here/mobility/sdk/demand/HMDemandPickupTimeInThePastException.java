/*
 * Typed demand exception for error code 400011, created by HMDemandException.fromException when
 * the server's PublicError carries that code.
 */
package com.here.mobility.sdk.demand;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A case of pickup time before current time.
 */
public final class HMDemandPickupTimeInThePastException extends HMDemandException {

    public static final int ERROR_CODE = 400011;

    public HMDemandPickupTimeInThePastException(@NonNull String message, @Nullable Throwable cause) {
        super(message, cause, ERROR_CODE);
    }
}
