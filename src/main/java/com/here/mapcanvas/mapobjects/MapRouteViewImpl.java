/*
 * Wraps a caller-supplied MapRoute as the base class's native object and forwards color, route,
 * maneuver-number, render-type and traffic calls to it by casting getNativeObject() back to
 * MapRoute.
 */
package com.here.mapcanvas.mapobjects;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.mapping.MapRoute;
import com.here.android.mpa.routing.Route;
import com.here.components.data.MapObjectData;

public class MapRouteViewImpl<T extends MapObjectData> extends MapRouteView<T> {
    /**
     * Creates a {@link MapRouteViewImpl}.
     */
    public MapRouteViewImpl(@NonNull T data, MapRoute mapRoute) {
        super(data, mapRoute);
        // NONE makes createInfoBubbleMarker in the base class return null, so a route yields no
        // info bubble marker.
        setInfoBubbleType(InfoBubbleType.NONE);
    }

    @Override
    public int getColor() {
        return ((MapRoute) getNativeObject()).getColor();
    }

    @Override
    public Route getRoute() {
        return ((MapRoute) getNativeObject()).getRoute();
    }

    @Override
    public boolean isManeuverNumberVisible() {
        return ((MapRoute) getNativeObject()).isManeuverNumberVisible();
    }

    /**
     * A route view keeps no position of its own, so updates are ignored.
     */
    @Override
    public void onPositionChanged(GeoCoordinate newPosition) {
        //doesn't have position on it's own
    }

    @Override
    public void setColor(int color) {
        ((MapRoute) getNativeObject()).setColor(color);
    }

    @Override
    public void setRenderType(MapRoute.RenderType renderType) {
        ((MapRoute) getNativeObject()).setRenderType(renderType);
    }

    @Override
    public void setTrafficEnabled(boolean trafficEnabled) {
        ((MapRoute) getNativeObject()).setTrafficEnabled(trafficEnabled);
    }
}
