package com.here.components.concurrent;

import androidx.annotation.NonNull;

import com.here.utils.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Thread factory that names threads after the prefix given as a parameter and the thread id.
 */
public final class NamedThreadFactory implements ThreadFactory {

    public final ThreadFactory m_defaultThreadFactory = Executors.defaultThreadFactory();

    @NonNull
    public final String m_namePrefix;

    /**
     * Unlike create(), this stores the prefix as given. newThread needs it to be non-null.
     */
    public NamedThreadFactory(@NonNull String namePrefix) {
        m_namePrefix = namePrefix;
    }

    /**
     * Creates instance of {@link ThreadFactory} which threads are named after the parameter value.
     * The name is modified with the thread id.
     */
    public static ThreadFactory create(String threadNamePrefix) {
        return new NamedThreadFactory(Preconditions.checkNotNull(threadNamePrefix));
    }

    @Override
    public Thread newThread(Runnable r) {
        // Delegating keeps the default factory's settings (non-daemon, normal priority) and only
        // overrides the name.
        Thread thread = m_defaultThreadFactory.newThread(r);
        // The id is appended with no separator: prefix "worker" and id 42 give "worker42".
        thread.setName(new StringBuilder(m_namePrefix).append(thread.getId()).toString());
        return thread;
    }
}
