/*
 * Decides whether routes came from the mobility backend, either per route by its transit backend
 * type or per result tab by its taxi configuration flag.
 */
package com.here.routeplanner.utils;

import androidx.annotation.NonNull;

import com.here.components.routing.BackendType;
import com.here.components.routing.Route;
import com.here.components.routing.TransitRoute;
import com.here.routeplanner.routeresults.RouteTabPageModel;
import com.here.routeplanner.routeresults.TabCongfiguration;
import com.here.routeplanner.taxi_mobility.TaxiTabConfiguration;

public class RouteUtils {
    public static boolean isFromMobilityBackend(Route route) {
        // Non-transit routes, including null, fail the instanceof check and return false before
        // the cast.
        return route instanceof TransitRoute &&
                ((TransitRoute) route).getBackendType() == BackendType.MOBILITY_SDK;
    }

    public static boolean areRoutesFromMobilityBackend(@NonNull RouteTabPageModel routeTabPageModel) {
        TabCongfiguration tabCongfiguration = routeTabPageModel.getTabConfiguration();
        // An empty tab returns false even when its taxi configuration reports mobility results.
        return !routeTabPageModel.getRoutes().isEmpty() && tabCongfiguration instanceof TaxiTabConfiguration &&
                ((TaxiTabConfiguration) tabCongfiguration).isMobilityResults();
    }
}
