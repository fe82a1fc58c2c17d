package com.here.app.states.venues;

import com.here.android.mpa.common.IconCategory;
import com.here.mapcanvas.ActivityStateMapViewConfiguration;
import com.here.mapcanvas.zoom_tilt_profiles.VenueZoomTiltProfile;

public class VenuesMapViewConfiguration extends ActivityStateMapViewConfiguration {
    public VenuesMapViewConfiguration() {
        setIconCategories(new IconCategory[0]);
        scaleBarEnabled = false;
        peekEnabled = false;
        transitEnabled = false;
        zoomTiltProfile = new VenueZoomTiltProfile();
        trafficEnabled = false;
        copyrightEnabled = false;
    }
}
