/*
 * Stand-in for the map SDK's events of the venue layer (outside code that can't be had).
 */
package com.here.android.mpa.venues3d;

public interface VenueLayerListener {
    enum UnselectSource {
        USER, PROGRAM
    }

    void onVenueTapped(VenueController controller, float x, float y);

    void onVenueSelected(VenueController controller);

    void onVenueUnselected(VenueController controller, DeselectionSource source);

    void onSpaceSelected(VenueController controller, Space space);

    void onSpaceUnselected(VenueController controller, Space space);

    void onFloorChanged(VenueController controller, Level oldLevel, Level newLevel);

    void onVenueVisibleInViewport(VenueController controller, boolean visible);
}
