/*
 * Runnable that applies a stored visibility flag to a VenueMapLayer by calling its
 * setVisibleNative method when run.
 */
package com.here.android.mpa.venues3d;

public class VenueSetVisibleThread implements Runnable {
    private VenueMapLayer layer;
    private boolean visible;

    public VenueSetVisibleThread(VenueMapLayer mapLayer, boolean showLayer){
        layer = mapLayer;
        visible = showLayer;
    }

    @Override
    public void run(){
        layer.setVisibleNative(visible);
    }
}
