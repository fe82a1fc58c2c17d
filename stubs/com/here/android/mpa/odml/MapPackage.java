/*
 * Stand-in for the map SDK's package of offline map data (outside code that can't be had): a node
 * of the map loader's small catalogue (MapLoader.CATALOG).
 */
package com.here.android.mpa.odml;

import com.here.android.mpa.common.GeoBoundingBox;

import java.util.ArrayList;
import java.util.List;

public class MapPackage {
    public enum InstallationState {
        NOT_INSTALLED, INSTALLED, PARTIALLY_INSTALLED
    }

    private final int m_id;
    private final String m_title;
    private final long m_size;
    private final GeoBoundingBox m_area;
    private final MapPackage mParent;
    private final List<MapPackage> m_children = new ArrayList<>();
    private final boolean m_installed;

    MapPackage(int id, String title, long size, GeoBoundingBox area, MapPackage parent, boolean installed) {
        m_id = id;
        m_title = title;
        m_size = size;
        m_area = area;
        mParent = parent;
        m_installed = installed;
        if (parent != null) {
            parent.m_children.add(this);
        }
    }

    public int getId() {
        return m_id;
    }

    public String getTitle() {
        return m_title;
    }

    /** Size in kilobytes, of the children together for a group. */
    public long getSize() {
        long size = m_size;
        for (MapPackage child : m_children) {
            size += child.getSize();
        }
        return size;
    }

    public MapPackage getParent() {
        return mParent;
    }

    public List<MapPackage> getChildren() {
        return new ArrayList<>(m_children);
    }

    public InstallationState getInstallationState() {
        if (m_children.isEmpty()) {
            return m_installed ? InstallationState.INSTALLED : InstallationState.NOT_INSTALLED;
        }
        int installed = 0;
        boolean partly = false;
        for (MapPackage child : m_children) {
            InstallationState state = child.getInstallationState();
            installed += state == InstallationState.INSTALLED ? 1 : 0;
            partly |= state == InstallationState.PARTIALLY_INSTALLED;
        }
        return installed == m_children.size() ? InstallationState.INSTALLED
                : installed > 0 || partly ? InstallationState.PARTIALLY_INSTALLED : InstallationState.NOT_INSTALLED;
    }

    GeoBoundingBox getArea() {
        return m_area;
    }
}
