/*
 * Stand-in for the map SDK's indicator of the current position on a map view (outside code that
 * can't be had): when visible, the view draws a dot at the positioning manager's position.
 */
package com.here.android.mpa.mapping;

public class PositionIndicator {
    private boolean m_visible;

    public boolean isVisible() {
        return m_visible;
    }

    public PositionIndicator setVisible(boolean visible) {
        m_visible = visible;
        return this;
    }
}
