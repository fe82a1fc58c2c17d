package com.here.mapcanvas.mapobjects;

import com.here.android.mpa.mapping.MapObject;

/**
 * This is interface for map objects, that have map native object (MapObject)
 */
public interface MapDrawable {

    /**
     * Get native map object (internal)
     * @return The native map object {@link com.here.android.mpa.mapping.MapObject}
     */
    MapObject getNativeObject();
}
