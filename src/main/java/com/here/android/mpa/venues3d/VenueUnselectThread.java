/*
 * Records which UnselectSource caused a venue to be unselected, and passes layer, controller and
 * the VENUE_UNSELECTED action type to the base constructor.
 */
package com.here.android.mpa.venues3d;

public class VenueUnselectThread extends VenueLayerBaseThread {

    private VenueLayerListener.UnselectSource source;
    public VenueUnselectThread(VenueMapLayer layer, VenueController controller, VenueLayerListener.UnselectSource src) {
        super(layer, controller, VenueLayerBaseThread.ActionType.VENUE_UNSELECTED);
        source = src;
    }

    public VenueLayerListener.UnselectSource getSource(){
        return source;
    }
}
