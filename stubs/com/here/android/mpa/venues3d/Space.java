/*
 * Stand-in for the map SDK's space (shop, room) of a venue (outside code that can't be had).
 * The stand-in has no venue data, so no instance of it is made: the type is only named.
 */
package com.here.android.mpa.venues3d;

import android.content.Context;
import android.graphics.Bitmap;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;

public abstract class Space {
    public abstract String getId();

    public abstract Content getContent();

    public abstract GeoCoordinate getCenter();

    public abstract GeoBoundingBox getBoundingBox();

    public abstract int getFloorNumber();

    public abstract String getFloorSynonym();

    public abstract String getVenueName();

    public abstract Bitmap getIcon(Context context);
}
