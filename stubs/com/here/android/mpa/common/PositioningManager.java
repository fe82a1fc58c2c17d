/*
 * Stand-in for the map SDK's positioning manager (outside code that can't be had). It reports the
 * position that it is given: the locations of its data source (the platform's last known or
 * injected location and its updates), else the setting "positioning.location" ("lat,lon", a
 * system property). It writes in no place of its own.
 */
package com.here.android.mpa.common;

import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class PositioningManager {
    /** The system property that gives a position when the data source has none. */
    public static final String POSITION_SETTING = "positioning.location";

    public enum LocationMethod {
        NONE, GPS, NETWORK, GPS_NETWORK
    }

    public enum LocationStatus {
        AVAILABLE, OUT_OF_SERVICE, TEMPORARILY_UNAVAILABLE
    }

    public enum LogType {
        RAW, DATA_SOURCE, MATCHED
    }

    public interface OnPositionChangedListener {
        void onPositionUpdated(LocationMethod method, GeoPosition position, boolean isMapMatched);

        void onPositionFixChanged(LocationMethod method, LocationStatus status);
    }

    private static final PositioningManager INSTANCE = new PositioningManager();

    private final CopyOnWriteArrayList<WeakReference<OnPositionChangedListener>> m_listeners =
            new CopyOnWriteArrayList<>();
    private LocationDataSource m_dataSource = LocationDataSourceDevice.getInstance();
    private LocationMethod m_method = LocationMethod.NONE;
    private GeoPosition m_position;
    private GeoPosition m_lastKnownPosition;
    private boolean m_probeDataCollection;

    public static PositioningManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean start(LocationMethod method) {
        if (method == LocationMethod.NONE) {
            return false;
        }
        m_method = method;
        Location last = m_dataSource.start();
        if (last != null) {
            onLocation(last);
        } else {
            GeoCoordinate set = fromSetting();
            if (set != null) {
                setPosition(new GeoPosition(set), m_method);
            }
        }
        return true;
    }

    public synchronized void stop() {
        m_dataSource.stop();
        m_method = LocationMethod.NONE;
        m_position = null;
    }

    public synchronized boolean isActive() {
        return m_method != LocationMethod.NONE;
    }

    public synchronized LocationMethod getLocationMethod() {
        return m_method;
    }

    public synchronized LocationStatus getLocationStatus(LocationMethod method) {
        if (m_method == LocationMethod.NONE || method == LocationMethod.NONE) {
            return LocationStatus.OUT_OF_SERVICE;
        }
        return m_position != null ? LocationStatus.AVAILABLE : LocationStatus.TEMPORARILY_UNAVAILABLE;
    }

    /** The current position; a position that is not valid while there is none. */
    public synchronized GeoPosition getPosition() {
        return m_position != null ? m_position : new GeoPosition(new GeoCoordinate(GeoPosition.UNKNOWN, GeoPosition.UNKNOWN));
    }

    public synchronized GeoPosition getLastKnownPosition() {
        return m_lastKnownPosition != null ? m_lastKnownPosition
                : new GeoPosition(new GeoCoordinate(GeoPosition.UNKNOWN, GeoPosition.UNKNOWN));
    }

    public synchronized boolean hasValidPosition() {
        return m_position != null && m_position.isValid();
    }

    public synchronized boolean hasValidPosition(LocationMethod method) {
        return getLocationStatus(method) == LocationStatus.AVAILABLE && hasValidPosition();
    }

    /** No map matching in the stand-in: positions lie on no known road. */
    public RoadElement getRoadElement() {
        return null;
    }

    public synchronized void setDataSource(LocationDataSource dataSource) {
        boolean active = isActive();
        m_dataSource.stop();
        m_dataSource = dataSource;
        if (active) {
            start(m_method);
        }
    }

    public synchronized LocationDataSource getDataSource() {
        return m_dataSource;
    }

    /** Probes are only counted as switched on or off: the stand-in sends none. */
    public synchronized boolean enableProbeDataCollection(boolean enable) {
        m_probeDataCollection = enable;
        return true;
    }

    public synchronized boolean isProbeDataCollectionEnabled() {
        return m_probeDataCollection;
    }

    /** The stand-in writes no position log, whichever types are asked for. */
    public void setLogType(EnumSet<LogType> logTypes) {
    }

    public void addListener(WeakReference<OnPositionChangedListener> listener) {
        m_listeners.addIfAbsent(listener);
        // As the engine's next update would, a listener that joins while there is a position
        // hears of it (on the main thread).
        GeoPosition position = m_position;
        LocationMethod method = m_method;
        if (position != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                OnPositionChangedListener l = listener.get();
                if (l != null && m_listeners.contains(listener)) {
                    l.onPositionUpdated(method, position, false);
                }
            });
        }
    }

    public void removeListener(OnPositionChangedListener listener) {
        for (WeakReference<OnPositionChangedListener> ref : m_listeners) {
            OnPositionChangedListener l = ref.get();
            if (l == null || l == listener) {
                m_listeners.remove(ref);
            }
        }
    }

    /** A location from the data source. */
    void onLocation(Location location) {
        GeoPosition position = new GeoPosition(new GeoCoordinate(location.getLatitude(), location.getLongitude(),
                location.hasAltitude() ? location.getAltitude() : GeoCoordinate.UNKNOWN_ALTITUDE));
        if (location.hasBearing()) {
            position.m_heading = location.getBearing();
        }
        if (location.hasSpeed()) {
            position.m_speed = location.getSpeed();
        }
        if (location.hasAccuracy()) {
            position.m_latitudeAccuracy = location.getAccuracy();
            position.m_longitudeAccuracy = location.getAccuracy();
        }
        if (location.getTime() > 0) {
            position.m_timestamp = new Date(location.getTime());
        }
        setPosition(position, LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? LocationMethod.GPS : LocationMethod.NETWORK);
    }

    /** As the engine's, a position is told with the method that gave it (GPS or network when both run). */
    private void setPosition(GeoPosition position, LocationMethod source) {
        LocationMethod method;
        boolean fixChanged;
        synchronized (this) {
            if (m_method == LocationMethod.NONE) {
                return;
            }
            fixChanged = m_position == null;
            m_position = position;
            m_lastKnownPosition = position;
            method = m_method == LocationMethod.GPS_NETWORK ? source : m_method;
        }
        // As the engine's, listeners hear on the main thread: a position from another thread is told there.
        Runnable tell = () -> {
            Iterator<WeakReference<OnPositionChangedListener>> it = m_listeners.iterator();
            while (it.hasNext()) {
                OnPositionChangedListener listener = it.next().get();
                if (listener != null) {
                    if (fixChanged) {
                        listener.onPositionFixChanged(method, LocationStatus.AVAILABLE);
                    }
                    listener.onPositionUpdated(method, position, false);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            tell.run();
        } else {
            new Handler(Looper.getMainLooper()).post(tell);
        }
    }

    private static GeoCoordinate fromSetting() {
        String value = System.getProperty(POSITION_SETTING);
        if (value == null) {
            return null;
        }
        String[] parts = value.split(",");
        try {
            GeoCoordinate coordinate = new GeoCoordinate(Double.parseDouble(parts[0].trim()),
                    Double.parseDouble(parts[1].trim()));
            return coordinate.isValid() ? coordinate : null;
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            return null;
        }
    }
}
