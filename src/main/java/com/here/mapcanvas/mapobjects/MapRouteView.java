package com.here.mapcanvas.mapobjects;

import androidx.annotation.NonNull;

import com.here.android.mpa.mapping.MapObject;
import com.here.android.mpa.mapping.MapRoute;
import com.here.android.mpa.routing.Route;
import com.here.components.data.MapObjectData;

/**
 * Route view backed by a native MapRoute. newInstance returns MapRouteViewImpl.
 */
public abstract class MapRouteView<T extends MapObjectData> extends MapObjectView<T> {
    public MapRouteView(@NonNull T data, @NonNull MapObject object) {
        super(data, object);
    }

    public static <T extends MapObjectData> MapRouteView<T> newInstance(@NonNull T data,
                                                                        MapRoute mapRoute) {
        // The given MapRoute itself becomes the native object, so changes made through the view
        // apply to that MapRoute.
        return new MapRouteViewImpl<>(data, mapRoute);
    }

    public abstract int getColor();

    public abstract Route getRoute();

    /**
     * Indicates if maneuver numbers are visible on the route.
     *
     * @return true if maneuver numbers are visible on the route
     */
    public abstract boolean isManeuverNumberVisible();

    /**
     * Sets a custom route color.
     */
    public abstract void setColor(int color);

    /**
     * Sets {@link MapRoute.RenderType} type for this route.
     *
     * @param renderType Enumerator with possible options for rendering type of MapRoute.
     */
    public abstract void setRenderType(MapRoute.RenderType renderType);

    /**
     * Enables or disables the traffic information for this route.
     *
     * @param trafficEnabled traffic data will be displayed on route if enabled.
     */
    public abstract void setTrafficEnabled(boolean trafficEnabled);
}
