/*
 * Adapts the platform PositioningManager to the SDK's LocationProvider. Direct queries are
 * answered from the last known position, and live updates are forwarded to registered listeners.
 * Both paths go through toDtiLocation, which turns missing or invalid positions into null. The
 * provider is registered with the PositioningManager only while it has at least one listener, and
 * m_isAttached tracks that.
 */
package com.here.dti;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.iot.dtisdk2.DtiLocation;
import com.here.iot.dtisdk2.LocationProvider;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class DtiLocationProvider implements PositioningManager.OnPositionChangedListener, LocationProvider {
    private final PositioningManager m_positioningManager;
    private final List<Listener> m_listeners = new CopyOnWriteArrayList<>();
    /**
     * One builder is reused for every conversion, and each call sets the same seven fields again
     * before build.
     */
    private final DtiLocation.Builder m_builder;
    private boolean m_isAttached;

    DtiLocationProvider(PositioningManager positioningManager) {
        m_positioningManager = positioningManager;
        m_builder = DtiLocation.builder();
    }

    @Override
    public DtiLocation getLocation() {
        return toDtiLocation(m_positioningManager.getLastKnownPosition());
    }

    private DtiLocation toDtiLocation(GeoPosition geoPosition) {
        if (geoPosition == null || !geoPosition.isValid()) {
            return null;
        }

        final GeoCoordinate coordinate = geoPosition.getCoordinate();
        final Date timestamp = geoPosition.getTimestamp();
        // 1.073741824E9 marks an unknown speed or heading
        return m_builder.setLatitude(coordinate.getLatitude())
                .setLongitude(coordinate.getLongitude())
                .setTimeMs(timestamp == null ? System.currentTimeMillis() : timestamp.getTime())
                .setSpeed((float) geoPosition.getSpeed())
                .setBearing((float) geoPosition.getHeading())
                .setHasSpeed(geoPosition.getSpeed() != 1.073741824E9)
                .setHasBearing(geoPosition.getHeading() != 1.073741824E9)
                .build();
    }

    @Override
    public void addListener(Listener listener) {
        // Duplicates are ignored, so a listener added twice receives each update once and is
        // dropped by a single removeListener call.
        if (!m_listeners.contains(listener)) {
            m_listeners.add(listener);
        }

        // Attaching happens only for the first listener, and the positioning manager is handed a
        // WeakReference to this provider.
        if (!m_isAttached && !m_listeners.isEmpty()) {
            m_isAttached = true;
            m_positioningManager.addListener(new WeakReference<>(this));
        }
    }

    @Override
    public void removeListener(Listener listener) {
        m_listeners.remove(listener);
        // Detaching once the last listener leaves lets a later addListener attach again.
        if (m_isAttached && m_listeners.isEmpty()) {
            m_isAttached = false;
            m_positioningManager.removeListener(this);
        }
    }

    @Override
    public void onPositionUpdated(PositioningManager.LocationMethod locationMethod, GeoPosition geoPosition, boolean isMapMatched) {
        // Invalid updates are skipped, so listeners never receive null. The copy-on-write list
        // lets listeners add or remove themselves during the loop.
        final DtiLocation location = toDtiLocation(geoPosition);
        if (location != null) {
            for (Listener listener : m_listeners) {
                listener.onLocationChanged(location);
            }
        }
    }

    @Override
    public void onPositionFixChanged(PositioningManager.LocationMethod locationMethod, PositioningManager.LocationStatus locationStatus) {

    }
}
