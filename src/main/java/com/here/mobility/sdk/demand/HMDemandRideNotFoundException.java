/*
 * One exception type covers two server error codes, 404002 and 400018. The factory methods pick
 * the code, so callers tell the two cases apart by the stored error code rather than by class.
 */
package com.here.mobility.sdk.demand;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Use this when the ride was not found or the ride ID is invalid.
 */
public final class HMDemandRideNotFoundException extends HMDemandException {

    public static final int ERROR_CODE_RIDE_NOT_FOUND = 404002;
    public static final int ERROR_CODE_RIDE_ID_INVALID = 400018;

    /**
     * Accepts any error code. HMDemandException.fromException goes through the two factories
     * below, which fix the code to one of the constants.
     */
    public HMDemandRideNotFoundException(@NonNull String message, @Nullable Throwable cause, int errorCode) {
        super(message, cause, errorCode);
    }

    public static HMDemandRideNotFoundException newRideNotFoundInstance(@NonNull String message,
                                                                        @Nullable Throwable cause) {
        return new HMDemandRideNotFoundException(message, cause, ERROR_CODE_RIDE_NOT_FOUND);
    }

    public static HMDemandRideNotFoundException newRideIDInvalidInstance(@NonNull String message,
                                                                         @Nullable Throwable cause) {
        return new HMDemandRideNotFoundException(message, cause, ERROR_CODE_RIDE_ID_INVALID);
    }
}
