/*
 * Holds an ordered list of waypoints for one route, the first acting as start and the last as
 * destination, and converts it to and from the SDK RoutePlan. The list may contain null entries:
 * the two-waypoint constructor accepts nulls, and isValid, isSameAs and getPlaceLinks each handle
 * them, while toRoutePlan expects every entry to be non-null. resolveWaypoint mutates a given
 * waypoint in place, attaching a generated place link when it has none and starting an address
 * lookup. Parceling sends the whole list as one parcelable array.
 */
package com.here.components.routing;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.routing.RoutePlan;
import com.here.android.mpa.search.Address;
import com.here.android.mpa.search.ResultListener;
import com.here.components.data.Location;
import com.here.components.data.LocationPlaceLink;

import com.here.components.location.AddressUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Container for the waypoint list.
 */
public class RouteWaypointData implements Parcelable {
    public static final String TAG = RouteWaypointData.class.getSimpleName();

    /**
     * Public, final and mutable; callers change the list directly, and every method reads its
     * current contents.
     */
    @NonNull
    public final List<RouteWaypoint> waypoints = new ArrayList<>();

    @Nullable
    public RouteWaypoint getFirstWaypoint() {
        // Returns null for an empty list, and also when the first entry itself is null.
        if (waypoints.isEmpty()) {
            return null;
        }

        return waypoints.get(0);
    }

    @Nullable
    public RouteWaypoint getLastWaypoint() {
        if (waypoints.isEmpty()) {
            return null;
        }

        return waypoints.get(waypoints.size()-1);
    }

    /**
     * Either argument may be null; the list always has exactly two entries after this constructor.
     */
    public RouteWaypointData(@Nullable RouteWaypoint source, @Nullable RouteWaypoint destination) {
        waypoints.add(source);
        waypoints.add(destination);
    }

    /**
     * Copies the references into this object's own list, so later changes to the argument list are
     * not seen here, though the waypoint objects are shared.
     */
    public RouteWaypointData(@NonNull List<RouteWaypoint> waypoints) {
        this.waypoints.addAll(waypoints);
    }

    public RouteWaypointData(@NonNull RoutePlan route) {
        for (int i = 0; i < route.getWaypointCount(); i++) {
            // Each entry uses the SDK's navigable position, has no place link and keeps the
            // NORMAL_LOCATION type.
            waypoints.add(new RouteWaypoint(route.getWaypoint(i).getNavigablePosition(), null));
        }
    }

    private RouteWaypointData(Parcel in) {
        // Restores the array written by writeToParcel, keeping order.
        Parcelable[] waypointArray = in.readParcelableArray(RouteWaypointData.class.getClassLoader());
        final int waypointCount = waypointArray.length;
        for (int i = 0; i < waypointCount; i++) {
            waypoints.add((RouteWaypoint)waypointArray[i]);
        }
    }

    public boolean hasIntermediateWaypoints() {
        // True only when there is more than a start and a destination, for example three entries.
        return waypoints.size() > 2;
    }

    public boolean isValid() {
        boolean containsNullWaypoints = false;
        for (RouteWaypoint input : waypoints) {
            // A null entry or one without a valid coordinate makes the data invalid; example:
            // [valid, null] is false, and an empty or one-entry list is false through the size
            // check.
            if (!(input != null && input.hasValidCoordinate())) {
                containsNullWaypoints = true;
                break;
            }
        }
        return !containsNullWaypoints && waypoints.size() >= 2;
    }

    /**
     * Compares positions pairwise by index and allows a distance of up to 50 inclusive; lists of
     * different size never match.
     */
    public boolean isSameAs(@Nullable RouteWaypointData other) {
        final boolean sameWaypoints;
        if (other != null) {
            List<RouteWaypoint> otherWaypoints = other.waypoints;
            if (waypoints.size() == otherWaypoints.size()) {
                boolean allWaypointsWithin50MtrsOfDistance = true;
                for (int i = 0; i < waypoints.size(); i++) {
                    RouteWaypoint thisPoint = waypoints.get(i);
                    RouteWaypoint otherPoint = otherWaypoints.get(i);
                    GeoCoordinate otherCoordinate = otherPoint != null ? otherPoint.coordinate : null;

                    double distance = 0.0;
                    // A null waypoint, a missing coordinate here, or a missing or invalid
                    // coordinate on the other side leaves distance at 0, so that pair counts as
                    // matching.
                    if (thisPoint != null && thisPoint.coordinate != null && otherCoordinate != null &&
                            otherCoordinate.isValid()) {
                        distance = thisPoint.coordinate.distanceTo(otherCoordinate);
                    }

                    // Example: three pairs where the second is 60 apart stops the loop and returns
                    // false; exactly 50 still passes.
                    if (distance > 50) {
                        allWaypointsWithin50MtrsOfDistance = false;
                        break;
                    }
                }
                sameWaypoints = allWaypointsWithin50MtrsOfDistance;
            } else {
                sameWaypoints = false;
            }
        } else {
            sameWaypoints = false;
        }
        return sameWaypoints;
    }

