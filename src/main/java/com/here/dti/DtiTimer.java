package com.here.dti;

import android.os.Handler;

import com.here.utils.Preconditions;

import java.util.concurrent.TimeUnit;

/**
 * Simple timer that will notify a listener about the positive timeout.
 */
public class DtiTimer {

    /**
     * Use this listener to get notified about positive timeouts.
     */
    public interface Listener {
        /**
         * Callback used for communication between a DtiTimer and the attached listener.
         *
         * <p>Will be called if the timer successfully reached a timeout.
         */
        void onTimeout();
    }

    /**
     * Handler() binds to the looper of the constructing thread, so the timeout runs on that
     * thread. Constructing on a thread without a Looper throws.
     */
    private final Handler m_handler = new Handler();

    private final Runnable m_runnable = new Runnable() {
        @Override
        public void run() {
            // Same lock as schedule() and clear(), and onTimeout() is called while it is held.
            synchronized (DtiTimer.this) {
                // Cleared before the callback, so onTimeout() can schedule the timer again.
                m_scheduled = false;
                if (m_listener != null) {
                    m_listener.onTimeout();
                }
            }
        }
    };

    private final long m_timerSeconds;
    private boolean m_scheduled;
    private Listener m_listener;

    /**
     * Creates a new timer.
     *
     * @param timeoutSeconds Amount of seconds for the timeout to register.
     */
    public DtiTimer(long timeoutSeconds) {
        // Zero or negative timeouts are rejected.
        Preconditions.checkArgument(timeoutSeconds > 0, "Can't go back on time, use positive times");
        m_timerSeconds = timeoutSeconds;
    }

    /**
     * Gets the number of seconds before this timer will trigger a timeout.
     * @return Number of seconds
     */
    public long getTimerSeconds() {
        return m_timerSeconds;
    }

    /**
     * Schedule this timer to initiate a timeout after the seconds specified at construction time.
     *
     * @param listener Listener for the positive timeout
     */
    public synchronized void schedule(Listener listener) {
        if (isScheduled()) {
            // Rescheduling cancels the pending run and restarts the full timeout with the new
            // listener.
            clear();
        }

        m_scheduled = true;
        m_listener = listener;
        // e.g. a 30 s timer posts with a 30000 ms delay.
        m_handler.postDelayed(m_runnable, TimeUnit.SECONDS.toMillis(m_timerSeconds));
    }

    /**
     * Clears the DtiTimer of timeouts.
     */
    public synchronized void clear() {
        m_scheduled = false;
        m_handler.removeCallbacks(m_runnable);
        // Dropping the listener means a run that was already dequeued finds null and does not call
        // back.
        m_listener = null;
    }

    /**
     * Is this timer scheduled for timeout.
     * @return {@code true} if this timer is currently scheduled
     */
    public synchronized boolean isScheduled() {
        return m_scheduled;
    }
}
