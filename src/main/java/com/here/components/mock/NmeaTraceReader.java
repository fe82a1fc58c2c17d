/*
 * Turns NMEA text into location-manager events by reading LocationInfo samples from an
 * NmeaSentenceReader. Each sample yields two events. readNext first returns a status event marking
 * the gps provider as available and keeps the matching location event in m_queuedEvent. The next
 * call returns that queued event before reading further. Both events use the sample's time as
 * their callback timestamp, and null means the sentences are exhausted.
 */
package com.here.components.mock;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;

/**
 * NmeaTraceReader reads location manager events from an NMEA input stream.
 */
public class NmeaTraceReader implements TraceReader {

    public static final String PROVIDER = "gps";

    @NonNull
    public final LocationInfoReader m_locationInfoReader;

    /**
     * Events are created in pairs.
     * The queue is used to hold OnLocationChangedEvent while OnProviderStatusChangedEvent is
     * returned.
     */
    public @Nullable
    LocationManagerEvent m_queuedEvent;

    public NmeaTraceReader(@NonNull InputStream inputStream) {
        m_locationInfoReader = new NmeaSentenceReader(inputStream);
    }

    @Override
    public void close() throws IOException {
        m_locationInfoReader.close();
    }

    @Nullable
    @Override
    public LocationManagerEvent readNext() throws IOException {
        LocationManagerEvent event = null;
        if (m_queuedEvent != null) {
            event = m_queuedEvent;
            m_queuedEvent = null;
        } else {
            LocationInfo locationInfo = m_locationInfoReader.readNext();
            if (locationInfo != null) {
                final Location location = locationInfo.toLocation(PROVIDER);
                // Because the location event is queued here, the status event always comes before
                // the location event of the same sample.
                m_queuedEvent = new OnLocationChangedEvent(location.getTime(), location);
                event =
                        new OnProviderStatusChangedEvent(location.getTime(),
                                PROVIDER,
                                android.location.LocationProvider.AVAILABLE,
                                null);
            }
        }
        return event;

    }
}
