package com.here.mobility.sdk.demand;

import androidx.annotation.NonNull;

/**
 * Use this exception to indicate that the client must add payment ID to the ride request because
 * creation is for an offer with the ONLINE Payment Type.
 */
public final class HMDemandMissingPaymentIdForOnlineOfferException extends HMDemandException {

    /**
     * Code 400098. fromException has no case for it, and this constructor takes no cause.
     */
    public static final int ERROR_CODE = 400098;

    public HMDemandMissingPaymentIdForOnlineOfferException(@NonNull String message) {
        super(message, ERROR_CODE);
    }
}
