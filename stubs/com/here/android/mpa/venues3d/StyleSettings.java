/*
 * Stand-in for the map SDK's colours of selected venue spaces (outside code that can't be had).
 */
package com.here.android.mpa.venues3d;

public class StyleSettings {
    private int m_selectedFillColor;

    public void setSelectedFillColor(int color) {
        m_selectedFillColor = color;
    }

    public int getSelectedFillColor() {
        return m_selectedFillColor;
    }
}
