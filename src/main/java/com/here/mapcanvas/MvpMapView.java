package com.here.mapcanvas;

import com.here.components.mvp.view.MvpDti;
import com.here.components.states.StateIntent;
import com.here.mapcanvas.layer.MapLayerCollection;

/**
 * The view interface for a map container.
 */

public interface MvpMapView extends MvpDti.View {
    /**
     * Layers drawn on this view's map, in addition to the MvpDti view contract.
     */
    MapLayerCollection getMapLayers();

    MapScheme getMapScheme();

    /**
     * Starts the given state, e.g. the details of a selected DTI marker.
     */
    void startStateIntent(StateIntent intent);
}
