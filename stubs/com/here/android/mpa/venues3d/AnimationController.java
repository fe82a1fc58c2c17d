/*
 * Stand-in for the map SDK's animations of the venue layer (outside code that can't be had).
 * The venue layer makes its instance (see VenueMapLayerImpl).
 */
package com.here.android.mpa.venues3d;

import com.here.android.mpa.common.GeoCoordinate;

public abstract class AnimationController {
    public abstract AnimationParams getEnteringParams(VenueController controller, GeoCoordinate center, Margin margin);

    public abstract void animateFloorChange(VenueController controller, Level from, Level to);
}
