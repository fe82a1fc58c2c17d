package com.here.mapcanvas;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.mapping.Map;

/**
 * Base for delegates whose center is driven elsewhere. Every setter keeps the current center and
 * applies only zoom, orientation and tilt.
 */
public abstract class TrackingMapPropertiesDelegate extends FreeMapPropertiesDelegate {

    @Nullable
    @Override
    public GeoCoordinate getCenter() {
        return super.getCenter();
    }

    @Override
    public void setCenter(GeoCoordinate center) {
        // Center is tracking current position, no need to update it
    }

    @Override
    public void set(@NonNull GeoCoordinate center, double zoomLevel, float orientation, float tilt) {
        // If no center is known yet, the whole call is dropped, including the new zoom,
        // orientation and tilt.
        GeoCoordinate currentCenter = getCenter();
        if (currentCenter != null) {
            // Don't allow to change center of the map
            super.set(currentCenter, zoomLevel, orientation, tilt);
        }
    }

    @Override
    public void setAnimated(@NonNull GeoCoordinate center, @NonNull Map.Animation animation,
                            double zoomLevel, float orientation, float tilt) {
        // Same rule as set: no current center means nothing is applied.
        GeoCoordinate currentCenter = getCenter();
        if (currentCenter != null) {
            // Don't allow to change center of the map
            super.setAnimated(currentCenter, animation, zoomLevel, orientation, tilt);
        }
    }

    @Override
    public void setAsync(@NonNull GeoCoordinate center, double zoomLevel, float orientation,
                         float tilt) {
        // Same rule as set: no current center means nothing is applied.
        GeoCoordinate currentCenter = getCenter();
        if (currentCenter != null) {
            // Don't allow to change center of the map
            super.setAsync(currentCenter, zoomLevel, orientation, tilt);
        }
    }
}
