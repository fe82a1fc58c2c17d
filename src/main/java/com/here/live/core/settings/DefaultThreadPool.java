/*
 * Holds one process-wide executor that is created once, when the enum constant is first
 * initialized, and is handed out by getThreadPool to every caller.
 */
package com.here.live.core.settings;

import com.here.live.core.utils.NamedThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Default thread pool to be used as the default {@link java.util.concurrent.ExecutorService} in {@link LiveConfig}
 */
enum DefaultThreadPool {

    INSTANCE;

    private static final int CORE_THREADS = 1;
    private static final int MAX_THREADS = 3;
    private static final long KEEP_ALIVE_SECONDS = 60;

    private final ExecutorService mExecutor;

    DefaultThreadPool() {
        String poolName = DefaultThreadPool.class.getCanonicalName();
        // Worker threads are named by a factory keyed to this class's canonical name, and idle
        // threads above the single core thread end after sixty seconds.
        ExecutorService executor = new ThreadPoolExecutor(CORE_THREADS, MAX_THREADS, KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                NamedThreadFactory.create(poolName));
        // The wrapper hides the ThreadPoolExecutor, so callers cannot cast it back to change pool
        // sizes.
        mExecutor = Executors.unconfigurableExecutorService(executor);
    }

    public final ExecutorService getThreadPool() {
        return mExecutor;
    }

}
