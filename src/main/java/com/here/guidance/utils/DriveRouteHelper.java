/*
 * Compares routes by the road elements they share and picks near-duplicates from candidate lists.
 * Similarity is the summed geometry length of the second route's road elements that also occur in
 * the first, divided by the second route's length. isSimilarDriveRoute, getSimilarDriveRoute and
 * the matcher returned by getMatcher all build on that score. createRouteBoundingBox computes the
 * box for a sub-range of a route and falls back to the whole route's box.
 */
package com.here.guidance.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoPolyline;
import com.here.android.mpa.common.RoadElement;
import com.here.android.mpa.routing.RouteElement;
import com.here.android.mpa.routing.RouteElements;
import com.here.components.routing.Route;
import com.here.components.routing.SimilarRouteMatcher;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Utility class for extended route information
 */
public class DriveRouteHelper {
    public static final String LOG_TAG = DriveRouteHelper.class.getSimpleName();
    /**
     * isSimilarDriveRoute requires a similarity strictly above this value, so exactly 0.9 does not
     * count as similar.
     */
    public static final double ROUTE_SIMILARITY_THRESHOLD = 0.9;

    /**
     * Calculates similarity between two given routes with values between 0 and 1
     * where 1 means complete match
     *
     * @param routeA - one of two routes to compare
     * @param routeB - second of two routes to compare
     * @return similarity between two routes
     */
    public static double calculateDriveRouteSimilarity(@NonNull Route routeA,
                                                       @NonNull Route routeB) {
        // Stays 0 when either route has no route elements, so such routes never pass a positive
        // threshold.
        double commonLength = 0;

        // Road elements are matched only by hash code; elements of route A are collected first and
        // then probed by route B.
        Set<Integer> routeAHashcode = new HashSet<>();
        RouteElements elementsA = routeA.getRouteElements();
        RouteElements elementsB = routeB.getRouteElements();
        if (elementsA != null && elementsB != null) {
            for (RouteElement element : elementsA.getElements()) {
                routeAHashcode.add(element.getRoadElement().hashCode());
            }

            // Only route B's elements are summed, and only B's length divides, so the score is not
            // symmetric. A 1000 m route B lying wholly inside a longer route A scores 1.0, but the
            // same pair with the arguments swapped scores less.
            for (RouteElement element : elementsB.getElements()) {
                RoadElement road = element.getRoadElement();
                if (routeAHashcode.contains(road.hashCode())) {
                    commonLength += road.getGeometryLength();
                }
            }

            // For example, 900 shared over a route B length of 1000 gives 0.9.
            commonLength = commonLength / routeB.getLength();
        }

        return commonLength;
    }

    /**
     * startIndex and endIndex are passed to getRouteElementsFromLength as length offsets. If
     * either the elements or their geometry are null, the box of the whole route is returned
     * instead.
     */
    public static GeoBoundingBox createRouteBoundingBox(@NonNull Route route,
                                                        int startIndex,
                                                        int endIndex) {
        final RouteElements elements = route.getNativeRoute().getRouteElementsFromLength(startIndex,
                endIndex);
        if (elements == null) {
            return route.getBoundingBox();
        }
        final GeoPolyline geometry = elements.getGeometry();
        if (geometry == null) {
            return route.getBoundingBox();
        }

        return geometry.getBoundingBox();
    }

    /**
     * The original route is argument A, so the score is normalised by the matching route's length.
     */
    public static boolean isSimilarDriveRoute(Route originalRoute, Route matchingRoute) {
        return DriveRouteHelper.calculateDriveRouteSimilarity(originalRoute, matchingRoute)
                > DriveRouteHelper.ROUTE_SIMILARITY_THRESHOLD;
    }

    @NonNull
    public static SimilarRouteMatcher getMatcher() {
        // Adapts getSimilarDriveRoute to the SimilarRouteMatcher interface, leaving the threshold
        // to the caller.
        return new SimilarRouteMatcher() {
            @Override
            @Nullable
            public Route match(@NonNull Route originalRoute,
                               @NonNull List<Route> matchingRoutes,
                               double threshold) {
                return getSimilarDriveRoute(originalRoute, matchingRoutes, threshold);
            }
        };
    }

    /**
     * Returns the candidate with the highest similarity strictly above the threshold, or null when
     * the list is empty or nothing qualifies. With threshold 0.8 and scores 0.85, 0.95, 0.95, the
     * second route wins, because a tie does not replace the earlier pick.
     */
    public static Route getSimilarDriveRoute(Route originalRoute, List<Route> matchingRoutes,
            double similarityResholdValue) {
        Route similarDriveRoute = null;
        double biggestSimilarity = 0;

            for (final Route route : matchingRoutes) {
                double similarity = DriveRouteHelper.calculateDriveRouteSimilarity(
                        originalRoute,
                        route
                );

                if (similarity > similarityResholdValue && similarity > biggestSimilarity) {
                    similarDriveRoute = route;
                    biggestSimilarity = similarity;
                }
            }

        return similarDriveRoute;
    }
}
