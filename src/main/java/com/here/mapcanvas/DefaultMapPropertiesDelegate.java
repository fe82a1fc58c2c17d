/*
 * Reads and moves the camera of one HereMap and its underlying Map, both captured in onAttach and
 * cleared in onDetach. While detached, getters return null or NaN and setters return without
 * effect. Every setter except setAsync goes straight to the Map's setCenter or single-property
 * setters, while setAsync calls setCenterAsync on the HereMap instead. The MapLocation overloads
 * unpack a location into coordinate, zoom, heading and tilt and reuse the coordinate overloads. No
 * source delegate is kept, so getSource always returns null.
 */
package com.here.mapcanvas;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.mapping.Map;

/**
 * Default Map properties.
 */
public class DefaultMapPropertiesDelegate extends MapPropertiesDelegate {

    /**
     * Set together with m_mpaMap in onAttach; only get and setAsync read it.
     */
    @Nullable
    public HereMap m_map;
    @Nullable
    public Map m_mpaMap;

    public boolean m_isAttached = false;

    @Override
    @Nullable
    public MapLocation get() {
        if (m_map == null) {
            return null;
        }
        // A new MapLocation is built from the HereMap on every call.
        return new MapLocation(m_map);
    }

    @Override
    @Nullable
    public GeoCoordinate getCenter() {
        if (m_mpaMap == null) {
            return null;
        }
        return m_mpaMap.getCenter();
    }

    @Override
    public boolean getMap3DMode() {
        // While detached getTilt returns NaN, and NaN != 0 is true, so this returns true in that
        // state.
        return getTilt() != 0;
    }

    @Override
    public float getOrientation() {
        if (m_mpaMap == null) {
            return Float.NaN;
        }
        return m_mpaMap.getOrientation();
    }

    @Override
    public float getTilt() {
        if (m_mpaMap == null) {
            return Float.NaN;
        }
        return m_mpaMap.getTilt();
    }

    @Override
    public double getZoomLevel() {
        if (m_mpaMap == null) {
            return Double.NaN;
        }
        return m_mpaMap.getZoomLevel();
    }

    @Override
    public boolean isAttached() {
        return m_isAttached;
    }

    @Override
    public boolean onAttach(@NonNull final HereMap map) {
        // Returns true in every case; the getters and setters below test m_mpaMap for null on each
        // call.
        m_isAttached = true;
        m_map = map;
        m_mpaMap = map.getMpaMap();
        return true;
    }

    @Override
    public void onDetach(@NonNull final HereMap map) {
        // Both map references are cleared here, so afterwards every method guarded by
        // m_map or m_mpaMap returns null or NaN or does nothing.
        m_map = null;
        m_mpaMap = null;
        m_isAttached = false;
    }

    @Override
    public void set(@NonNull final GeoCoordinate coordinate,
                    final double zoomLevel, final float orientation, final float tilt) {
        if (m_mpaMap == null) {
            return;
        }

        // Animation.NONE applies center, zoom, orientation and tilt together in one setCenter call
        // without animation.
        m_mpaMap.setCenter(coordinate, Map.Animation.NONE,
                zoomLevel, orientation, tilt);
    }

    @Override
    public void setAnimated(@NonNull final GeoCoordinate coordinate,
                            @NonNull final Map.Animation animation,
                            final double zoomLevel, final float orientation, final float tilt) {
        if (m_mpaMap == null) {
            return;
        }

        m_mpaMap.setCenter(coordinate, animation, zoomLevel, orientation, tilt);
    }

    @Override
    public void setAsync(@NonNull final GeoCoordinate coordinate,
                         final double zoomLevel, final float orientation, final float tilt) {
        // Guarded by m_map rather than m_mpaMap, since this path goes through the HereMap's
        // setCenterAsync.
        if (m_map == null) {
            return;
        }

        m_map.setCenterAsync(coordinate, Map.Animation.NONE,
                zoomLevel, orientation, tilt);
    }

    @Override
    public void setCenter(@Nullable final GeoCoordinate geoCoordinate) {
        if (m_mpaMap == null) {
            return;
        }

        m_mpaMap.setCenter(geoCoordinate, Map.Animation.NONE);
    }

    @Override
    public void setOrientation(final float orientation) {
        if (m_mpaMap == null) {
            return;
        }

        m_mpaMap.setOrientation(orientation);
    }

    @Override
    public void setTilt(final float tilt) {
        if (m_mpaMap == null) {
            return;
        }

        m_mpaMap.setTilt(tilt);
    }

    @Override
    public void setZoomLevel(final double zoomLevel) {
        if (m_mpaMap == null) {
            return;
        }

        m_mpaMap.setZoomLevel(zoomLevel);
    }

    /**
     * The location's heading is passed as the orientation argument.
     */
    @Override
    public void set(@NonNull final MapLocation location) {
        set(location.toGeo(), location.getZoomLevel(), location.getHeading(), location.getTilt());
    }

    @Override
    public void setAnimated(@NonNull final MapLocation location,
                            @NonNull final Map.Animation animation) {
        setAnimated(location.toGeo(), animation,
                location.getZoomLevel(), location.getHeading(), location.getTilt());
    }

    @Override
    public void setAsync(@NonNull final MapLocation location) {
        setAsync(location.toGeo(), location.getZoomLevel(), location.getHeading(), location.getTilt());
    }

    @Override
    @Nullable
    public MapPropertiesDelegate getSource() {
        // This delegate reads the map directly, so it has no source, and setSource below ignores
        // any value.
        return null;
    }

    @Override
    public void setSource(@Nullable final MapPropertiesDelegate source) {
        // Do nothing.
    }
}
