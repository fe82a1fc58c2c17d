package com.here.automotive.research;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread factory that names its threads with a prefix and a sequence number to assist in
 * debugging, and creates all threads with maximum priority.
 */
public class BackgroundThreadFactory implements ThreadFactory {

    /**
     * Static, so every factory draws from one counter and no two threads share a number, e.g.
     * NetworkDispatcher1 then Research-Analytics-Scheduler2.
     */
    public static final AtomicInteger SEQUENCE_GENERATOR = new AtomicInteger(1);

    public @NonNull
    final String mThreadPrefix;

    public BackgroundThreadFactory(@NonNull String threadPrefix) {
        mThreadPrefix = threadPrefix;
    }

    @Override
    public Thread newThread(@NonNull Runnable runnable) {
        // No separator is inserted between prefix and number.
        String name = mThreadPrefix + SEQUENCE_GENERATOR.getAndIncrement();
        Thread thread = new Thread(runnable, name);
        thread.setPriority(Thread.MAX_PRIORITY);
        return thread;
    }
}
