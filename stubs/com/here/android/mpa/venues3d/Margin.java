/*
 * Stand-in for the map SDK's screen margins of venue animations (outside code that can't be had).
 */
package com.here.android.mpa.venues3d;

public class Margin {
    private final int m_left;
    private final int m_top;
    private final int m_right;
    private final int m_bottom;

    public Margin(int left, int top, int right, int bottom) {
        m_left = left;
        m_top = top;
        m_right = right;
        m_bottom = bottom;
    }

    public int getLeft() {
        return m_left;
    }

    public int getTop() {
        return m_top;
    }

    public int getRight() {
        return m_right;
    }

    public int getBottom() {
        return m_bottom;
    }
}
