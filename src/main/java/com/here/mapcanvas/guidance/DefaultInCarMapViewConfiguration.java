/*
 * Builds the map settings used in car navigation. The constructor turns off buildings, satellite,
 * public transit, via points, multiple waypoints, blue-dot animation and the compass, and sets the
 * overlay mode to CARNAV. It copies the 3D, traffic-in-jams and departure-tooltip flags from
 * GuidancePreferences. Preferences are read only during construction, so a later change in
 * settings needs a new instance.
 */
package com.here.mapcanvas.guidance;

import com.here.android.mpa.common.p;
import com.here.components.core.TrafficPreferences;
import com.here.mapcanvas.MapOverlayConfiguration;
import com.here.mapcanvas.MapViewConfiguration;

/**
 * This is the map view configuration that is used for in car mode.
 */
public class DefaultInCarMapViewConfiguration extends MapViewConfiguration {

    public DefaultInCarMapViewConfiguration() {
        m_buildingsEnabled = false;
        m_satelliteModeEnabled = false;
        m_publicTransitEnabled = false;
        m_drawViaPoints = false;
        m_multiWaypointEnabled = false;
        m_mapOverlays.setMode(MapOverlayConfiguration.Mode.CARNAV);
        m_3dModeEnabled = GuidancePreferences.getInstance().mode3dEnabled.get();
        GuidancePreferences appSettings = GuidancePreferences.getInstance();
        m_mapTrafficInJamsModeEnabled = appSettings.trafficInJamsModeEnabled.get();
        m_mapPublicTransitDepartureToolTipEnabled = appSettings.publicTransitDepartureToolTipEnabled.get();
        m_categoryExclusion = new p[] {
                p.PARKING,
                p.PARKING_AREA,
                p.PARKING_GARAGE,
                p.PETROL_STATION
        };
        m_enableBlueDotAnimation = false;
        m_showCompass = false;
        // Take the latest settings from preferences
        TrafficPreferences traffic = TrafficPreferences.getInstance();
        // The traffic overlay appears only when the global traffic preference and the guidance
        // traffic preference are both on. For example, global on and guidance off gives
        // CONTENTS.NONE.
        boolean trafficEnabled = traffic.enabled.get();
        boolean trafficOverlayEnabled = GuidancePreferences.getInstance().trafficEnabled.get();

        if (trafficEnabled && trafficOverlayEnabled) {
            m_mapOverlays.setContents(MapOverlayConfiguration.CONTENTS.TRAFFIC);
        } else {
            m_mapOverlays.setContents(MapOverlayConfiguration.CONTENTS.NONE);
        }
    }
}
