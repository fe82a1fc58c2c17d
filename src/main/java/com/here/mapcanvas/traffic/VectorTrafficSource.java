/*
 * Shows live traffic on a map and ties the traffic updater's background updates to the map's
 * lifecycle. The constructor takes the shared TrafficUpdater and switches its updates off.
 * onAttach stores the map and calls onResume, which makes traffic info visible and turns updates
 * back on. onPause only turns updates off, and onDetach also hides traffic info on the map it is
 * given. setTrafficLayers reads the stored map, so it depends on onAttach having run first.
 */
package com.here.mapcanvas.traffic;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.guidance.TrafficUpdater;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapTrafficLayer;
import com.here.utils.Preconditions;

import java.util.Set;

public class VectorTrafficSource implements TrafficSource {

    @Nullable
    public Map m_map;
    @NonNull
    public final TrafficUpdater m_trafficUpdater;
    /**
     * Calls setEnabled only when the layer's current state differs, so a repeated call with the
     * same flag leaves the layer untouched.
     */
    public static void setLayerEnabled(@NonNull MapTrafficLayer mapTrafficLayer,
                                       @NonNull MapTrafficLayer.RenderLayer renderLayer,
                                       boolean enabled ) {
        if (mapTrafficLayer.isEnabled(renderLayer) != enabled) {
            mapTrafficLayer.setEnabled(renderLayer, enabled);
        }
    }

    public VectorTrafficSource() {
        m_trafficUpdater = TrafficUpdater.getInstance();
        // Updates stay off until onResume, directly or through onAttach, turns them on.
        m_trafficUpdater.enableUpdate(false);
    }

    @Override
    public void onAttach(@NonNull final Map map) {
        m_map = map;

        onResume();
    }

    @Override
    public void onDetach(@NonNull final Map map) {
        onPause();

        map.setTrafficInfoVisible(false);
    }

    @Override
    public void onPause() {
        m_trafficUpdater.enableUpdate(false);
    }

    @Override
    public void onResume() {
        // Without a stored map, only the updater is re-enabled. Visibility is set only when it is
        // currently off.
        if (m_map != null && !m_map.isTrafficInfoVisible() ) {
            m_map.setTrafficInfoVisible(true);
        }

        m_trafficUpdater.enableUpdate(true);
    }

    @Override
    public void setTrafficLayers(@NonNull final Set<MapTrafficLayer.RenderLayer> layers) {
        // Each of the three render layers is enabled exactly when the set contains it. For
        // example, a set holding only FLOW turns INCIDENT and ONROUTE off, and an empty set turns
        // all three off.
        final MapTrafficLayer mapTrafficLayer = Preconditions.checkNotNull(m_map.getMapTrafficLayer());

        setLayerEnabled(mapTrafficLayer,
                MapTrafficLayer.RenderLayer.FLOW,
                layers.contains(MapTrafficLayer.RenderLayer.FLOW));

        setLayerEnabled(mapTrafficLayer,
                MapTrafficLayer.RenderLayer.INCIDENT,
                layers.contains(MapTrafficLayer.RenderLayer.INCIDENT));

        setLayerEnabled(mapTrafficLayer,
                MapTrafficLayer.RenderLayer.ONROUTE,
                layers.contains(MapTrafficLayer.RenderLayer.ONROUTE));
    }
}
