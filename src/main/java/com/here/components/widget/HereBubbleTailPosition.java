package com.here.components.widget;

/**
 * Used to describe the position of the tail
 */
public enum HereBubbleTailPosition {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT;

    /**
     * True only for the two top positions; both bottom positions return false.
     */
    public boolean isAtTop() {
        return equals(TOP_LEFT) || equals(TOP_RIGHT);
    }
}
