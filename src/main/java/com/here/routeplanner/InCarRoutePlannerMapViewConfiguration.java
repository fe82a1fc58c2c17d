package com.here.routeplanner;

import com.here.experience.incar.DefaultInCarMapViewConfiguration;
import com.here.mapcanvas.MapScheme;

public class InCarRoutePlannerMapViewConfiguration extends DefaultInCarMapViewConfiguration {

    /**
     * This sets the normal scheme and the traffic overlay on extraData inherited from the in-car
     * defaults.
     */
    public InCarRoutePlannerMapViewConfiguration() {
        extraData.setThemeMode(MapScheme.ThemeMode.NORMAL);
        extraData.setOverlayMode(MapScheme.OverlayMode.TRAFFIC);
    }
}
