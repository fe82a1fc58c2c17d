/*
 * Runs a named background thread that flushes the shared MpaMetricsLogger right away and then
 * every POLLING_INTERVAL_MSEC, with one last flush when the thread is interrupted. start() and
 * stop() hold the instance lock, so at most one thread is kept in m_thread at a time.
 */
package com.here.components.analytics;

import android.text.format.DateUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.utils.annotations.SuppressFBWarnings;

/**
 * Polls the MpaMetricsProvider every 10 minutes.
 * Requires Analytics.getInstance() to be implemented.
 * Requires a good estimate of the application's
 * uninterrupted runtime for the RT part of metrics to be totally reliable.
 */
public final class MpaMetricsPoller {
    public static final String LOG_TAG = "MpaMetricsPoller";

    public static final String THREAD_NAME = MpaMetricsPoller.class.getSimpleName();

    /**
     * 10 × 60000 = 600000 ms between flushes.
     */
    public static final long POLLING_INTERVAL_MSEC = 10 * DateUtils.MINUTE_IN_MILLIS;

    public @NonNull final MpaMetricsLogger m_logger;
    public @Nullable Thread m_thread;
    public static @Nullable
    MpaMetricsPoller s_instance;

    public MpaMetricsPoller() {
        m_logger = new MpaMetricsLogger(Analytics.getInstance());
    }

    @NonNull
    private Thread createThread() {
        return new Thread(
                () -> {
                    // An interrupt during sleep throws and breaks out. An interrupt during flush
                    // sets the flag, which ends the loop at the next check.
                    while (!Thread.currentThread().isInterrupted()) {
                        try {
                            flush();
                            Thread.sleep(POLLING_INTERVAL_MSEC);
                        } catch (InterruptedException e) { //NOSONAR
                            break;
                        }
                    }
                    // This final flush reports whatever was collected since the last poll before
                    // the thread ends.
                    flush();
                },
                THREAD_NAME
        );
    }

    private void flush(){
        logi("flush");
        // The logger lock keeps the final flush of a stopped thread from overlapping with the
        // first flush of a thread started right after it.
        synchronized (m_logger) {
            m_logger.flush();
        }
    }

    public synchronized void start() {
        if (m_thread == null) {
            logi("start");
            m_thread = createThread();
            m_thread.start();
        }
    }

    public synchronized void stop() {
        if (m_thread != null) {
            logi("stop");
            // Only signals the thread; its closing flush may still run after stop() returns.
            m_thread.interrupt();
            // Clearing the field lets a later start() create a new thread.
            m_thread = null;
        }
    }

    public static synchronized void reset() {
        if (s_instance != null) {
           // Stops the polling thread before the instance is dropped, so a new getInstance() does
           // not leave a second thread running.
           s_instance.stop();
        }
        s_instance = null;
    }

    @SuppressFBWarnings("NP_NONNULL_RETURN_VIOLATION")
    public static synchronized @NonNull MpaMetricsPoller getInstance() {
        if (s_instance == null) {
            s_instance = new MpaMetricsPoller();
        }

        return s_instance;
    }

    public static void logi(final @NonNull String msg) {
    }
}
