/*
 * Map settings for the route planner: zoom controls, traffic, scale bar and labels are off, and
 * the icon categories follow the transport mode. applyTravelMode can be called again to switch
 * categories.
 */
package com.here.routeplanner;

import com.here.android.mpa.common.IconCategory;
import com.here.mapcanvas.MapScheme;
import com.here.mapcanvas.MapViewConfiguration;

import com.here.components.routing.TransportMode;

public class RoutePlannerMapViewConfiguration extends MapViewConfiguration {

    /**
     * The parking set also includes petrol stations.
     */
    public static final IconCategory[] parkingCategories = {IconCategory.PARKING,
            IconCategory.PARKING_AREA, IconCategory.PARKING_GARAGE, IconCategory.PETROL_STATION};
    public static final IconCategory[] allCategories = {IconCategory.ALL};

    public RoutePlannerMapViewConfiguration(){
        zoomControlEnabled = false;
        trafficEnabled = false;
        scaleBarEnabled = false;
        labelsEnabled = false;

        // The default is car icons. extraData is replaced afterwards with a new MapScheme.
        applyTravelMode(TransportMode.CAR);

        extraData = new MapScheme();
    }

    public void applyTravelMode(TransportMode transportMode) {
        // PEDESTRIAN and PUBLIC_TRANSPORT get ALL icons; every other mode, such as CAR, gets the
        // parking set.
        boolean isParking = !(transportMode == TransportMode.PEDESTRIAN
                || transportMode == TransportMode.PUBLIC_TRANSPORT);
        setIconCategories(isParking ? parkingCategories : allCategories);
    }
}
