package com.here.android.mpa.venues3d;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.mapping.MapState;
import com.nokia.maps.GeoCoordinateImpl;

/***********************************************************
 * This class allows the venue layer to capture changes
 * in map states by running in a different thread.
 ***********************************************************
 */
public class MapStateThread implements Runnable {
    private VenueMapLayer layer;
    private MapState state;
    public MapStateThread(VenueMapLayer returnLayer, MapState returnState) {
        layer = returnLayer;
        state = returnState;
    }
    @Override
    public void run(){
        GeoCoordinate coords = state.getCenter();
        // Zoom level is narrowed to float for the layer callback.
        layer.onMapStateChanged(GeoCoordinateImpl.get(coords), (float)state.getZoomLevel());
    }
}
