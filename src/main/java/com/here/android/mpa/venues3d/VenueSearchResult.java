package com.here.android.mpa.venues3d;

import com.nokia.maps.GeoBoundingBoxImpl;
import com.nokia.maps.annotation.Internal;

/**
 * The VenueSearchResult contains basic information about the search result.
 */
@Internal
public class  VenueSearchResult extends SpatialObject {
    /**
     * Stays null until the first call to getExtrudedBuildingsIds, then holds the array that call
     * returned.
     */
    private String[] extrudedBuildingsIdsCache = null;

    /**
     * Both constructors are private, so no other Java class creates these objects directly.
     */
    private VenueSearchResult() {
    }

    private VenueSearchResult(int ptr) {
        super(ptr);
    }

    /**
     * Gets the name of object
     *
     * @return name
     */
    public native String getName();

    /**
     * Gets the Bounding box that surrounds whole search result.
     *
     * @return Bounding box in geo form.
     */
    public com.here.android.mpa.common.GeoBoundingBox getBoundingBox() {
        return com.here.android.mpa.internal.ImplConverters.GeoBoundingBoxConverter.create(getBoundingBoxNative());
    }

    private native String[] getExtrudedBuildingsIdsNative();
    /**
     * Gets extruded buildings Ids
     *
     * @return extruded buildings Ids vector
     */
    public String[] getExtrudedBuildingsIds() {
        // cache the ids in java
        if (extrudedBuildingsIdsCache == null) {
            // If the native call returns null, the cache stays null and the next call asks native
            // code again. Every caller gets the same array, so a change made by one caller is seen
            // by all.
            extrudedBuildingsIdsCache = getExtrudedBuildingsIdsNative();
        }
        return extrudedBuildingsIdsCache;
    }

    private native GeoBoundingBoxImpl getBoundingBoxNative();
}
