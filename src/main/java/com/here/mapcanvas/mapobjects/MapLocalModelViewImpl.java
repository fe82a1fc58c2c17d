/*
 * Wraps a MapLocalModel so that it can be used as a MapLocalModelView. The constructor creates the
 * native model and turns off the info bubble. Every getter and setter casts getNativeObject() to
 * MapLocalModel and forwards the call unchanged, so the native model holds all of the state. A
 * position change is turned into an anchor update, which is how the model moves on the map.
 */
package com.here.mapcanvas.mapobjects;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Image;
import com.here.android.mpa.mapping.LocalMesh;
import com.here.android.mpa.mapping.MapLocalModel;
import com.here.components.data.MapObjectData;

/**
 * Implementation of {@link MapLocalModelView} interface {@link MapLocalModel}
 */
public class MapLocalModelViewImpl<T extends MapObjectData> extends MapLocalModelView<T> {

    /**
     * The new MapLocalModel passed to the superclass is the object that every cast below relies
     * on.
     */
    public MapLocalModelViewImpl(@NonNull T data) {
        super(data, new MapLocalModel());
        // Local models never show an info bubble.
        setInfoBubbleType(InfoBubbleType.NONE);
    }

    @Override
    public GeoCoordinate getAnchor() {
        // Returns whatever the native model reports. No value is cached or checked in this class.
        return ((MapLocalModel)getNativeObject()).getAnchor();
    }

    @Override
    public LocalMesh getMesh() {
        return ((MapLocalModel)getNativeObject()).getMesh();
    }

    @Override
    public float getPitch() {
        return ((MapLocalModel)getNativeObject()).getPitch();
    }

    @Override
    public float getRoll() {
        return ((MapLocalModel)getNativeObject()).getRoll();
    }

    @Override
    public float getScale() {
        return ((MapLocalModel)getNativeObject()).getScale();
    }

    @Override
    public Image getTexture() {
        return ((MapLocalModel)getNativeObject()).getTexture();
    }

    @Override
    public float getYaw() {
        return ((MapLocalModel)getNativeObject()).getYaw();
    }

    @Override
    public boolean isDynamicScalingEnabled() {
        return ((MapLocalModel)getNativeObject()).isDynamicScalingEnabled();
    }

    @Override
    public void onPositionChanged(GeoCoordinate m_coordinate) {
        // Moves the model by setting its anchor to the received coordinate. A null coordinate is
        // forwarded as it is.
        setAnchor(m_coordinate);
    }

    @Override
    public void setAnchor(GeoCoordinate geoCoordinate) {
        ((MapLocalModel)getNativeObject()).setAnchor(geoCoordinate);
    }

    @Override
    public void setDynamicScalingEnabled(boolean bEnabled) {
        ((MapLocalModel)getNativeObject()).setDynamicScalingEnabled(bEnabled);
    }

    @Override
    public void setMesh(LocalMesh localMesh) {
        ((MapLocalModel)getNativeObject()).setMesh(localMesh);
    }

    @Override
    public void setPitch(float value) {
        ((MapLocalModel)getNativeObject()).setPitch(value);
    }

    @Override
    public void setRoll(float value) {
        ((MapLocalModel)getNativeObject()).setRoll(value);
    }

    @Override
    public void setScale(float value) {
        ((MapLocalModel)getNativeObject()).setScale(value);
    }

    @Override
    public void setTexture(Image image) {
        ((MapLocalModel)getNativeObject()).setTexture(image);
    }

    @Override
    public void setYaw(float value) {
        ((MapLocalModel)getNativeObject()).setYaw(value);
    }
}
