// Stand-in for the map SDK's com.here.sdk.core.Color (outside code that can't be had): an RGBA
// colour with channels from 0 to 1.
package com.here.sdk.core;

public final class Color {
    public final float red;
    public final float green;
    public final float blue;
    public final float alpha;

    public Color(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }
}
