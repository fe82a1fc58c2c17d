package com.here.iot.dtisdk2;

/**
 * Represents an object that can store and retrieve application state.
 * Application state includes last sequence number and last station id (in long value).
 *
 */
public interface PersistenceProvider {

    /**
     * Sets last sequence number.
     * @param value last sequence number.
     */
    void setLastSequenceNumber(long value);

    /**
     * Gets last sequence number.
     * @return last sequence number or zero.
     */
    long getLastSequenceNumber();

    /**
     * Sets last station id.
     * @param value last station id.
     */
    void setLastStationId(long value);

    /**
     * Gets last station id.
     * @return last station id or zero.
     */
    long getLastStationId();
}
