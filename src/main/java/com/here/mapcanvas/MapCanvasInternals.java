/*
 * Static helpers that reach past a HereMap to its underlying map object or its viewport. Callers
 * can add or remove map objects, read the building layer, set the detail level and set the
 * transform center without holding the underlying map themselves. Each method does one delegation
 * and passes the underlying result straight back.
 */
package com.here.mapcanvas;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.mapping.MapBuildingLayer;
import com.here.android.mpa.mapping.MapDetailLevel;
import com.here.android.mpa.mapping.MapObject;

/**
 * Gives access to map calls that are meant for internal usage.
 */

public class MapCanvasInternals {

    public static boolean addMapObject(@NonNull HereMap hereMap, MapObject mapObject) {
        return hereMap.getMpaMap().addMapObject(mapObject);
    }

    public static boolean removeMapObject(@NonNull HereMap hereMap, MapObject mapObject) {
        return hereMap.getMpaMap().removeMapObject(mapObject);
    }

    public static MapBuildingLayer getMapBuildingLayer(@NonNull HereMap hereMap) {
        return hereMap.getMpaMap().getMapBuildingLayer();
    }

    public static void setDetailLevel(@NonNull HereMap hereMap, MapDetailLevel mapDetailLevel) {
        // The detail level is set through the Extras.Map helper, not through a method on the map
        // itself.
        Extras.Map.setDetailLevel(hereMap.getMpaMap(), mapDetailLevel);
    }

    public static void setTransformCenterForced(
            @NonNull HereMap hereMap, @NonNull PointF transformCenter) {
        // Uses the viewport's internal setter for the transform center.
        hereMap.getMapViewport().setTransformCenterInternal(transformCenter);
    }
}
