package com.here.app.btprobegen.probegen.probeclient;

/**
 * AuthenticationStatistics counts successful and failed authentications.
 */
class AuthenticationStatistics {

    /**
     * The maximum consecutive connection failures limit.
     *
     */
    private static final long MAX_AUTH_CONNECTION_FAILURES = 10;
    /**
     * The maximum consecutive internal failures limit.
     *
     */
    private static final long MAX_AUTH_INTERNAL_FAILURES   = 2;
    /**
     * Current number of consecutive failures caused by authentication connection problems.
     *
     */
    private long              m_consecutiveFailedConnection;
    /**
     * Current number of consecutive failures caused by internal authentication problems.
     *
     */
    private long              m_consecutiveFailedInternal;

    /**
     * Creates a new instance.
     *
     * Returns nothing.
     */
    AuthenticationStatistics() {
        // all counters to 0
        m_consecutiveFailedConnection = 0;
        m_consecutiveFailedInternal = 0;
    }

    /**
     * Updates token request fail due network connection problems.
     *
     * Returns nothing.
     */
    void failedConnectionFailure() {
        // Leaves the internal-failure count as it is. Only successfulAuth clears either counter.
        m_consecutiveFailedConnection++;
    }

    /**
     * Updates token request fail due internal authentication problems.
     *
     * Returns nothing.
     */
    void failedInternalFailure() {
        // Leaves the connection-failure count as it is, so mixed failures build up both counters
        // separately.
        m_consecutiveFailedInternal++;
    }

    /**
     * Resets the failures when a successful authentication is performed.
     *
     * Returns nothing.
     */
    void successfulAuth() {
        m_consecutiveFailedConnection = 0;
        m_consecutiveFailedInternal = 0;
    }

    /**
     * Returns whether the maximum number of failed authentications has been reached.
     *
     * Return TRUE if the maximum number of failures has been reached, FALSE otherwise.
     */
    boolean hasFailedAuthenticationsLimitReached() {
        // Either counter alone trips the limit: 10 consecutive connection failures or 2
        // consecutive internal failures.
        return (m_consecutiveFailedConnection >= MAX_AUTH_CONNECTION_FAILURES)
                || (m_consecutiveFailedInternal >= MAX_AUTH_INTERNAL_FAILURES);
    }
}
