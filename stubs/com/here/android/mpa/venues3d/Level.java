/*
 * Stand-in for the map SDK's floor of a venue (outside code that can't be had).
 * The venue service makes its instances from the setting "venues" (see VenueService).
 */
package com.here.android.mpa.venues3d;

import java.util.List;

public abstract class Level {
    public abstract int getFloorNumber();

    public abstract String getFloorSynonym();

    public abstract List<Space> getSortedSpaces();
}
