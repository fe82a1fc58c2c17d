/*
 * Creates a new map route or route holder on each call; the methods are not static, so a subclass
 * can override how these objects are built.
 */
package com.here.guidance;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.android.mpa.mapping.MapRoute;
import com.here.mapcanvas.MapRouteHolder;

public class MapRouteFactory {
    public MapRoute createMapRoute() {
        return new MapRoute();
    }

    public MapRouteHolder createMapRouteHolder(@NonNull Context context) {
        return new MapRouteHolder(context);
    }
}
