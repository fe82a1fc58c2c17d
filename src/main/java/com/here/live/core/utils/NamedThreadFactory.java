/*
 * Wraps Executors.defaultThreadFactory, keeping its thread settings, and renames each new thread
 * to the prefix followed by the thread id.
 */
package com.here.live.core.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    private final ThreadFactory mDefaultThreadFactory;
    private final String mNamePrefix;

    private NamedThreadFactory(final String namePrefix) {
        mDefaultThreadFactory = Executors.defaultThreadFactory();
        mNamePrefix = namePrefix;
    }

    public static ThreadFactory create(final String namePrefix) {
        return new NamedThreadFactory(namePrefix);
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread thread = mDefaultThreadFactory.newThread(r);
        // Example: prefix "live-" and thread id 42 give the name "live-42"; the prefix gets no
        // separator added.
        thread.setName(new StringBuilder(mNamePrefix).append(thread.getId()).toString());
        return thread;
    }
}
