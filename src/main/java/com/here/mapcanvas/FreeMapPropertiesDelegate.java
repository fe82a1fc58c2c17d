/*
 * Forwards every camera read and write to a source delegate that can be swapped at any time
 * through setSource. With no source, getters return null or NaN and setters do nothing. The
 * attached flag is kept here, and onAttach and onDetach pass the HereMap on to whichever source is
 * set at that moment. setSource only stores the reference, so a source set after attaching is not
 * attached by it, and a replaced source is not detached.
 */
package com.here.mapcanvas;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.mapping.Map;
import com.here.utils.annotations.SuppressFBWarnings;

/**
 * {@link MapPropertiesDelegate} that allows to change its source freely.
 */
public class FreeMapPropertiesDelegate extends MapPropertiesDelegate {

    /**
     * Null until setSource is called; each forwarding method checks it before use.
     */
    @Nullable
    public MapPropertiesDelegate m_source;

    /**
     * Tracks only this delegate's own attach state; it is not read from the source.
     */
    public boolean m_isAttached = false;

    @Override
    @Nullable
    public MapLocation get() {
        if (m_source == null) {
            return null;
        }
        // The MapLocation is returned exactly as the source gives it.
        return m_source.get();
    }

    @Override
    @Nullable
    public GeoCoordinate getCenter() {
        if (m_source == null) {
            return null;
        }
        return m_source.getCenter();
    }

    @Override
    public boolean getMap3DMode() {
        // With no source getTilt returns NaN, and NaN != 0 is true, so 3D mode is reported in that
        // case.
        return getTilt() != 0;
    }

    @Override
    public float getOrientation() {
        if (m_source == null) {
            return Float.NaN;
        }
        return m_source.getOrientation();
    }

    @Override
    @Nullable
    public MapPropertiesDelegate getSource() {
        return m_source;
    }

    @Override
    public float getTilt() {
        if (m_source == null) {
            return Float.NaN;
        }
        return m_source.getTilt();
    }

    @Override
    public double getZoomLevel() {
        if (m_source == null) {
            return Double.NaN;
        }
        return m_source.getZoomLevel();
    }

    @Override
    public boolean isAttached() {
        return m_isAttached;
    }

    @Override
    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    public boolean onAttach(@NonNull final HereMap map) {
        m_isAttached = true;

        // The source's onAttach result is ignored; this method returns true whether or not a
        // source is set.
        if (getSource() != null) {
            getSource().onAttach(map);
        }
        return true;
    }

    @Override
    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    public void onDetach(@NonNull final HereMap map) {
        // The source is detached before this delegate's own flag is cleared.
        if (getSource() != null) {
            getSource().onDetach(map);
        }
        m_isAttached = false;
    }

    @Override
    public void set(@NonNull final GeoCoordinate coordinate,
                    final double zoomLevel, final float orientation, final float tilt) {
        if (m_source == null) {
            return;
        }

        m_source.set(coordinate, zoomLevel, orientation, tilt);
    }

    @Override
    public void setAnimated(@NonNull final GeoCoordinate coordinate,
                            @NonNull final Map.Animation animation,
                            final double zoomLevel, final float orientation, final float tilt) {
        if (m_source == null) {
            return;
        }

        m_source.setAnimated(coordinate, animation, zoomLevel, orientation, tilt);
    }

    @Override
    public void setAsync(@NonNull final GeoCoordinate coordinate,
                         final double zoomLevel, final float orientation,
                         final float tilt) {
        if (m_source == null) {
            return;
        }

        m_source.setAsync(coordinate, zoomLevel, orientation, tilt);
    }

    @Override
    public void setCenter(@Nullable final GeoCoordinate geoCoordinate) {
        if (m_source == null) {
            return;
        }

        m_source.setCenter(geoCoordinate);
    }

    @Override
    public void setOrientation(final float orientation) {
        if (m_source == null) {
            return;
        }

        m_source.setOrientation(orientation);
    }

    @Override
    public void setSource(@Nullable final MapPropertiesDelegate source) {
        // Only assigns the reference: m_isAttached is unchanged, and neither the old nor the new
        // source receives onAttach or onDetach here.
        m_source = source;
    }

    @Override
    public void setTilt(final float tilt) {
        if (m_source == null) {
            return;
        }

        m_source.setTilt(tilt);
    }

    @Override
    public void setZoomLevel(final double zoomLevel) {
        if (m_source == null) {
            return;
        }

        m_source.setZoomLevel(zoomLevel);
    }

    /**
     * Goes through this class's own set, so the null-source check still applies; the heading
     * becomes the orientation.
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

    /**
     * Uses the same unpacking as set, routed to the source's setAsync.
     */
    @Override
    public void setAsync(@NonNull final MapLocation location) {
        setAsync(location.toGeo(), location.getZoomLevel(), location.getHeading(), location.getTilt());
    }
}
