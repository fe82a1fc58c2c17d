package com.here.components.analytics;

/**
 * Session timer that is responsible of keeping track of the time that an application
 * has been in a particular state. Based on this time we can start new user sessions
 * after certain predefined inactivity period
 */
public class SessionTimer {

    /**
     * Milliseconds, compared against wall-clock time: 300,300 ms is 300.3 seconds.
     */
    public static final long DEFAULT_SESSION_TIMEOUT = 300300L;
    public long m_sessionBackgroundStartedTime;

    public void startBackgroundTime() {
        m_sessionBackgroundStartedTime = System.currentTimeMillis();
    }

    public boolean isSessionOn() {
        // Zero means background time was never started, so the session counts as on.
        return m_sessionBackgroundStartedTime == 0L || !hasSessionTimedOut();
    }

    private boolean hasSessionTimedOut() {
        boolean result = false;
        final long currentTime = System.currentTimeMillis();
        if (currentTime - m_sessionBackgroundStartedTime >= DEFAULT_SESSION_TIMEOUT) {
            result = true;
        }
        return result;
    }
}
