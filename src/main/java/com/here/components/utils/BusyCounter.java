/*
 * Keeps no count itself; the listener holds any tally and tells counters apart by the instance
 * passed in. Calls made while no listener is set are dropped rather than queued. Swapping the
 * listener is synchronized with forwarding on the same instance.
 */
package com.here.components.utils;

/**
 * A named counter that forwards increment and decrement calls to its listener.
 */
public class BusyCounter {

    public final String m_name;
    public BusyCountListener m_listener;

    public BusyCounter(String name) {
        m_name = name;
    }

    public synchronized void decrement() {
        if (m_listener != null) {
            m_listener.decrementCounter(this);
        }
    }

    public String getName() {
        return m_name;
    }

    public synchronized void increment() {
        if (m_listener != null) {
            m_listener.incrementCounter(this);
        }
    }

    public synchronized void setIdleListener(BusyCountListener listener) {
        m_listener = listener;
    }

    public interface BusyCountListener {
        void decrementCounter(BusyCounter counter);

        void incrementCounter(BusyCounter counter);
    }
}
