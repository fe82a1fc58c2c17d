/*
 * Stand-in for the map SDK's electronic horizon engine (outside code that can't be had). The
 * horizon is computed from the road network of the native map data, which the stand-in has not:
 * it keeps its settings and builds no path tree, so its listener hears nothing.
 */
package com.nokia.maps;

import com.here.android.mpa.electronic_horizon.ElectronicHorizon;
import com.here.android.mpa.electronic_horizon.MapAccessor;
import com.here.android.mpa.routing.Route;

public class ElectronicHorizonImpl {
    private ElectronicHorizon.Listener m_listener;
    private int[] m_lookAheadDistances = new int[0];
    private int m_trailingDistance;
    private Route m_route;

    public ElectronicHorizonImpl(MapAccessor mapAccessor) {
    }

    public void setListener(ElectronicHorizon.Listener listener) {
        m_listener = listener;
    }

    public void setLookAheadDistancesInCentimetersNative(int[] distances) {
        m_lookAheadDistances = distances.clone();
    }

    public void setTrailingDistanceInCentimetersNative(int distance) {
        m_trailingDistance = distance;
    }

    public void setRoute(Route route) {
        m_route = route;
    }

    /** No road network data: there is no horizon to update. */
    public void update() {
    }
}
