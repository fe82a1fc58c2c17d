/*
 * Holds the new venue visibility flag, read through getVisiblity, and passes the
 * VENUE_VISIBILITY_CHANGED action type to the base constructor.
 */
package com.here.android.mpa.venues3d;

public class VenueVisibilityChangedThread extends VenueLayerBaseThread {

    private boolean visible;
    public VenueVisibilityChangedThread(VenueMapLayer layer, VenueController controller, boolean show) {
        super(layer, controller, VenueLayerBaseThread.ActionType.VENUE_VISIBILITY_CHANGED);
        visible = show;
    }

    public boolean getVisiblity(){
        return visible;
    }
}
