package com.here.mapcanvas.overlay;

/**
 * A view of the map overlay that shows itself in the night or satellite version of the map scheme.
 */
public interface MapModeListener {
    void setNight(boolean night);

    void setSatellite(boolean satellite);
}
