package com.here.mapcanvas.layer;

import android.os.Parcelable;

import com.here.components.data.DtiMapLink;
import com.here.components.utils.PlaceIconStorage;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.mapobjects.DtiMapMarker;

/**
 * A MapDataLayer of {@link DtiMapMarker}s.
 */
public class DtiMapMarkerLayer extends MapDataLayer<DtiMapMarker, DtiMapLink> {

    private final PlaceIconStorage m_iconStorage;

    public DtiMapMarkerLayer(HereMap map, PlaceIconStorage iconStorage) {

        // The viewport manager and camera both come from the same map the layer draws on.
        super(map, map.getMapViewportManager(), map.getMapGlobalCamera());

        m_iconStorage = iconStorage;
    }

    @Override
    public DtiMapMarker createMapObjectView(DtiMapLink data) {
        return DtiMapMarker.newInstance(data, m_iconStorage);
    }

    /**
     * Gets a DtiMapLink from the layer with the given id. If the layer doesn't contain a matching
     * DtiMapLink, it returns null.
     * @param id The ID of the DtiMapLink to be searched for, not null.
     * @return see description.
     */
    public DtiMapLink getLink(final Parcelable id) {
        // Linear scan over the layer's markers that returns the first link whose id equals the
        // given one. A null id never matches, so the method returns null.
        for (final DtiMapMarker marker : getObjects()) {
            final DtiMapLink link = marker.getData();
            if (link.getId().equals(id)) {
                return link;
            }
        }
        return null;
    }
}
