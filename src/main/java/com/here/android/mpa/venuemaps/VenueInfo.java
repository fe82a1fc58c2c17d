package com.here.android.mpa.venuemaps;

import com.here.android.mpa.common.GeoBoundingBox;
import com.nokia.maps.annotation.HybridPlus;

@Deprecated
@HybridPlus
/**
 * VenueInfo provides information about the Venue.
 *
 */
public class VenueInfo {
    private String name;
    private GeoBoundingBox boundingBox;

    /**
     * The bounding box is stored as given.
     */
    VenueInfo(String name, GeoBoundingBox box)
    {
        this.name = name;
        this.boundingBox = box;
    }

    /**
     * Returns the GeoBoundingBox of the Venue.
     *
     * @return The GeoBoundingBox of the Venue.
     */
    public GeoBoundingBox getBoundingBox()
    {
        return this.boundingBox;
    }

    /**
     * Returns the name of the Venue.
     *
     * @return The name of the Venue.
     */
    public String getName()
    {
        return this.name;
    }

    /**
     * Only the name is hashed, so it must not be null. equals is not overridden and stays
     * identity-based.
     */
    @Override
    public final int hashCode()
    {
        return this.name.hashCode();
    }
}
