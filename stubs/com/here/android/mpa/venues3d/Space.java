/*
 * Stand-in for the map SDK's space (shop, room) of a venue (outside code that can't be had).
 * The venue service makes its instances from the setting "venues" (see VenueService).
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
