package com.here.guidance;

import com.here.experience.incar.DefaultInCarMapViewConfiguration;
import com.here.experience.incar.GuidancePersistentValueGroup;

/**
 * In-car map view configuration that tilts the map according to the current drive map mode.
 */

public class GuidanceMapViewConfiguration extends DefaultInCarMapViewConfiguration {

    /**
     * The drive map mode is read once here; a later mode change doesn't alter this configuration's
     * profile.
     */
    public GuidanceMapViewConfiguration() {
        this.zoomTiltProfile =  new DriveZoomTiltProfile(
                GuidancePersistentValueGroup.getInstance().DriveMapTrackingMode.get());
    }

}
