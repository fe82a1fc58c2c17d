package com.here.components.mock;

import android.location.Location;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * StaticLocationReader is a {@link TraceReader} that continously returns {@link Location} updates
 * for a constant position.
 * It can be used to simulate any GPS device by means of a {@link TracePlayer}, which is why it
 * implements the same interface.
 */
public class StaticLocationReader implements TraceReader {

    /**
     * Simulated time advances by this many milliseconds on every readNext call.
     */
    public static final int UPDATE_INTERVAL_MILLIS = 1000;
    public final double m_latitude;
    public final double m_longitude;
    public final float m_accuracy;
    public long m_nextTimeMillis;
    @NonNull
    public final String m_provider;
    public boolean m_onProviderStatusChangedEventCreated;

    /**
     * StaticLocationReader is a {@link TraceReader} that continously returns {@link Location}
     * updates for a constant position.
     */
    public StaticLocationReader(@NonNull String provider, double latitude, double longitude,
                                float accuracy) {
        // Trace time starts at the wall-clock time of construction.
        m_nextTimeMillis = System.currentTimeMillis();

        m_provider = provider;
        m_latitude = latitude;
        m_longitude = longitude;
        m_accuracy = accuracy;
    }

    @NonNull
    private OnLocationChangedEvent createOnLocationChangedEvent() {
        final Location location = new Location(m_provider);

        location.setLatitude(m_latitude);
        location.setLongitude(m_longitude);
        location.setAltitude(0);
        location.setAccuracy(m_accuracy);
        location.setTime(m_nextTimeMillis);
        // Speed and bearing are fixed at 1.0 even though the position never changes.
        location.setSpeed(1.0f);
        location.setBearing(1.0f);
        // Elapsed realtime comes from the clock at creation, not from m_nextTimeMillis.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return new OnLocationChangedEvent(location.getTime(), location);
    }

    @NonNull
    private OnProviderStatusChangedEvent createProviderAvailableEvent() {
        return new OnProviderStatusChangedEvent(m_nextTimeMillis,
                m_provider,
                android.location.LocationProvider.AVAILABLE,
                null);
    }

    @Override
    public void close() {
        // No-op
    }

    /**
     * The first call returns an AVAILABLE status event, and every later call a location. Never
     * returns null. The time step follows each call, so the first location is stamped one interval
     * after the status.
     */
    @Nullable
    @Override
    public LocationManagerEvent readNext() throws IOException {
        LocationManagerEvent next;
        if (!m_onProviderStatusChangedEventCreated) {
            next = createProviderAvailableEvent();
            m_onProviderStatusChangedEventCreated = true;
        } else {
            next = createOnLocationChangedEvent();
        }
        m_nextTimeMillis += UPDATE_INTERVAL_MILLIS;
        return next;
    }
}
