/*
 * Declares setters that tell a view whether the map is in satellite mode and whether it is in
 * night mode.
 */
package com.here.mapcanvas.overlay;

public interface MapModeView {

    void setSatellite(boolean satellite);

    void setNight(boolean night);

}
