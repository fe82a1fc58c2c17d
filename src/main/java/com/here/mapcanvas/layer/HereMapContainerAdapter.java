package com.here.mapcanvas.layer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.mapping.MapContainer;
import com.here.android.mpa.mapping.MapObject;
import com.here.android.mpa.mapping.MapRoute;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapCanvasInternals;
import com.here.utils.Preconditions;

/**
 * Adapter for here maps MapContainer abstraction. Requires explicit registration of MapContainer
 * instance before use.
 */
public class HereMapContainerAdapter implements MapContainerAdapter {

    @NonNull
    public final HereMap m_map;

    @Nullable
    public MapContainer m_container;

    public HereMapContainerAdapter(@NonNull HereMap map) {
        m_map = map;
    }

    @Override
    public void add(@NonNull MapObject mapObject) {
        // register must be called before add or remove, even for routes.
        Preconditions.checkState(m_container != null, "Can't add MapObject, MapContainer is not registered");
        // Routes and the registered container itself go straight to the map; the container cannot
        // be added to itself.
        if(mapObject instanceof MapRoute || mapObject == m_container) {
            // Route has to be added directly to map
            // MapContainer has to be added directly to map
            MapCanvasInternals.addMapObject(m_map, mapObject);

        } else {
            m_container.addMapObject(mapObject);
        }
    }

    @Override
    public void register(@NonNull MapContainer mapContainer) {
        // Only one container at a time; registering again throws until the container is removed
        // through remove.
        Preconditions.checkState(m_container == null, "MapContainer is already registered");
        m_container = mapContainer;
    }

    @Override
    public void remove(@NonNull MapObject mapObject) {
        Preconditions.checkState(m_container != null, "Can't remove MapObject, MapContainer is not registered");
        if(mapObject instanceof MapRoute || mapObject == m_container) {
            // Route has to be removed directly from map
            // MapContainer has to be removed directly from map
            if(mapObject == m_container) {
                // Removing the container unregisters it; later add or remove calls throw until
                // register is called again.
                m_container = null;
            }
            MapCanvasInternals.removeMapObject(m_map, mapObject);

        } else {
            m_container.removeMapObject(mapObject);
        }
    }
}
