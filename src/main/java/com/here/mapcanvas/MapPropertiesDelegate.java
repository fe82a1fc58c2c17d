/*
 * Abstract MapProperties that attaches to a HereMap and moves its camera, given either a whole
 * MapLocation or separate center, zoom, orientation and tilt values, applied directly,
 * asynchronously or with a Map.Animation. A delegate can also refer to another delegate as its
 * source.
 */
package com.here.mapcanvas;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.mapping.Map;

public abstract class MapPropertiesDelegate implements MapProperties {

    @Nullable
    public abstract MapPropertiesDelegate getSource();

    public abstract boolean isAttached();

    /**
     * Gets the HereMap when attaching and reports success as a boolean; onDetach receives the map
     * again.
     */
    public abstract boolean onAttach(@NonNull HereMap hereMap);

    public abstract void onDetach(@NonNull HereMap hereMap);

    @Nullable
    public abstract MapLocation get();

    public abstract void set(@NonNull MapLocation mapLocation);

    public abstract void setAsync(@NonNull MapLocation mapLocation);

    public abstract void setAnimated(@NonNull MapLocation mapLocation, @NonNull Map.Animation animation);

    public abstract void set(@NonNull GeoCoordinate center, double zoomLevel, float orientation, float tilt);

    public abstract void setAsync(@NonNull GeoCoordinate center, double zoomLevel, float orientation, float tilt);

    public abstract void setAnimated(@NonNull GeoCoordinate center,
                                     @NonNull Map.Animation animation,
                                     double zoomLevel,
                                     float orientation,
                                     float tilt);

    public abstract void setSource(@Nullable MapPropertiesDelegate propertyDelegate);
}
