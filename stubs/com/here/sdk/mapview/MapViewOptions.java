// Stand-in for the map SDK's com.here.sdk.mapview.MapViewOptions (outside code that can't be had).
package com.here.sdk.mapview;

import com.here.sdk.core.Color;

public final class MapViewOptions {
    /** The colour shown before the first frame; null keeps the renderer's default. */
    public Color initialBackgroundColor;
}
