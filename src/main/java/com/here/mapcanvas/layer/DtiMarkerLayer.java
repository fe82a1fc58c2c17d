/*
 * Map layer that turns each DtiLink into a DtiMarker drawn with icons from a PlaceIconStorage, and
 * adds itself to or removes itself from the map's layer collection on request.
 */
package com.here.mapcanvas.layer;

import com.here.components.data.DtiLink;
import com.here.components.utils.PlaceIconStorage;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.mapobjects.DtiMarker;

/**
 * Represents a container of {@link DtiMarker} objects on the map.
 */
public class DtiMarkerLayer extends MapDataLayer<DtiMarker, DtiLink> {

    private final PlaceIconStorage m_iconStorage;

    public DtiMarkerLayer(HereMap map, PlaceIconStorage iconStorage) {
        super(map, map.getMapViewportManager(), map.getMapGlobalCamera());
        m_iconStorage = iconStorage;
    }

    @Override
    public DtiMarker createMapObjectView(DtiLink data) {
        // Markers come from DtiMarker.newInstance, so their icons are updated before they are
        // returned.
        return DtiMarker.newInstance(data, m_iconStorage);
    }

    public void attach() {
        getMap().getMapLayers().add(this);
    }

    public void detach() {
        getMap().getMapLayers().remove(this);
    }

    /**
     * Attachment is read from the map's layer collection rather than from a flag kept here.
     */
    public boolean isAttached() {
        return getMap().getMapLayers().contains(this);
    }
}
