/*
 * Static factory methods hand each request to the adapter stored in s_adapter, so all executors in
 * the program can be switched to another implementation in one place. The default native adapter
 * builds standard java.util.concurrent executors whose threads come from NamedThreadFactory, which
 * appends each thread's id to the given name. setAdapter and reset replace the shared adapter;
 * only executors created afterwards are affected, and ones already built keep their threads.
 */
package com.here.components.concurrent;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Provides convenience methods to create executors which threads are named and provides unified
 * way to switch to different implementations.
 */
public class NamedExecutors {

    /**
     * Read on every factory call, so a replacement takes effect for the next executor requested.
     */
    @NonNull
    public static NamedExecutorAdapter s_adapter = new NamedExecutorNativeAdapter();

    @NonNull
    public static ExecutorService newSingleThreadExecutor(@NonNull String name) {
        return s_adapter.newSingleThreadExecutor(name);
    }

    @NonNull
    public static ExecutorService newFixedThreadPool(int nThreads, @NonNull String name) {
        return s_adapter.newFixedThreadPool(nThreads, name);
    }

    @NonNull
    public static ScheduledExecutorService newSingleThreadScheduledExecutor(@NonNull String name) {
        return s_adapter.newSingleThreadScheduledExecutor(name);
    }

    public static void setAdapter(@NonNull NamedExecutorAdapter adapter) {
        s_adapter = adapter;
    }

    /**
     * Installs a fresh native adapter, discarding whatever setAdapter installed.
     */
    public static void reset() {
        s_adapter = new NamedExecutorNativeAdapter();
    }

    /**
     * Interface for adapter methods for different underlying implementations.
     */
    public interface NamedExecutorAdapter {

        @NonNull
        ExecutorService newSingleThreadExecutor(@NonNull String name);

        @NonNull
        ExecutorService newCachedThreadPool(@NonNull String name);

        @NonNull
        ExecutorService newFixedThreadPool(int nThreads, @NonNull String name);

        @NonNull
        ScheduledExecutorService newSingleThreadScheduledExecutor(@NonNull String name);
    }

    /**
     * Adapter for native implementations.
     */
    public static class NamedExecutorNativeAdapter implements NamedExecutorAdapter {

        @Override
        @NonNull
        public ExecutorService newSingleThreadExecutor(@NonNull String name) {
            // A thread made for the name "io" with id 42 is named "io42".
            return Executors.newSingleThreadExecutor(NamedThreadFactory.create(name));
        }

        @Override
        @NonNull
        public ExecutorService newCachedThreadPool(@NonNull String name) {
            return Executors.newCachedThreadPool(NamedThreadFactory.create(name));
        }

        @Override
        @NonNull
        public ExecutorService newFixedThreadPool(int nThreads, @NonNull String name) {
            // Core and maximum size are both nThreads, and the LinkedBlockingQueue is unbounded,
            // so the pool never grows past nThreads and extra tasks wait in the queue; the zero
            // keep-alive applies to no thread. nThreads must be at least 1, or ThreadPoolExecutor
            // throws IllegalArgumentException.
            return new ThreadPoolExecutor(nThreads, nThreads,
                    0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(),
                    NamedThreadFactory.create(name));
        }

        @Override
        @NonNull
        public ScheduledExecutorService newSingleThreadScheduledExecutor(@NonNull String name) {
            return Executors.newSingleThreadScheduledExecutor(NamedThreadFactory.create(name));
        }
    }
}
