package com.here.app.trafficprobegen.probegen;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.here.app.trafficprobegen.Logp;

/**
 * The following class is used to produce a periodic callback, calling onLoopIteration on a regular period.
 */
public class PeriodicLoop {

    public static final String LOG_TAG = "btpg:" + PeriodicLoop.class.getSimpleName();

    @NonNull
    public final PeriodicLoopListener m_listener;
    /**
     * The period is fixed by start(). Changing it needs stop() followed by start().
     */
    public long m_loopPeriod;
    public Handler m_handler;

    /**
     * Creates a new PeriodicLoop encapsulated timer loop
     * @param listener the listener whose onLoopIteration method will be called
     */
    public PeriodicLoop(@NonNull final PeriodicLoopListener listener) {
        m_listener = listener;
    }

    /**
     * Starts the loop up in case not started already with loopPeriod of loopPeriodMs
     * @param loopPeriodMs the period between loop iterations in milliseconds
     * @param runImmediately if this flag is true the loop is executed immediately instead of after the period
     */
    public synchronized void start(final long loopPeriodMs, final boolean runImmediately) {
        Logp.d(LOG_TAG, "start()");
        // A start() while the loop is running is ignored, including its new period.
        if (m_handler == null) {
            // The Handler binds to the calling thread's Looper, so iterations run on that thread.
            m_handler = new Handler();
            m_loopPeriod = loopPeriodMs;

            m_handler.postDelayed(m_periodicRunnable, runImmediately ? 0 : m_loopPeriod);
        }
    }

    /**
     * Stops the loop if it is running
     */
    public synchronized void stop() {
        Logp.d(LOG_TAG, "stop()");
        if (m_handler != null) {
            m_handler.removeCallbacks(m_periodicRunnable);

            // A null handler marks the loop as stopped. run() checks it, so nothing is reposted
            // after stop().
            m_handler = null;
        }
    }

    /**
     * The runnable, notifying the listener in a loop with the loopPeriod.
     */
    public final Runnable m_periodicRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (PeriodicLoop.this) {
                if (m_handler != null) {
                    Logp.d(LOG_TAG, "m_periodicRunnable");
                    m_listener.onLoopIteration();

                    // The next iteration is posted after the listener returns, so the listener's
                    // run time adds to each period.
                    m_handler.postDelayed(this, m_loopPeriod);
                }
            }
        }
    };
}
