package com.here.mobility.sdk.demand;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Represents an Exception on the HERE Mobility Demand Layer related to internal behaviour.
 */
public class HMDemandInternalException extends HMDemandException {

    /**
     * Used when no server code is available, such as when DemandErrorTransformer finds no details
     * header.
     */
    public static final int ERROR_CODE = -3;

    public HMDemandInternalException(@NonNull String message, @Nullable Throwable cause) {
        this(message, cause, ERROR_CODE);
    }

    public HMDemandInternalException(@NonNull String message, @Nullable Throwable cause, int demandErrorCode) {
        super(message, cause, demandErrorCode);
    }

}
