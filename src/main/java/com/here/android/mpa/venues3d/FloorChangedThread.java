/*
 * Carries the old and new Level of a floor change, and passes layer, controller and the
 * FLOOR_CHANGED action type to the base constructor.
 */
package com.here.android.mpa.venues3d;

public class FloorChangedThread extends VenueLayerBaseThread {
    private Level oldLevel;
    private Level newLevel;

    public FloorChangedThread(VenueMapLayer layer, VenueController controller, Level oldLevel, Level newLevel) {
        super(layer, controller, VenueLayerBaseThread.ActionType.FLOOR_CHANGED);
        this.oldLevel = oldLevel;
        this.newLevel = newLevel;
    }

    public Level getNewLevel() {
        return newLevel;
    }

    public Level getOldLevel() {
        return oldLevel;
    }
}
