/*
 * Rebuilds a RouteExtended from a Parcel in the order writeToParcel wrote it: common Extended
 * fields first, then the waypoint array.
 */
package com.here.live.core.data.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.data.Extended;

final class RouteExtendedCreator implements Parcelable.Creator<RouteExtended> {

    @Override
    public final RouteExtended createFromParcel(final Parcel in) {
        RouteExtended route = new RouteExtended();
        Extended.addCommonFields(in, route);
        Parcelable[] waypoints = in.readParcelableArray(Waypoint.class.getClassLoader());
        Waypoint[] waypointArray = new Waypoint[waypoints.length];
        for (int i = 0; i < waypoints.length; i++) {
            // readParcelableArray returns an array whose runtime type is Parcelable[], which
            // cannot be cast to Waypoint[] as a whole, so each element is cast one at a time.
            waypointArray[i] = (Waypoint) waypoints[i];
        }
        route.setWaypoint(waypointArray);
        return route;
    }

    @Override
    public final RouteExtended[] newArray(final int size) {
        return new RouteExtended[size];
    }
}
