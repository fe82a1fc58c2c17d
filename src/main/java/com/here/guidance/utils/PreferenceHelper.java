/*
 * Maps persisted guidance preferences onto NavigationManager road-view settings: auto-zoom becomes
 * a map update mode, and the drive tracking mode becomes a map orientation.
 */
package com.here.guidance.utils;

import com.here.android.mpa.guidance.NavigationManager;
import com.here.experience.incar.DriveMapTrackingType;
import com.here.experience.incar.GuidancePersistentValueGroup;

public class PreferenceHelper {

    public static NavigationManager.MapUpdateMode getMapUpdateMode(
            GuidancePersistentValueGroup persistentValueGroup) {
        // Auto-zoom on gives ROADVIEW; off gives ROADVIEW_NOZOOM, which follows the route without
        // changing zoom.
        return persistentValueGroup.AutoZoomEnabled.get() ?
                    NavigationManager.MapUpdateMode.ROADVIEW :
                    NavigationManager.MapUpdateMode.ROADVIEW_NOZOOM;
    }

    public static NavigationManager.RoadView.Orientation getTrackingOrientation(
            GuidancePersistentValueGroup persistentValueGroup) {
        NavigationManager.RoadView.Orientation orientation;
        // Only NORTHUP_2D yields NORTH_UP; every other tracking type falls back to DYNAMIC.
        if (persistentValueGroup.DriveMapTrackingMode.get()
                == DriveMapTrackingType.NORTHUP_2D) {
            orientation = NavigationManager.RoadView.Orientation.NORTH_UP;
        } else {
            orientation = NavigationManager.RoadView.Orientation.DYNAMIC;
        }
        return orientation;
    }

}
