/*
 * Turns a route, or lists and arrays of coordinates or places, into an array of share identifiers
 * in the same order as the input. The route overload picks the richest data the route has and
 * hands it to the list overloads. The list overloads call one of ShareIdentifier's factories once
 * per element. The varargs overloads only wrap their arguments in a list.
 */
package com.here.components.network;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.data.PlaceLinkIfc;
import com.here.components.routing.Route;

import java.util.Arrays;
import java.util.List;

/**
 * Utility class to convert between {@link Route} and an array of {@link ShareIdentifier}
 */
public class ShareIdentifiers {

    @Nullable
    public static ShareIdentifier[] newShareIdentifierArray(@NonNull Resources resources,
                                                            @NonNull Route route) {
        ShareIdentifier[] identifiers = null;
        List<PlaceLinkIfc> placeLinks = route.getWaypointPlaceLinks();
        // Fallback order: waypoint place links, then raw waypoints (each needs at least two
        // entries), then the start and arrival place links, then the start and destination
        // coordinates. If none of these is available, the result is null.
        if (placeLinks != null && placeLinks.size() >= 2) {
            identifiers = newShareIdentifierArray(resources, placeLinks);
        } else {
            List<GeoCoordinate> waypoints = route.getWaypoints();
            if (waypoints != null && waypoints.size() >= 2) {
                identifiers = newShareIdentifierArray(waypoints);
            } else if (route.getArrivalLocation() != null && route.getStartLocation() != null) {
                identifiers = newShareIdentifierArray(resources, route.getStartLocation(),
                        route.getArrivalLocation());
            } else if (route.getStart() != null && route.getDestination() != null) {
                identifiers = newShareIdentifierArray(route.getStart(), route.getDestination());
            }
        }
        return identifiers;
    }

    @NonNull
    public static ShareIdentifier[] newShareIdentifierArray(@NonNull GeoCoordinate... geoCoordinates) {
        return newShareIdentifierArray(Arrays.asList(geoCoordinates));
    }

    @NonNull
    public static ShareIdentifier[] newShareIdentifierArray(
            @NonNull List<GeoCoordinate> geoCoordinates) {
        // Makes one identifier per coordinate, in list order; an empty list gives an empty array,
        // not null.
        ShareIdentifier[] identifiers = new ShareIdentifier[geoCoordinates.size()];
        for (int i = 0; i < identifiers.length; ++i) {
            identifiers[i] = ShareIdentifier.newInstance(geoCoordinates.get(i));
        }
        return identifiers;
    }

    @NonNull
    public static ShareIdentifier[] newShareIdentifierArray(@NonNull Resources resources,
                                                            @NonNull PlaceLinkIfc... places) {
        return newShareIdentifierArray(resources, Arrays.asList(places));
    }

    @NonNull
    public static ShareIdentifier[] newShareIdentifierArray(
            @NonNull Resources resources,
            @NonNull List<PlaceLinkIfc> places) {
        // Each place goes through the Resources-taking factory, which needs them to recognize the
        // unknown-location name.
        ShareIdentifier[] identifiers = new ShareIdentifier[places.size()];
        for (int i = 0; i < identifiers.length; ++i) {
            identifiers[i] = ShareIdentifier.newInstance(resources, places.get(i));
        }
        return identifiers;
    }
}
