/*
 * Gives the greatest tilt allowed at a zoom level, and can be parcelled or serialized.
 */
package com.here.mapcanvas;

import android.os.Parcelable;

import java.io.Serializable;

public interface MapZoomTiltProfile extends Parcelable, Serializable {
    float getMaximumTilt(float zoomLevel);
}
