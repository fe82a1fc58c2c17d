/*
 * Keeps the map centered on the device position reported by a PositioningManager. On attach it
 * registers itself as a position listener through a weak reference and applies the current
 * position at once if it is valid. Each later update moves the map with a linear animation,
 * keeping zoom, orientation and tilt, once the position is more than MIN_TRACKING_DIFF from the
 * current center. Detaching removes the listener.
 */
package com.here.mapcanvas;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.mapping.Map;
import com.here.utils.Preconditions;

import java.lang.ref.WeakReference;

public class TrackingMapCenterDelegate
        extends TrackingMapPropertiesDelegate
        implements PositioningManager.OnPositionChangedListener {

    /**
     * Threshold compared with the value from GeoCoordinate.distanceTo; for example, a position 1.5
     * away from the center leaves the map still, while one 3 away animates it.
     */
    public static final double MIN_TRACKING_DIFF = 2.0;

    public PositioningManager m_positioningManager;

    public TrackingMapCenterDelegate(PositioningManager positioningManager) {
        m_positioningManager = positioningManager;
    }

    @Override
    public boolean onAttach(@NonNull HereMap map) {
        boolean rc = super.onAttach(map);
        // The weak reference keeps the positioning manager from holding this delegate alive.
        m_positioningManager.addListener(new WeakReference<>(this));

        PositioningManager.LocationMethod method = m_positioningManager.getLocationMethod();
        GeoPosition position = m_positioningManager.getPosition();
        if (position != null && position.isValid()) {
            onPositionUpdated(method, position, false);
        }
        return rc;
    }

    @Override
    public void onDetach(@NonNull HereMap map) {
        super.onDetach(map);
        m_positioningManager.removeListener(this);
    }

    @Override
    public void onPositionUpdated(PositioningManager.LocationMethod locationMethod,
                                  GeoPosition geoPosition, boolean mapMatchedPosition) {
        if (!isAttached() || geoPosition == null || !geoPosition.isValid()) {
            return;
        }

        GeoCoordinate coordinate = geoPosition.getCoordinate();
        // Altitude is zeroed on the position's coordinate before it is compared and used as the
        // new center.
        coordinate.setAltitude(0.0);
        GeoCoordinate currentCenter = getCenter();
        // With no current center the distance is taken as 0, so the map does not move.
        double diff = currentCenter != null ? currentCenter.distanceTo(coordinate) : 0.0;
        if (diff > MIN_TRACKING_DIFF) {
            Preconditions.checkNotNull(getSource()).setAnimated(coordinate,
                    Map.Animation.LINEAR, getZoomLevel(), getOrientation(), getTilt());
        }
    }

    @Override
    public void onPositionFixChanged(PositioningManager.LocationMethod locationMethod,
                                     PositioningManager.LocationStatus locationStatus) {
        // NOP
    }

    public void setPositioningManager(PositioningManager positioningManager) {
        m_positioningManager = positioningManager;
    }
}
