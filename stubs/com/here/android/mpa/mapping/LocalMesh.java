/*
 * Stand-in for the map SDK's 3D mesh of a local model (outside code that can't be had): the file
 * that it is read from.
 */
package com.here.android.mpa.mapping;

public class LocalMesh {
    private final String m_path;

    public LocalMesh(String path) {
        m_path = path;
    }
}
