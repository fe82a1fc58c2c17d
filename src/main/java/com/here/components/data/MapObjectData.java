/*
 * Contract for map object data that exposes a position, a bounding box and a name, and lets
 * listeners register to be told of position changes through DataChangedListener.
 */
package com.here.components.data;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;

public interface MapObjectData {

    void setPosition(GeoCoordinate coordinate);

    GeoCoordinate getPosition();

    GeoBoundingBox getBoundingBox();

    void setBoundingBox(GeoBoundingBox boundingBox);

    String getName();

    void setName(String name);

    void addListener(DataChangedListener listener);

    void removeListener(DataChangedListener listener);

    interface DataChangedListener {
        void onPositionChanged(GeoCoordinate coordinate);
    }
}
