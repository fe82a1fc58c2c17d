/*
 * Enum singleton holding one executor, which the loading requests use for their tasks. It has
 * three core and three maximum threads with an unbounded queue, so at most three run at once and
 * the rest wait.
 */
package com.here.components.maplings;

import com.here.live.core.utils.NamedThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The threads that run the maplings' live requests, kept apart from the live core's default pool.
 */
enum MaplingsThreadPool {

    INSTANCE;

    private static final int MAX_THREADS = 3;
    private static final long KEEP_ALIVE_SECONDS = 60;

    private final ExecutorService m_executor;

    MaplingsThreadPool() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(MAX_THREADS, MAX_THREADS,
                KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                NamedThreadFactory.create(MaplingsThreadPool.class.getCanonicalName()));
        // Idle threads, core ones included, end after sixty seconds.
        executor.allowCoreThreadTimeOut(true);
        // Wrapping hides the ThreadPoolExecutor so that callers cannot reconfigure it.
        m_executor = Executors.unconfigurableExecutorService(executor);
    }

    ExecutorService get() {
        return m_executor;
    }
}
