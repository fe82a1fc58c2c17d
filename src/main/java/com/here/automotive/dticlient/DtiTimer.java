package com.here.automotive.dticlient;

import android.os.Handler;

import com.here.utils.Preconditions;

import java.util.concurrent.TimeUnit;

public class DtiTimer {
    private final long m_timerSeconds;
    /**
     * new Handler() binds to the constructing thread's Looper, so a DtiTimer must be created on a
     * Looper thread.
     */
    private final Handler m_handler = new Handler();
    private Listener m_listener;
    private boolean m_scheduled;

    private final Runnable m_runnable = new Runnable() {
        @Override
        public void run() {
            // Uses the same lock as schedule and clear, so a timeout cannot run while they change
            // the listener.
            synchronized (DtiTimer.this) {
                // Cleared before the callback so the listener can call schedule again from
                // onTimeout.
                m_scheduled = false;
                if (m_listener != null) {
                    m_listener.onTimeout();
                }
            }
        }
    };

    /**
     *  @param timerSeconds The length of the timer in seconds
     */
    public DtiTimer(long timerSeconds) {
        // Zero and negative durations are rejected.
        Preconditions.checkArgument(timerSeconds > 0, "Can't go back on time, use positive times");
        this.m_timerSeconds = timerSeconds;
    }

    public long getTimerSeconds() {
        return m_timerSeconds;
    }

    /**
     * Schedule the timer, re-scheduling if one was scheduled before.
     *
     * @param listener The listener to which the onTimeout call will be made after some time
     * (specified in the constructor)
     */
    public synchronized void schedule(Listener listener) {
        if (isScheduled()) {
            clear();
        }
        m_scheduled = true;
        m_listener = listener;
        // Example: 30 seconds is posted as a 30000 ms delay.
        m_handler.postDelayed(m_runnable, TimeUnit.SECONDS.toMillis(m_timerSeconds));
    }

    /**
     * Cancel the previously scheduled timer.
     */
    public synchronized void clear() {
        m_scheduled = false;
        m_listener = null;
        m_handler.removeCallbacks(m_runnable);
    }

    public synchronized boolean isScheduled() {
        return m_scheduled;
    }

    public interface Listener {
        /**
         * Called whenever the timer runs out.
         */
        void onTimeout();
    }
}
