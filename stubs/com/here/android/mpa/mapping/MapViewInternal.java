/*
 * Stand-in for the map SDK's map view for this app's own canvas (outside code that can't be had):
 * the plain MapView.
 */
package com.here.android.mpa.mapping;

import android.content.Context;

public class MapViewInternal extends MapView {
    public MapViewInternal(Context context) {
        super(context);
    }
}
