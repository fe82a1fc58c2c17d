package com.here.mobility.sdk.demand;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A case of pickup time too far ahead of current time.
 */
public final class HMDemandPickupTimeTooFarAheadException extends HMDemandException {

    /**
     * Server code 400010; fromException maps it to this class.
     */
    public static final int ERROR_CODE = 400010;

    public HMDemandPickupTimeTooFarAheadException(@NonNull String message, @Nullable Throwable cause) {
        super(message, cause, ERROR_CODE);
    }
}
