/*
 * Base class for the trace events; it holds the callback timestamp in milliseconds that each
 * subclass passes to its constructor.
 */
package com.here.components.mock;

public abstract class LocationManagerEvent {

    /**
     * Time in ms
     */
    public final long m_callbackTimestamp;

    public LocationManagerEvent(long callbackTimestamp) {
        m_callbackTimestamp = callbackTimestamp;
    }

    public long getCallbackTimestamp() {
        return m_callbackTimestamp;
    }
}
