/*
 * Holds the mesh, texture and scale needed to build a local mesh marker. The mesh and texture are
 * fixed at construction, while the scale can be changed later through setScale.
 */
package com.here.mapcanvas.layer;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.Image;
import com.here.android.mpa.mapping.LocalMesh;

/**
 * Container class for holding required information to construct Local Mesh marker
 */
public class LocalMarkerInfo {
    @NonNull
    public final LocalMesh m_mesh;
    @NonNull
    public final Image m_texture;
    /**
     * The only mutable field; getScale returns whatever the constructor or setScale last stored.
     */
    public float m_scale;

    public LocalMarkerInfo(@NonNull final LocalMesh mesh,
                    @NonNull final Image texture,
                    float scale) {
        m_mesh = mesh;
        m_texture = texture;
        m_scale = scale;
    }

    public LocalMesh getMesh() {
        return m_mesh;
    }

    public float getScale() {
        return m_scale;
    }

    public Image getTexture() {
        return m_texture;
    }

    public void setScale(final float scale) {
        m_scale = scale;
    }
}
