package com.here.routeplanner;

import com.here.experience.incar.DefaultInCarMapViewConfiguration;

import app.here.map.MapOverlayTypes;

public class InCarRoutePlannerMapViewConfiguration extends DefaultInCarMapViewConfiguration {

    /**
     * This adds the normal scheme and the traffic overlay to extraData inherited from the in-car
     * defaults.
     */
    public InCarRoutePlannerMapViewConfiguration() {
        extraData.add(MapOverlayTypes.SchemeType.NORMAL);
        extraData.add(MapOverlayTypes.Overlay.TRAFFIC);
    }
}