    @Override
    public boolean equals(final Object otherObject) {
        if (!(otherObject instanceof RouteWaypointData)) {
            return false;
        }
        final RouteWaypointData other = (RouteWaypointData) otherObject;
        // List equality needs the same size and order and uses RouteWaypoint.equals per element,
        // so place links are ignored and null elements match only nulls.
        return other.waypoints.equals(this.waypoints);
    }

    @Override
    public int hashCode() {
        final HashCodeBuilder hashBuilder = new HashCodeBuilder(2447, 2719);
        // Hashing the list keeps the hash consistent with equals.
        hashBuilder.append(waypoints);
        return hashBuilder.toHashCode();
    }

    @Override
    public String toString() {
        return String.format("PlannedRouteData( waypoints: %s", waypoints);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Copies the list into a typed array because the parcel API writes arrays; the private
        // constructor reads it back.
        RouteWaypoint[] waypointArray = new RouteWaypoint[waypoints.size()];
        waypoints.toArray(waypointArray);
        dest.writeParcelableArray(waypointArray, 0);
    }

    @NonNull
    public static final Creator<RouteWaypointData> CREATOR =
                new Creator<RouteWaypointData>() {
                    @Override
                    public RouteWaypointData createFromParcel(Parcel in) {
                        return new RouteWaypointData(in);
                    }

                    @Override
                    public RouteWaypointData[] newArray(int size) {
                        return new RouteWaypointData[size];
                    }
                };

    /**
     * Resolves PlaceLink name and address strings, creating a place link from the
     * waypoint's coordinate if it has none.
     * @param waypoint that you wish to resolve
     * @param context context from which this method has been called
     * @param fallbackConnectivityMode connectivity mode passed on to the address search
     * @param geocodeListener receives the retrieved address
     */
    public void resolveWaypoint(@Nullable final RouteWaypoint waypoint,
                                @NonNull final Context context,
                                @NonNull final Extras.RequestCreator.ConnectivityMode fallbackConnectivityMode,
                                @Nullable ResultListener<Address> geocodeListener) {
        // Nothing happens for a null waypoint or one without a coordinate, and the listener is
        // then never called.
        if (waypoint != null && waypoint.coordinate != null) {

            if (waypoint.placeLink == null) {
                final Location data;
                if (waypoint.coordinate == null) {
                    data = new Location();
                } else {
                    data = new Location(waypoint.coordinate);
                }

                // The generated link takes its name and address text from splitAddress, holds the
                // waypoint's coordinate as place data and gets a random UUID as id; setPlaceLink
                // then sets the waypoint coordinate to the link's position.
                LocationPlaceLink placeLink = new LocationPlaceLink();
                LocationPlaceLink.AddressParts parts =
                        LocationPlaceLink.splitAddress(context, null);
                placeLink.setName(parts.primary);
                placeLink.setAddressText(parts.secondary);
                placeLink.setPlaceData(data);
                placeLink.setId(UUID.randomUUID().toString());
                waypoint.setPlaceLink(placeLink);
            }
            final LocationPlaceLink placeLink = waypoint.placeLink;
            // A request already in progress or done is only logged; execution continues
            // regardless.
            if (placeLink.requestState != LocationPlaceLink.RequestState.NOT_STARTED) {
                Log.e(TAG, "This request was already started, please make sure to avoid duplicated requests.");
            }
            // The lookup starts only when the address is missing, so a waypoint that already has
            // one never reaches the listener.
            if (AddressUtils.isNullOrEmpty(placeLink.address)) {
                placeLink.resolveAddress(context, fallbackConnectivityMode, geocodeListener);
            }
        }
    }

    /** @return a route plan of all waypoints, using the options' transport mode if given */
    @NonNull
    public RoutePlan toRoutePlan(@Nullable RouteOptions routeOptions) {
        RoutePlan nativeRoutePlan = new RoutePlan();
        // Without options the mode is null, so every waypoint uses its own coordinate rather than
        // a mode-specific position.
        TransportMode transportMode = routeOptions != null ? routeOptions.mode : null;
        for (int i = 0; i < this.waypoints.size(); i++) {
            RouteWaypoint waypoint = waypoints.get(i);
            nativeRoutePlan.addWaypoint(waypoint.toNativeWaypoint(transportMode));
        }

        if (routeOptions != null) {
            // The native options are attached after all waypoints are added.
            nativeRoutePlan.setRouteOptions(routeOptions.nativeOptions);
        }

        return nativeRoutePlan;
    }

    @NonNull
    public List<LocationPlaceLink> getPlaceLinks() {
        List<LocationPlaceLink> placeLinks = new ArrayList<>();
        for (RouteWaypoint waypoint : waypoints) {
            // Null waypoints give null entries, so result indices line up with waypoint indices.
            placeLinks.add(waypoint != null ? waypoint.placeLink : null);
        }
        return placeLinks;
    }
}
