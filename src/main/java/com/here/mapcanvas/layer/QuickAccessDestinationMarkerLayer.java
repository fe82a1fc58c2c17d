/*
 * Shows stored destination place links as map markers. The MapDataLayer base drives creation, and
 * createMapObjectView wraps each LocationPlaceLink in a QuickAccessDestinationMarker. All markers
 * share one PlaceIconStorage built from the canvas view's context.
 */
package com.here.mapcanvas.layer;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.here.components.data.LocationPlaceLink;
import com.here.components.utils.PlaceIconStorage;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.mapobjects.QuickAccessDestinationMarker;
import com.here.utils.Preconditions;

/**
 * Layer for the home, work, favourite, and, generally speaking, stored destination place links.
 */
public class QuickAccessDestinationMarkerLayer extends
        MapDataLayer<QuickAccessDestinationMarker, LocationPlaceLink> {

    @NonNull public final PlaceIconStorage m_iconStorage;

    public QuickAccessDestinationMarkerLayer(@NonNull Resources resources,
                                             @NonNull MapCanvasView mapCanvasView) {
        // checkNotNull makes construction fail at once if the canvas has no map.
        super(Preconditions.checkNotNull(mapCanvasView.getMap()),
                mapCanvasView.getMapViewportManager(), mapCanvasView.getMapGlobalCamera());
        m_iconStorage = new PlaceIconStorage(mapCanvasView.getContext());
    }

    @Override
    public QuickAccessDestinationMarker createMapObjectView(LocationPlaceLink placeLink) {
        return new QuickAccessDestinationMarker(placeLink, m_iconStorage);
    }
}
