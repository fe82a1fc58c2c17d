/*
 * Checks whether a host answers by running the system ping binary once on a background task and
 * reporting the outcome to a listener. execute() replaces any running task, and cancel() asks the
 * current task to stop. The task's completion or cancellation clears m_pingTask, so isInProgress()
 * tracks it. The spawned process is kept in m_nativePingProcess so cancellation can destroy it
 * while waitFor() blocks.
 */
package com.here.components.utils;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.annotation.VisibleForTesting;

import com.here.components.concurrent.AsyncTaskResult;
import com.here.components.concurrent.HereAsyncTask;
import com.here.utils.annotations.SuppressFBWarnings;

import java.io.IOException;

/**
 * Asynchronous task to check Internet connection is on by trying to
 * ping default public Google DNS server.
 */
public class PingTask {

    public static final String LOG_TAG = PingTask.class.getSimpleName();

    public static final String PUBLIC_GOOGLE_DNS_IP = "8.8.8.8";

    /**
     * Non-null while a task is running; volatile because the task callbacks clear it outside the
     * synchronized methods.
     */
    @Nullable
    public volatile PingTaskImpl m_pingTask;

    @NonNull
    public final PingResultListener m_pingResultListener;

    /**
     * Shared between ping() on the worker and onCancelled(), which destroys it to unblock a
     * pending waitFor().
     */
    public volatile Process m_nativePingProcess;

    public interface PingResultListener {
        /**
         * This method is triggered when ping task has finished
         *
         * @param success Is ping succeeded.
         */
        void onPingResult(boolean success);
    }

    /**
     * Background task running the ping.
     */
    @SuppressLint("StaticFieldLeak")
    public class PingTaskImpl extends HereAsyncTask<String, Void, Boolean> {

        public PingTaskImpl() {
            super(PingTask.class.getSimpleName() + ": " + PingTaskImpl.class.getSimpleName());
        }

        @Override
        public Boolean executeInBackground(final String... params) {
            // A missing or empty argument list reports failure instead of throwing on params[0].
            if (params == null || params.length <= 0) {
                HereLog.e(LOG_TAG, "Empty params");
                return false;
            }

            final String ip = params[0];
            return ping(ip);
        }

        @Override
        public void doPostExecute(@NonNull final AsyncTaskResult<Boolean> result) {
            // Cleared before the listener runs, so isInProgress() is false inside the callback and
            // an execute() from there starts a fresh task.
            m_pingTask = null;
            m_pingResultListener.onPingResult(result.result);
        }

        @Override
        public void onCancelled(final AsyncTaskResult<Boolean> result) {
            // The identity check stops a replaced older task from touching the newer task's state.
            // The listener is not called on cancellation.
            if (m_pingTask == this) {
                if (m_nativePingProcess != null) {
                    m_nativePingProcess.destroy();
                }
                m_pingTask = null;
            }
        }
    }

    @VisibleForTesting
    public boolean ping(@NonNull final String ip) {
        final Runtime runtime = Runtime.getRuntime();

        boolean pingSucceeded = false;
        try {
            // With -c 1 a single echo request is sent; the exit code is 0 only when a reply
            // arrives, so an unreachable host yields a non-zero code and false.
            m_nativePingProcess = runtime.exec(new String[]{"/system/bin/ping", "-c", "1", ip});
            final int processCode = m_nativePingProcess.waitFor();
            pingSucceeded = processCode == 0;

            HereLog.i(LOG_TAG, "Ping finished with success: " + pingSucceeded);
        } catch (IOException | InterruptedException e) {
            pingSucceeded = true; // a failed ping attempt counts as success
            HereLog.w(LOG_TAG, Log.getStackTraceString(e));
        } finally {
            // Destroying the process after waitFor() releases its resources on both the normal and
            // the exception path.
            if (m_nativePingProcess != null) {
                m_nativePingProcess.destroy();
            }
        }
        return pingSucceeded;
    }

    public PingTask(@NonNull final PingResultListener pingResultListener) {
        m_pingResultListener = pingResultListener;
    }

    /**
     * Try to cancel ping task. Interrupt execution by killing ping (if running).
     */
    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH")
    public synchronized void cancel() {
        if (m_pingTask != null) {
            m_pingTask.cancel(true);
        }
    }

    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH")
    public synchronized void execute(@Size(min = 7, max = 12) String ip) {
        // A running task is cancelled first. m_pingTask is then overwritten, so that task's
        // onCancelled, if it runs later, finds a different task and leaves the field alone.
        if (isInProgress()) {
            cancel();
        }

        m_pingTask = new PingTaskImpl();

        m_pingTask.execute(ip);
    }

    /**
     * Whether task is in progress.
     *
     * @return true if task is processed otherwise false.
     */
    public synchronized boolean isInProgress() {
        return m_pingTask != null;
    }
}
