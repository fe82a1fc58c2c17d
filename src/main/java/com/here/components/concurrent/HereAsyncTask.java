package com.here.components.concurrent;

import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.here.utils.Preconditions;

/**
 * AsyncTask to hold a separate thread name (useful for debugging).
 * <p>
 * Use {@link #setThrowExceptionsToMainThread(boolean)} to avoid throwing exceptions from the
 * background to main thread.
 */
public abstract class HereAsyncTask<Params, Progress, Result> extends
        AsyncTask<Params, Progress, AsyncTaskResult<Result>> {

    @NonNull
    public final String m_threadName;

    public boolean m_throwExceptionsToMainThread = true;

    /**
     * Constructs {@link HereAsyncTask} instance.
     * @param threadName Name of the thread that executes {@link #executeInBackground(Object[])}.
     */
    public HereAsyncTask(@NonNull String threadName) {
        m_threadName = Preconditions.checkNotNull(threadName);
    }

    public boolean getThrowExceptionsToMainThread() {
        return m_throwExceptionsToMainThread;
    }

    public void setThrowExceptionsToMainThread(boolean throwExceptionsToMainThread) {
        m_throwExceptionsToMainThread = throwExceptionsToMainThread;
    }

    @Override
    public final AsyncTaskResult<Result> doInBackground(Params... params) {
        // AsyncTask reuses pool threads and the old name is not restored, so a worker keeps the
        // name of the last task that ran on it.
        Thread.currentThread().setName(m_threadName);
        AsyncTaskResult<Result> result = new AsyncTaskResult<>();
        try {
            result.result = executeInBackground(params);
        } catch (RuntimeException e) {
            result.exception = e;
        }
        return result;
    }

    @Override
    public final void onPostExecute(AsyncTaskResult<Result> result) {
        // With the flag on, the captured exception is rethrown on the main thread and
        // doPostExecute is skipped. With it off, doPostExecute receives the result with the
        // exception set.
        if (result.exception != null && m_throwExceptionsToMainThread) {
            throw result.exception;
        }
        doPostExecute(result);
    }

    /**
     * Implement this method to provide implementation of the background thread code.
     */
    public abstract Result executeInBackground(Params... params);

    /**
     * Override this method to post process the result on the main thread.
     * @param result Results of the {@link #executeInBackground(Object[])} including
     *               possible exceptions. See {@link #setThrowExceptionsToMainThread(boolean)}
     *               to check if exceptions are also thrown to main thread.
     */
    public void doPostExecute(@NonNull AsyncTaskResult<Result> result) {
    }
}
