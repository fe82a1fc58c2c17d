/*
 * Stand-in for the map SDK's route object on a map (outside code that can't be had).
 */
package com.here.android.mpa.mapping;

import android.graphics.Color;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.routing.Route;

/**
 * The render type and the traffic flag are only stored. MapView draws every route in its colour at
 * a width of 10 pixels, whereas in the SDK they change how the route is drawn.
 */
public class MapRoute extends MapObject {
    public enum RenderType {
        PRIMARY, SECONDARY, USER_DEFINED, CUSTOM
    }

    private Route m_route;
    private int m_color = Color.BLUE;
    private RenderType m_renderType = RenderType.PRIMARY;
    private boolean m_trafficEnabled;
    private boolean m_maneuverNumberVisible;

    public MapRoute() {
    }

    public MapRoute(Route route) {
        m_route = route;
    }

    @Override
    GeoCoordinate anchor() {
        return m_route == null ? null : m_route.getStart();
    }

    public Route getRoute() {
        return m_route;
    }

    public MapRoute setRoute(Route route) {
        m_route = route;
        return this;
    }

    public int getColor() {
        return m_color;
    }

    public MapRoute setColor(int color) {
        m_color = color;
        return this;
    }

    public MapRoute setRenderType(RenderType renderType) {
        m_renderType = renderType;
        return this;
    }

    public MapRoute setTrafficEnabled(boolean enabled) {
        m_trafficEnabled = enabled;
        return this;
    }

    public boolean isManeuverNumberVisible() {
        return m_maneuverNumberVisible;
    }

    /** Kept only: the plain map drawing numbers no maneuvers. */
    public MapRoute setManeuverNumberVisible(boolean visible) {
        m_maneuverNumberVisible = visible;
        return this;
    }
}
