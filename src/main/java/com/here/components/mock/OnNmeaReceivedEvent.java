/*
 * Holds one raw NMEA sentence along with two times: the callback timestamp from the base class and
 * a separate timestamp of its own. NmeaTraceWriter writes only the sentence text.
 */
package com.here.components.mock;

import androidx.annotation.NonNull;

/**
 * Contains a NMEA String.
 */
public final class OnNmeaReceivedEvent extends LocationManagerEvent {

    public final long m_timestamp;

    @NonNull
    public final String m_nmea;

    public OnNmeaReceivedEvent(long callbackTimestamp, long timestamp, @NonNull String nmea) {
        super(callbackTimestamp);
        m_timestamp = timestamp;
        m_nmea = nmea;
    }

    @NonNull
    public String getNmea() {
        return m_nmea;
    }

    public long getTimestamp() {
        return m_timestamp;
    }
}
