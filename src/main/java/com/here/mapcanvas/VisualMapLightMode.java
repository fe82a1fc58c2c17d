/*
 * Names the requested day or night light mode and resolves it to a MapScheme.LightMode; AUTO asks
 * a new LightModeUpdater on each call, so its result can change between calls.
 */
package com.here.mapcanvas;

import androidx.annotation.NonNull;

public enum VisualMapLightMode {
    DAY,
    NIGHT,
    AUTO;

    @NonNull
    public MapScheme.LightMode getLightMode() {
        switch (this) {
            case NIGHT:
                return MapScheme.LightMode.NIGHT;
            case AUTO:
                // Resolve day or night from the current conditions
                return new LightModeUpdater().getLightMode();
            case DAY:
            default:
                return MapScheme.LightMode.DAY;
        }
    }
}
