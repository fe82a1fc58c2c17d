/*
 * Base class that runs one background URI task at a time, with an optional timeout, and reports
 * the outcome to a listener. executeTask starts the task on the executor and posts a timeout to
 * the main thread. onCurrentTaskFinished, which the timeout also calls, removes the timeout,
 * clears the task and passes the stored output URI, input URI and error to the listener. The
 * synchronized methods and the timeout runnable all lock the same instance monitor, which guards
 * the shared state.
 */
package com.here.components.network;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.concurrent.HereAsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

public abstract class UriProcessor {

    public static final int TIMEOUT_MS_DEFAULT = 30 * 1000;

    /**
     * Receives whatever output URI, input URI and error are stored when onCurrentTaskFinished
     * runs.
     */
    public interface Listener {
        void onUriProcessed(@Nullable Uri processedUri, @Nullable Uri sourceUri,
                            @Nullable UriProcessingError error);
    }

    public enum UriProcessingError {
        NONE,
        URI_NOT_FOUND,
        UNKNOWN_SERVER_ERROR,
        TIMED_OUT,
        NOT_AUTHORIZED,
        URI_ACCESS_NOT_SUPPORTED
    }

    /**
     * Bound to the main looper, so the timeout runnable always runs on the main thread.
     */
    @NonNull
    public final Handler m_handler = new Handler(Looper.getMainLooper());
    /**
     * Non-null while a task is running; it also serves as the busy flag that makes executeTask
     * ignore new tasks.
     */
    @Nullable
    public HereAsyncTask<Void, Void, Pair<Uri, UriProcessingError>> m_currentTask;
    @Nullable
    public Listener m_listener;
    /**
     * A value of zero or less disables the timeout.
     */
    public int m_timeoutDelayMilliseconds;
    @Nullable
    public Uri m_outputUri;
    @Nullable
    public Uri m_inputUri;
    @Nullable
    public UriProcessingError m_error;

    @NonNull
    public Executor m_executor = AsyncTask.THREAD_POOL_EXECUTOR;

    public UriProcessor() {
        this(TIMEOUT_MS_DEFAULT);
    }

    public UriProcessor(int timeoutDelayMilliseconds) {
        m_timeoutDelayMilliseconds = timeoutDelayMilliseconds;
    }

    /**
     * Cancels any running task, with interruption, and its pending timeout, then clears all
     * results; the listener is not called.
     */
    public synchronized void reset() {
        if (m_currentTask != null) {
            m_currentTask.cancel(true);
            m_handler.removeCallbacks(m_timeoutRunnable);
        }
        m_currentTask = null;
        m_outputUri = null;
        m_inputUri = null;
        m_error = null;
    }

    public synchronized void setExecutor(@NonNull Executor executor) {
        m_executor = executor;
    }

    public synchronized void setListener(@Nullable Listener listener) {
        m_listener = listener;
    }

    public synchronized void setTimeoutDelayMilliseconds(int timeoutDelayMilliseconds) {
        m_timeoutDelayMilliseconds = timeoutDelayMilliseconds;
    }

    @Nullable
    public synchronized Uri getInputUri() {
        return m_inputUri;
    }

    @Nullable
    public synchronized Uri getOutputUri() {
        return m_outputUri;
    }

    @Nullable
    public synchronized UriProcessingError getError() {
        return m_error;
    }

    /**
     * If the task is still current, it is cancelled, TIMED_OUT is recorded and the listener is
     * notified. If the task has already finished, m_currentTask is null and nothing happens.
     */
    @NonNull
    public final Runnable m_timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (UriProcessor.this) {
                if (m_currentTask != null) {
                    m_currentTask.cancel(true);
                    m_error = UriProcessingError.TIMED_OUT;
                    onCurrentTaskFinished();
                }
            }
        }
    };

    public synchronized void executeTask(HereAsyncTask<Void, Void,
            Pair<Uri, UriProcessingError>> task) {
        // A call made while a task is running is dropped, not queued.
        if (m_currentTask == null) {
            m_currentTask = task;
            m_currentTask.executeOnExecutor(m_executor, (Void) null);
            // The timeout delay counts from the moment the task is handed to the executor.
            if (m_timeoutDelayMilliseconds > 0) {
                m_handler.postDelayed(m_timeoutRunnable, m_timeoutDelayMilliseconds);
            }
        }
    }

    public synchronized void onCurrentTaskFinished() {
        // Removes the pending timeout so it cannot fire for a finished task. The task is cleared
        // before the listener runs, so the listener can start a new task with executeTask, since
        // the monitor is reentrant.
        m_handler.removeCallbacks(m_timeoutRunnable);
        m_currentTask = null;
        if (m_listener != null) {
            m_listener.onUriProcessed(m_outputUri, m_inputUri, m_error);
        }
    }

    /**
     * Copies the stream in 4096-byte chunks until read returns -1 at the end of the stream. The
     * stream is not closed here.
     */
    public static byte[] readAllBytes(@NonNull InputStream inputStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = inputStream.read(buffer)) > 0) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }
}
