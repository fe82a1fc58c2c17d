package com.here.mobility.sdk.demand;

import androidx.annotation.NonNull;

/**
 * Use this exception to indicate that the client supplied payment ID to the ride request, while the
 * payment option is set to OFFLINE in the ride offer.
 */
public final class HMDemandPaymentIdProvidedForOfflineOfferException extends HMDemandException {

    /**
     * Code 400099. fromException has no case for it, and this constructor takes no cause.
     */
    public static final int ERROR_CODE = 400099;

    public HMDemandPaymentIdProvidedForOfflineOfferException(@NonNull String message) {
        super(message, ERROR_CODE);
    }
}
