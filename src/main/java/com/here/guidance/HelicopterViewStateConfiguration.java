/*
 * Keeps the default in-car map view settings, except that the constructor swaps the zoom-tilt
 * profile for a DriveNoTiltZoomProfile.
 */
package com.here.guidance;

import com.here.experience.incar.DefaultInCarMapViewConfiguration;
import com.here.experience.incar.DriveNoTiltZoomProfile;

public class HelicopterViewStateConfiguration extends DefaultInCarMapViewConfiguration {
    public HelicopterViewStateConfiguration() {
        zoomTiltProfile = new DriveNoTiltZoomProfile();
    }
}
