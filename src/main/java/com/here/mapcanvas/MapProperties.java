/*
 * Read and write access to a map camera's center, orientation, tilt and zoom level, plus whether
 * the map is shown in 3D.
 */
package com.here.mapcanvas;

import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;

public interface MapProperties {
    @Nullable
    GeoCoordinate getCenter();

    // 2d 或 3d模式，true为3d，false为2d
    boolean getMap3DMode();
    
    float getOrientation();

    float getTilt();
    
    double getZoomLevel();

    void setCenter(GeoCoordinate center);

    // 设置地图旋转角度
    void setOrientation(float orientation);
 
    // 设置俯仰角度
    void setTilt(float tilt);
    
    void setZoomLevel(double zoomLevel);
}
