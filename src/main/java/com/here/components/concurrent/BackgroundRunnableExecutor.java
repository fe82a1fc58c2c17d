package com.here.components.concurrent;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Executor of runnable tasks.
 */
public class BackgroundRunnableExecutor {
    @NonNull
    private static Executor s_executor;

    private static final String LOG_TAG = BackgroundRunnableExecutor.class.getSimpleName();

    /**
     * Gets the number of available cores allocated to this executor via the scheduler.
     */
    private static final int CORE_POOL_SIZE = Runtime.getRuntime().availableProcessors();
    /**
     * Sets the Maximum number of threads to allow in the pool.
     * This executor sets it to unlimited value.
     */
    private static final int MAXIMUM_POOL_SIZE = Integer.MAX_VALUE;
    /**
     * Sets the amount of time a thread can be idle before it is terminated.
     * If there are more than the core number of threads currently in the pool,
     * after waiting this amount of time without processing a task, the thread will be terminated.
     * Sets to 30 seconds.
     */
    private static final int KEEP_ALIVE_TIME = 30;

    /**
     * With an unbounded LinkedBlockingQueue, ThreadPoolExecutor adds threads beyond the core size
     * only when the queue refuses a task, which never happens here. At most CORE_POOL_SIZE threads
     * run, e.g. 8 on an 8-core device, and further tasks wait in the queue.
     */
    @SuppressWarnings({"checkstyle:MagicNumber", "checkstyle:JavadocVariable",
        "PMD.FieldDeclarationsShouldBeAtStartOfClass"})
    @NonNull
    private static final ThreadPoolExecutor DEFAULT_EXECUTOR =
            new ThreadPoolExecutor(
                    CORE_POOL_SIZE,
                    MAXIMUM_POOL_SIZE,
                    KEEP_ALIVE_TIME,
                    TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>(),
                    new BackgroundThreadFactory());

    static {
        s_executor = DEFAULT_EXECUTOR;
        // Core threads also exit after 30 idle seconds, so an idle pool holds no threads.
        DEFAULT_EXECUTOR.allowCoreThreadTimeOut(true);
    }

    /**
     * Executes the given command at some time in the future.
     * The command may execute in a new thread, in a pooled thread, or in the calling thread.
     * @param runnable runnable to execute in the background
     */
    public static synchronized void executeInBackground(@NonNull final Runnable runnable) {
        s_executor.execute(runnable);
    }

    /**
     * @return the executor used for background tasks
     */
    @NonNull
    public static Executor getExecutor() {
        return s_executor;
    }

    /**
     * Restores the default executor.
     */
    public static void reset() {
        setExecutor(DEFAULT_EXECUTOR);
    }

    /**
     * Sets the executor for executing threads.
     * @param executor a executor to use in subsequent `executeInBackground` calls
     */
    public static synchronized void setExecutor(@NonNull Executor executor) {
        s_executor = executor;
    }

    /**
     * Get thread priority used in background.
     */
    public static int getThreadPriority() {
        // Same value as BACKGROUND_PRIORITY, i.e. 4, one below NORM_PRIORITY of 5.
        return Thread.NORM_PRIORITY - 1;
    }

    /**
     * Thread factory for background threads.
     */
    private static final class BackgroundThreadFactory implements ThreadFactory {
        private static final int BACKGROUND_PRIORITY = Thread.NORM_PRIORITY - 1;

        @Override
        public Thread newThread(@NonNull Runnable runnable) {
            Thread thread = new Thread(runnable);
            thread.setPriority(BACKGROUND_PRIORITY);
            // Every pool thread gets this name until a NamedRunnable renames it.
            thread.setName(LOG_TAG);
            return thread;
        }
    }

    /**
     * Runnable which gives a name to executed thread.
     */
    public abstract static class NamedRunnable implements Runnable {
        @NonNull
        private final String m_name;

        protected NamedRunnable(@NonNull String name) {
            m_name = name;
        }

        /**
         * Final so subclasses put their work in doWork and cannot skip the rename.
         */
        @Override
        public final void run() {
            // The name is not restored afterwards. A reused pool thread keeps it until the next
            // rename.
            Thread.currentThread().setName(m_name);
            doWork();
        }

        public abstract void doWork();

        @Override
        public String toString() {
            return m_name;
        }
    }
}
