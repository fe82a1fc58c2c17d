/*
 * Keeps the layers of at most one route holder in a MapLayerCollection and hands the current map
 * scheme to that holder when the light or theme mode changes. addRoute replaces a different
 * holder, adds the new holder's layers as public layers and registers for scheme changes.
 * removeRoute clears the layers only when its holder matches the current one, but it unregisters
 * in every case.
 */
package com.here.mapcanvas.layer;

import androidx.annotation.NonNull;

import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.MapRouteHolder;
import com.here.mapcanvas.MapScheme;

public class MapRouteLayer implements MapScheme.LightModeChangeListener,
                                      MapScheme.ThemeModeChangeListener {

    public final @NonNull MapLayerCollection m_layers;
    public final MapCanvasView m_mapCanvasview;
    public MapRouteHolder m_routeHolder;

    public MapRouteLayer(@NonNull MapLayerCollection layers,
                         @NonNull MapCanvasView mapCanvasView) {
        m_layers = layers;
        m_mapCanvasview = mapCanvasView;
    }

    /**
     * Clears & replaces the route layers
     */
    public void addRoute(@NonNull MapRouteHolder routeHolder) {
        // An equal holder is not cleared, so adding the same route again keeps its layers in
        // place.
        if (m_routeHolder != null && !m_routeHolder.equals(routeHolder)) {
            clear();
        }
        m_routeHolder = routeHolder;

        // Skipped when every route layer is already present, because adding a public layer twice
        // fails the collection's state check.
        if (!m_layers.containsAll(m_routeHolder.getLayers())) {
            m_layers.addAll(m_routeHolder.getLayers());
        }
        m_mapCanvasview.getMapScheme().addThemeModeChangedListener(this);
        m_mapCanvasview.getMapScheme().addLightModeChangedListener(this);
    }

    public void clear() {
        if (m_routeHolder != null) {
            m_routeHolder.clear();
            // m_routeHolder stays set after clearing, so later mode callbacks still reach it.
            m_layers.removeAll(m_routeHolder.getLayers());
        }
    }

    public void removeRoute(@NonNull MapRouteHolder routeHolder) {
        if (routeHolder.equals(m_routeHolder)) {
            clear();
        }
        m_mapCanvasview.getMapScheme().removeThemeModeChangedListener(this);
        m_mapCanvasview.getMapScheme().removeLightModeChangedListener(this);
    }

    @Override
    public void onLightModeChanged(@NonNull MapScheme.LightMode mode,
                                   @NonNull MapScheme.LightMode oldMode) {
        // Listeners are registered only in addRoute, after m_routeHolder has been set, so the
        // holder is non-null when this runs.
        m_routeHolder.setMapScheme(m_mapCanvasview.getMapScheme());
    }

    @Override
    public void onThemeModeChanged(@NonNull MapScheme.ThemeMode mode,
                                   @NonNull MapScheme.ThemeMode oldMode) {
        m_routeHolder.setMapScheme(m_mapCanvasview.getMapScheme());
    }
}
