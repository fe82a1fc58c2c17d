package com.here.components.concurrent;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Utility functions for {@link AtomicInteger}.
 */
public final class AtomicIntegers {

    /**
     * Decrements the current value unless it's value is zero or less.
     * @return Final value after decrement if it was possible to do it or
     * the same value stored in the {@link AtomicInteger} instance if zero or less.
     */
    public static int decrementWhenPositiveAndGet(AtomicInteger atomicInteger) {
        int current;
        int next;
        // Retry loop: if another thread changes the value between get and compareAndSet, re-read
        // it and try again.
        do {
            current = atomicInteger.get();
            next = current - 1;
            // A value of zero or less is returned unchanged, so this method never takes the
            // counter below zero. For example, 1 becomes 0, and 0 stays 0.
            if (current <= 0) {
                return current;
            }
        } while (!atomicInteger.compareAndSet(current, next));
        return next;
    }
}
