/*
 * Stand-in for the map SDK's indoor venue (outside code that can't be had).
 * The venue service makes its instances from the setting "venues" (see VenueService).
 */
package com.here.android.mpa.venues3d;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;

import java.util.List;

public abstract class Venue {
    public abstract String getId();

    public abstract GeoCoordinate getCenter();

    public abstract GeoBoundingBox getBoundingBox();

    public abstract Content getContent();

    public abstract List<Level> getLevels();

    /**
     * @return the space with the given id on any of the venue's levels, or null.
     */
    public Space getSpace(String id) {
        for (Level level : getLevels()) {
            for (Space space : level.getSortedSpaces()) {
                if (space.getId().equals(id)) {
                    return space;
                }
            }
        }
        return null;
    }
}
