/*
 * Carries the screen x and y of a venue tap, tagged with the VENUE_TAPPED action type for the base
 * constructor.
 */
package com.here.android.mpa.venues3d;

public class VenueTappedThread extends VenueLayerBaseThread {

    /**
     * The only constructor always overwrites these -1 defaults.
     */
    private float x = -1;
    private float y = -1;

    public VenueTappedThread(VenueMapLayer layer, VenueController controller, float xVal, float yVal) {
        super(layer, controller, VenueLayerBaseThread.ActionType.VENUE_TAPPED);
        x = xVal;
        y = yVal;
    }

    public float getX(){
        return x;
    }
    public float getY(){
        return y;
    }
}
