/*
 * Repeats a listener callback on an Android Handler every given period until stopped. The Handler
 * is created on the calling thread, so start must run on a thread with a Looper, and callbacks run
 * there.
 */
package com.here.app.btprobegen.probegen;

import android.os.Handler;

import com.here.app.btprobegen.Logp;

class PeriodicLoop {
    private final static String LOG_TAG = "btpg:" + PeriodicLoop.class.getSimpleName();

    private final PeriodicLoopListener m_listener;

    private Handler m_handler;
    private long m_loopPeriod;

    PeriodicLoop(PeriodicLoopListener listener) {
        m_listener = listener;
    }

    /**
     * While running, a second start is ignored, including its new period; immediate sets the first
     * delay to 0.
     */
    synchronized void start(final long loopPeriod, final boolean immediate) {
        Logp.d(LOG_TAG, "start()");
        if (m_handler == null) { // not running
            m_handler = new Handler();
            m_loopPeriod = loopPeriod;
            m_handler.postDelayed(m_periodicRunnable, immediate ? 0 : m_loopPeriod);
        }
    }

    synchronized void stop() {
        Logp.d(LOG_TAG, "stop()");
        if (m_handler != null) {
            m_handler.removeCallbacks(m_periodicRunnable);
            m_handler = null;
        }
    }

    private final Runnable m_periodicRunnable = new Runnable() {
        @Override
        public void run() {
            // Checks m_handler again under the lock, so a run already dequeued when stop cleared
            // it does nothing.
            synchronized (PeriodicLoop.this) {
                if (m_handler != null) {
                    Logp.d(LOG_TAG, "m_periodicRunnable");
                    m_listener.onLoopIteration();
                    // Rescheduled after the listener returns, so spacing is the period plus the
                    // listener's run time.
                    m_handler.postDelayed(this, m_loopPeriod);
                }
            }
        }
    };
}
