/*
 * Pairs a selected Space with a caller-chosen action type, and hands layer, controller and that
 * type to the base constructor.
 */
package com.here.android.mpa.venues3d;

public class SpaceThread extends VenueLayerBaseThread {
    private Space space;
    public SpaceThread(VenueMapLayer layer, VenueController controller, Space selectedSpace, VenueLayerBaseThread.ActionType actionType) {
        super(layer, controller, actionType);
        space = selectedSpace;
    }

    public Space getSpace() {
        return space;
    }
}
