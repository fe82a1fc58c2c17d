/*
 * Maps numeric peer disconnect codes to named reasons, with ERROR_FATAL doubling as the fallback.
 */
package com.here.components.sap;

public enum PeerDisconnectReason {
    CONNECTION_LOST_DEVICE_DETACHED(521),
    CONNECTION_LOST_PEER_DISCONNECTED(513),
    CONNECTION_LOST_RETRANSMISSION_FAILED(522),
    CONNECTION_LOST_UNKNOWN_REASON(512),
    ERROR_FATAL(2048);

    public final int m_reasonCode;

    PeerDisconnectReason(final int _reason) {
        m_reasonCode = _reason;
    }

    /**
     * Scans every constant in turn; any code not listed, e.g. 600, returns ERROR_FATAL, so an
     * unknown code and 2048 give the same result.
     */
    public static PeerDisconnectReason fromReasonCode(final int _reasonCode) {
        for (final PeerDisconnectReason reason : PeerDisconnectReason.values()) {
            if (reason.m_reasonCode == _reasonCode) {
                return reason;
            }
        }
        return ERROR_FATAL;
    }

}
