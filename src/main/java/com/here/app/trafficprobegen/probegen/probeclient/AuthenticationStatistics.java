package com.here.app.trafficprobegen.probegen.probeclient;

/**
 * Counts consecutive authentication failures by cause. successfulAuth() resets both counts.
 */
public class AuthenticationStatistics {
    public long m_consecutiveFailedConnection = 0;
    public long m_consecutiveFailedInternal = 0;

    /**
     * @return Number of sequential authentication failures due to poor connection.
     */
    public long connectionFailureCount() {
        return m_consecutiveFailedConnection;
    }

    /**
     * Increases the sequential connection failure count.
     */
    public void failedConnectionFailure() {
        m_consecutiveFailedConnection++;
    }

    /**
     * Increases the sequential internal failure count.
     */
    public void failedInternalFailure() {
        m_consecutiveFailedInternal++;
    }

    /**
     * @return True if sequential authentication limit has been reached.
     */
    public boolean hasFailedAuthenticationsLimitReached() {
        // The counts are checked separately. For example, 9 connection and 1 internal failures do
        // not reach the limit, but 2 internal failures do.
        return m_consecutiveFailedConnection >= 10
            || m_consecutiveFailedInternal >= 2;
    }

    /**
     * @return Number of sequential authentication failures due to internal server issues.
     */
    public long internalFailureCount() {
        return m_consecutiveFailedInternal;
    }

    /**
     * Logs a successful authentication and resets sequential failure counts.
     */
    public void successfulAuth() {
        m_consecutiveFailedConnection = 0;
        m_consecutiveFailedInternal = 0;
    }
}
