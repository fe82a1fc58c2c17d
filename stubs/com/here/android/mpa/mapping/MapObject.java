/*
 * Stand-in for the map SDK's base of the objects drawn on a map (outside code that can't be had):
 * visibility (with the per-zoom-level mask), z-index and overlay layer.
 */
package com.here.android.mpa.mapping;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.ViewObject;

import java.util.BitSet;

public abstract class MapObject extends ViewObject {
    /** Zoom levels 0..20 of the visible mask. */
    static final int LEVELS = 21;

    private boolean m_visible = true;
    private final BitSet m_visibleMask = new BitSet(LEVELS);
    private int m_zIndex;
    private MapOverlayType m_overlayType = MapOverlayType.FOREGROUND_OVERLAY;

    protected MapObject() {
        m_visibleMask.set(0, LEVELS);
    }

    /** Where the plain map drawing puts the object, null if it has no single point. */
    GeoCoordinate anchor() {
        return null;
    }

    public boolean isVisible() {
        return m_visible;
    }

    public MapObject setVisible(boolean visible) {
        m_visible = visible;
        return this;
    }

    /** Whether the object shows at the given zoom level. */
    boolean isVisibleAt(double zoomLevel) {
        int level = (int) Math.max(0, Math.min(LEVELS - 1, Math.round(zoomLevel)));
        return m_visible && m_visibleMask.get(level);
    }

    public MapObject setVisibleMask(int minLevel, int maxLevel) {
        m_visibleMask.set(Math.max(0, minLevel), Math.min(LEVELS, maxLevel + 1));
        return this;
    }

    public MapObject unsetVisibleMask(int minLevel, int maxLevel) {
        m_visibleMask.clear(Math.max(0, minLevel), Math.min(LEVELS, maxLevel + 1));
        return this;
    }

    public MapObject resetVisibleMask(boolean visible) {
        if (visible) {
            m_visibleMask.set(0, LEVELS);
        } else {
            m_visibleMask.clear();
        }
        return this;
    }

    public int getZIndex() {
        return m_zIndex;
    }

    public MapObject setZIndex(int zIndex) {
        m_zIndex = zIndex;
        return this;
    }

    public MapOverlayType getOverlayType() {
        return m_overlayType;
    }

    public MapObject setOverlayType(MapOverlayType overlayType) {
        m_overlayType = overlayType;
        return this;
    }
}
