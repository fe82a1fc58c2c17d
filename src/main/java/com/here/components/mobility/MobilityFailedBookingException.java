package com.here.components.mobility;

import androidx.annotation.NonNull;

import com.here.components.mobility.model.FailureReason;

/**
 * A ride could not be booked, for the reason it carries.
 */
public class MobilityFailedBookingException extends RuntimeException {
    private final FailureReason.Booking m_reason;

    public MobilityFailedBookingException(@NonNull FailureReason.Booking reason) {
        super("Booking failed: " + reason);
        m_reason = reason;
    }

    @NonNull
    public FailureReason.Booking getReason() {
        return m_reason;
    }
}
