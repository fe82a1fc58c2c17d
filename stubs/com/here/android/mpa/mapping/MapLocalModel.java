/*
 * Stand-in for the map SDK's 3D model at a coordinate (outside code that can't be had): the plain
 * map draws it as a marker at its anchor.
 */
package com.here.android.mpa.mapping;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Image;

public class MapLocalModel extends MapObject {
    private GeoCoordinate m_anchor;
    /**
     * The mesh, texture, yaw, pitch, roll, scale and dynamic scaling are only stored in this stub
     * and shape nothing on screen, unlike the SDK, which renders the mesh with them.
     */
    private LocalMesh m_mesh;
    private Image m_texture;
    private float m_yaw;
    private float m_pitch;
    private float m_roll;
    private float m_scale = 1;
    private boolean m_dynamicScalingEnabled;

    @Override
    GeoCoordinate anchor() {
        return m_anchor;
    }

    public GeoCoordinate getAnchor() {
        return m_anchor;
    }

    public MapLocalModel setAnchor(GeoCoordinate anchor) {
        m_anchor = anchor;
        return this;
    }

    public LocalMesh getMesh() {
        return m_mesh;
    }

    public MapLocalModel setMesh(LocalMesh mesh) {
        m_mesh = mesh;
        return this;
    }

    public Image getTexture() {
        return m_texture;
    }

    public MapLocalModel setTexture(Image texture) {
        m_texture = texture;
        return this;
    }

    public float getYaw() {
        return m_yaw;
    }

    public MapLocalModel setYaw(float yaw) {
        m_yaw = yaw;
        return this;
    }

    public float getPitch() {
        return m_pitch;
    }

    public MapLocalModel setPitch(float pitch) {
        m_pitch = pitch;
        return this;
    }

    public float getRoll() {
        return m_roll;
    }

    public MapLocalModel setRoll(float roll) {
        m_roll = roll;
        return this;
    }

    public float getScale() {
        return m_scale;
    }

    public MapLocalModel setScale(float scale) {
        m_scale = scale;
        return this;
    }

    public boolean isDynamicScalingEnabled() {
        return m_dynamicScalingEnabled;
    }

    public MapLocalModel setDynamicScalingEnabled(boolean enabled) {
        m_dynamicScalingEnabled = enabled;
        return this;
    }
}
