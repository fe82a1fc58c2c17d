/*
 * Runs background work on one process-wide Executor that callers can swap, defaulting to a thread
 * pool whose threads run below normal priority. executeInBackground and setExecutor share the
 * class lock, so a swap never interleaves with a submission. NamedRunnable lets a task rename its
 * pool thread before its work runs.
 */
package com.here.preferences.concurrent;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BackgroundRunnableExecutor {
    public static final String LOG_TAG = BackgroundRunnableExecutor.class.getSimpleName();
    public static final int CORE_POOL_SIZE = Runtime.getRuntime().availableProcessors();

    public static final int MAXIMUM_POOL_SIZE = Integer.MAX_VALUE;
    public static final int KEEP_ALIVE_TIME = 30;

    /**
     * Because the LinkedBlockingQueue has no bound, the pool grows to at most CORE_POOL_SIZE
     * threads, for example 8 on an eight-core device, and further tasks wait in the queue.
     */
    @NonNull
    public static final ThreadPoolExecutor DEFAULT_EXECUTOR =
            new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE_TIME, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(), new BackgroundThreadFactory());

    static {
        // Lets even core threads end after KEEP_ALIVE_TIME, 30 seconds, of idling, so a quiet pool
        // holds no threads.
        DEFAULT_EXECUTOR.allowCoreThreadTimeOut(true);
    }

    /**
     * Replaced through setExecutor; reset restores DEFAULT_EXECUTOR.
     */
    @NonNull
    public static Executor s_executor = DEFAULT_EXECUTOR;

    @VisibleForTesting
    public BackgroundRunnableExecutor() {
    }

    public static synchronized void executeInBackground(@NonNull Runnable runnable) {
        s_executor.execute(runnable);
    }

    @NonNull
    public static Executor getExecutor() {
        return s_executor;
    }

    @VisibleForTesting
    public static void reset() {
        setExecutor(DEFAULT_EXECUTOR);
    }

    public static synchronized void setExecutor(@NonNull Executor executor) {
        s_executor = executor;
    }

    public static int getThreadPriority() {
        return BackgroundThreadFactory.BACKGROUND_PRIORITY;
    }

    public static final class BackgroundThreadFactory implements ThreadFactory {
        /**
         * One below Thread.NORM_PRIORITY, which is 5.
         */
        public static final int BACKGROUND_PRIORITY = 4;

        private BackgroundThreadFactory() {
        }

        @Override
        public Thread newThread(@NonNull Runnable r) {
            Thread thread = new Thread(r);

            thread.setPriority(getThreadPriority());
            // Every pool thread starts out named after this class; a NamedRunnable may rename it
            // later.
            thread.setName(LOG_TAG);
            return thread;
        }
    }

    public abstract static class NamedRunnable implements Runnable {
        @NonNull
        public final String m_name;

        public NamedRunnable(@NonNull String name) {
            m_name = name;
        }

        @Override
        public final void run() {
            // The pool thread keeps this name after doWork returns, until another NamedRunnable
            // renames it.
            Thread.currentThread().setName(m_name);
            doWork();
        }

        @NonNull
        @Override
        public String toString() {
            return m_name;
        }

        public abstract void doWork();
    }
}
