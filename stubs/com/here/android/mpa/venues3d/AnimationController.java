/*
 * Stand-in for the map SDK's animations of the venue layer (outside code that can't be had).
 * The stand-in has no venue data, so no instance of it is made: the type is only named.
 */
package com.here.android.mpa.venues3d;

import com.here.android.mpa.common.GeoCoordinate;

public abstract class AnimationController {
    public abstract AnimationParams getEnteringParams(VenueController controller, GeoCoordinate center, Margin margin);

    public abstract void animateFloorChange(VenueController controller, Level from, Level to);
}
