package com.here.components.mobility;

import androidx.annotation.NonNull;

import com.here.components.mobility.model.FailureReason;

/**
 * A ride could not be cancelled, for the reason it carries.
 */
public class MobilityFailedCancellingException extends RuntimeException {
    private final FailureReason.Canceling m_reason;

    public MobilityFailedCancellingException(@NonNull FailureReason.Canceling reason) {
        super("Cancelling failed: " + reason);
        m_reason = reason;
    }

    @NonNull
    public FailureReason.Canceling getReason() {
        return m_reason;
    }
}
