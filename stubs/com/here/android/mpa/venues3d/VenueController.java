/*
 * Stand-in for the map SDK's controller of an opened venue (outside code that can't be had).
 * The venue layer makes one for each venue of its venue service (see VenueMapLayerImpl).
 */
package com.here.android.mpa.venues3d;

public abstract class VenueController {
    public abstract Venue getVenue();

    public abstract Level getSelectedLevel();

    public abstract Space getSelectedSpace();

    public abstract void selectLevel(Level level);

    public abstract void selectSpace(Space space);

    public abstract void deselectSpace();

    public abstract void setStyleSettings(StyleSettings settings, Space space);
}
