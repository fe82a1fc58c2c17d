/*
 * Stand-in for the map SDK's controller of an opened venue (outside code that can't be had).
 * The stand-in has no venue data, so no instance of it is made: the type is only named.
 */
package com.here.android.mpa.venues3d;

import com.here.android.mpa.common.GeoCoordinate;

public abstract class VenueController {
    public abstract Venue getVenue();

    public abstract Level getSelectedLevel();

    public abstract Space getSelectedSpace();

    public abstract void selectLevel(Level level);

    public abstract void selectSpace(Space space);

    public abstract void deselectSpace();

    public abstract void unselectSpace();

    public abstract void setStyleSettings(StyleSettings settings, Space space);

    public abstract float getModelScale();

    public abstract GeoCoordinate getScaledGeoCoordinate(GeoCoordinate coordinate);
}
