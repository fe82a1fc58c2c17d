/*
 * Stand-in for the map SDK's width and height pair (outside code that can't be had).
 */
package com.here.android.mpa.common;

public class Size {
    public int width;
    public int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public boolean isNull() {
        return width == 0 && height == 0;
    }
}
