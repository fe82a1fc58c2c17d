/*
 * Supplies a route as an immutable list of coordinates and lets listeners register to be told when
 * that route changes.
 */
package com.here.automotive.dticlient.model;

import com.google.common.collect.ImmutableList;
import com.here.android.mpa.common.GeoCoordinate;

public interface RouteProvider {

    public interface Listener {
        void onRouteChanged();
    }

    ImmutableList<GeoCoordinate> getRoute();

    void addRouteProviderListener(Listener listener);

    void removeRouteProviderListener(Listener listener);

}
