/*
 * Gets car, bicycle or pedestrian routes from the inherited MPA routing call and turns them into
 * named, summarized results. getRoutesSync checks that the request has exactly one set of route
 * options with one of those three modes, then passes the routes to processResults. That step
 * extracts each route's road elements and counts in how many routes each road or route name
 * occurs. It names each route after its longest run on a road no other route uses, or its longest
 * run overall, and totals distances per segment type. Routes with violated options are dropped
 * unless every route has them, and the rest go through sortByDuration.
 */
package com.here.components.routing;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.RoadElement;
import com.here.android.mpa.routing.RouteElement;
import com.here.utils.Preconditions;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Router for {@link TransportMode#CAR}, {@link TransportMode#BICYCLE} and {@link TransportMode#PEDESTRIAN} routes.
 */
public class DriveWalkBicylceRouter extends MpaRouter {

    public static final String LOG_TAG = "DriveWalkBicylceRouter";

    @NonNull
    @Override
    public RoutingResults getRoutesSync(@NonNull final Context context,
                                        @NonNull final RouteRequest routeRequest)
            throws RoutingException {
        Preconditions.checkArgument(routeRequest.getRouteOptionsList().size() == 1,
                "only single route options request supported");
        final RouteOptions options = routeRequest.getRouteOptionsList().get(0);
        Preconditions.checkArgument(
                options.getTransportMode() == TransportMode.CAR
                        || options.getTransportMode() == TransportMode.BICYCLE
                        || options.getTransportMode() == TransportMode.PEDESTRIAN,
                LOG_TAG + ": Unsupported TransportMode " + options.getTransportMode()
        );

        RoutingResults routingResults = super.getRoutesSync(context, routeRequest);
        return processResults(routeRequest.getWaypoints(), routingResults);
    }

    @NonNull
    public RoutingResults processResults(RouteWaypointData waypoints, @NonNull RoutingResults results) {
        List<RoutingResult> sortedRoutes = new ArrayList<>();
        List<RoutingResult> routingResults = results.getRoutes();
        // An empty input returns an empty result before any name counting.
        if (routingResults.isEmpty()) {
            return new RoutingResults(sortedRoutes);
        }
        // Each route is named after its longest road that no other route uses,
        // falling back to its longest road.
        List<List<DriveWalkRouteElementData>> routeElements = new ArrayList<>(routingResults.size());
        Map<String, Integer> routeSegmentCount;
        // Routes without a native route still get an empty element list, so routeElements stays
        // index-aligned with routingResults.
        for (int index = 0; index < routingResults.size(); index++) {
            com.here.android.mpa.routing.Route route = routingResults.get(index).getRoute().getNativeRoute();
            if (route != null) {
                routeElements.add(getRoadElements(route));
            } else {
                routeElements.add(new ArrayList<DriveWalkRouteElementData>());
            }
        }
        // Counts must cover all routes before any route is named, because a name is judged unique
        // by looking at every route.
        routeSegmentCount = getRoadSegmentCountMap(routeElements);
        for (int index = 0; index < routingResults.size(); index++) {
            com.here.android.mpa.routing.Route route = routingResults.get(index).getRoute().getNativeRoute();
            // Routes without a native route are left out of the output entirely.
            if (route != null) {
                List<DriveWalkRouteElementData> elements = routeElements.get(index);
                String subName = getLongestNonCommonRoadSegment(elements, routeSegmentCount);
                // Empty means every run is shared with another route or has zero length; the
                // fallback then ignores sharing.
                if (subName.isEmpty()) {
                    // in case the computed substring is empty use the longest route segment
                    subName = getLongestRoadSegment(elements);
                }
                RoutingResult item = new RoutingResult(route,
                        routingResults.get(index).getViolatedOptions(),
                        subName,
                        getSegmentSummary(elements),
                        waypoints);
                sortedRoutes.add(item);
            }
        }
        return new RoutingResults(sortByDuration(excludeRoutesWithViolatedOptionsIfNeeded(sortedRoutes)));
    }

    @NonNull
    private List<RoutingResult> excludeRoutesWithViolatedOptionsIfNeeded(
            @NonNull List<RoutingResult> routingResults) {

        // collect routes with a non-empty "violated options" set
        List<RoutingResult> routeToBeRemoved = new ArrayList<>(routingResults.size());
        for (int i = 0; i < routingResults.size(); i++) {
            if (!routingResults.get(i).getViolatedOptions().isEmpty()) {
                routeToBeRemoved.add(routingResults.get(i));
            }
        }

        // With three routes of which one is flagged, two remain; an empty list also stays
        // unchanged, since both sizes are 0.
        if (routeToBeRemoved.size() != routingResults.size()) {
            // if all routes have violated options, that is fine
            // else, at least one route is found without violated options
            // therefore "violated" routes are removed
            routingResults.removeAll(routeToBeRemoved);
        }

        return routingResults;
    }

    public List<DriveWalkRouteElementData> getRoadElements(@NonNull com.here.android.mpa.routing.Route route) {
        List<RouteElement> routeElements;
        List<DriveWalkRouteElementData> result;

        // A null element container or element list gives an empty list rather than failing.
        if ((route.getRouteElements() != null) && ((routeElements = route.getRouteElements().getElements()) != null)) {
            result = new ArrayList<>(routeElements.size());
            for (RouteElement routeElement : routeElements) {
                DriveWalkRouteElementData elementData = new DriveWalkRouteElementData(routeElement);
                result.add(elementData);
            }
            return result;
        }
        return new ArrayList<>();
    }

    // returns a map from road or route name to the number of routes containing it
    private Map<String, Integer> getRoadSegmentCountMap(List<List<DriveWalkRouteElementData>> routeElements) {
        // get counters per track/road
        Map<String, Integer> result = new HashMap<>();
        for ( List<DriveWalkRouteElementData> route : routeElements ) {
            // A per-route set means a name repeated within one route counts once, so the count is
            // the number of routes using it. For example routes using {A1, Main St} and {A1} give
            // A1=2 and Main St=1.
            Set<String> roadnames = new HashSet<>();
            for (DriveWalkRouteElementData element : route) {
                if (!element.isValid()) {
                    continue;
                }
                // Road and route names are counted as separate keys, so an element contributes
                // both when both are non-empty.
                if (!TextUtils.isEmpty(element.getRoadName())) {
                    roadnames.add(element.getRoadName());
                }
                if (!TextUtils.isEmpty(element.getRouteName())) {
                    roadnames.add(element.getRouteName());
                }
            }

            for (String item : roadnames) {
                int count = 1;
                if (result.containsKey(item)) {
                    count += result.get(item);
                }
                result.put(item, count);
            }
        }
        return result;
    }

    private void addSegmentDistance(SegmentType segmentType, double distance, Map<SegmentType, Double> segmentSummary) {
        double totalDistance = 0.0;
        // The first distance for a type starts from zero; later ones add to the running total.
        if (segmentSummary.containsKey(segmentType)) {
            totalDistance = segmentSummary.get(segmentType);
        }
        segmentSummary.put(segmentType, (totalDistance + distance));
    }

    private String getLongestNonCommonRoadSegment(List<DriveWalkRouteElementData> elements,
                                                  Map<String, Integer> roadCounters) {
        return getLongestRoadSegment(elements, roadCounters);
    }

    private String getLongestRoadSegment(List<DriveWalkRouteElementData> elements) {
        // A null counter map disables the uniqueness filter, so the longest run wins regardless of
        // sharing.
        return getLongestRoadSegment(elements, null);
    }

    private String getLongestRoadSegment(List<DriveWalkRouteElementData> elements,
                                         Map<String, Integer> roadCounters) {
        String result = "";
        double segmentDistance;
        double bestSegmentDistance = 0.0d;
        if (elements == null) {
            return result;
        }
        String bestRoadRouteName;

        for (int i=0; i < elements.size(); i++) {
            DriveWalkRouteElementData element = elements.get(i);
            if (!element.isValid()) {
                continue;
            }
            // The run's name is the route name when present, otherwise the road name, as given by
            // getRouteOrRoadName.
            bestRoadRouteName = element.getRouteOrRoadName();
            segmentDistance = element.getGeometryLength();
            // Consecutive elements with the same name are merged into one run and i skips past
            // them; for example B12 300, B12 200, Elm 400 gives runs B12 500 and Elm 400, so B12
            // wins.
            while (i < (elements.size() - 1)) {
                if (bestRoadRouteName.equals(elements.get(i + 1).getRouteOrRoadName())) {
                    segmentDistance += elements.get(i + 1).getGeometryLength();
                    i++;
                } else {
                    break;
                }
            }
            // A run qualifies only if it is strictly longer than the best so far and its name is
            // absent from the counts or used by at most one route. Ties keep the earlier run, and
            // a zero-length run never qualifies.
            if (segmentDistance > bestSegmentDistance &&
                    (roadCounters == null || !roadCounters.containsKey(bestRoadRouteName) || (roadCounters.get(bestRoadRouteName) <= 1) )) {
                result = bestRoadRouteName;
                bestSegmentDistance = segmentDistance;
            }
        }
        return result;
    }

    public Map<SegmentType, Double> getSegmentSummary(List<DriveWalkRouteElementData> routeElements) {
        Map<SegmentType, Double> result = new HashMap<>();
        double distance;
        for (DriveWalkRouteElementData element : routeElements) {
            // Attributes are null for elements built without a road element, and such elements add
            // nothing.
            EnumSet<RoadElement.Attribute> attributes = element.getRoadAttributes();
            distance = element.getGeometryLength();
            // One element may add its length to several types, such as a highway tunnel counting
            // toward both TUNNEL and HIGHWAY.
            if (attributes != null && !attributes.isEmpty()) {
                if (attributes.contains(RoadElement.Attribute.CAR_SHUTTLE_TRAIN)) {
                    addSegmentDistance(SegmentType.CAR_SHUTTLE_TRAIN, distance, result);
                }
                // Toll roads and roads requiring a usage fee are both totaled under TOLLROAD.
                if (attributes.contains(RoadElement.Attribute.TOLLROAD) ||
                        attributes.contains(RoadElement.Attribute.USAGE_FEE_REQUIRED)) {
                    addSegmentDistance(SegmentType.TOLLROAD, distance, result);
                }
                if (attributes.contains(RoadElement.Attribute.TUNNEL)) {
                    addSegmentDistance(SegmentType.TUNNEL, distance, result);
                }
                if (attributes.contains(RoadElement.Attribute.DIRT_ROAD)) {
                    addSegmentDistance(SegmentType.DIRTROAD, distance, result);
                }
                // A ferry element that is also a car shuttle train is counted only as
                // CAR_SHUTTLE_TRAIN.
                if (attributes.contains(RoadElement.Attribute.FERRY) &&
                        !attributes.contains(RoadElement.Attribute.CAR_SHUTTLE_TRAIN)) {
                    addSegmentDistance(SegmentType.FERRY, distance, result);
                }
                if (attributes.contains(RoadElement.Attribute.HIGHWAY)) {
                    addSegmentDistance(SegmentType.HIGHWAY, distance, result);
                }
            }
        }
        // Types with no matching element are absent from the map rather than mapped to zero.
        return result;
    }

}
