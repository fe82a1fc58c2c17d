package com.here.mobility.sdk.demand;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.mobility.sdk.core.net.HMExceptionInternal;

/**
 * Represents an Exception on the Demand.
 */
public abstract class HMDemandException extends HMExceptionInternal {

    public HMDemandException(@NonNull String message, int demandErrorCode) {
        // Creates an exception with no cause.
        this(message, null, demandErrorCode);
    }

    public HMDemandException(@NonNull String message, @Nullable Throwable cause, int demandErrorCode) {
        super(message, cause, demandErrorCode);
    }

    /**
     * Creates a new {@link HMExceptionInternal} based on given information.
     * In case no specific error exception could be found, will create a general
     * {@link HMDemandInternalException}
     *
     * @param message the descriptive message to attach to the created exception.
     * @param cause   The actual error.
     * @param errCode the error code produced by Demand.
     * @return a new {@link HMExceptionInternal}.
     */
    @NonNull
    public static HMExceptionInternal fromException(@NonNull String message, @Nullable Throwable cause, int errCode) {
        // Maps server codes to subclasses. 400098 and 400099 have no case here, so they fall
        // through to HMDemandInternalException with that code.
        switch (errCode) {
            case HMDemandOfferExpiredException.ERROR_CODE:
                return new HMDemandOfferExpiredException(message,cause);
            // Both ride codes map to one class; only the error code tells them apart.
            case HMDemandRideNotFoundException.ERROR_CODE_RIDE_NOT_FOUND:
                return HMDemandRideNotFoundException.newRideNotFoundInstance(message,cause);
            case HMDemandRideNotFoundException.ERROR_CODE_RIDE_ID_INVALID:
                return HMDemandRideNotFoundException.newRideIDInvalidInstance(message,cause);
            case HMDemandPickupTimeTooFarAheadException.ERROR_CODE:
                return new HMDemandPickupTimeTooFarAheadException(message,cause);
            case HMDemandPickupTimeInThePastException.ERROR_CODE:
                return new HMDemandPickupTimeInThePastException(message,cause);
            case HMDemandMaximumWalkingDistanceNotSupportedException.ERROR_CODE:
                return new HMDemandMaximumWalkingDistanceNotSupportedException(message,cause);
            case HMDemandInvalidNumberOfChangesException.ERROR_CODE:
                return new HMDemandInvalidNumberOfChangesException(message,cause);
        }
        // The original code is kept, so callers can still inspect a code that was not mapped.
        return new HMDemandInternalException(message, cause, errCode);
    }
}
