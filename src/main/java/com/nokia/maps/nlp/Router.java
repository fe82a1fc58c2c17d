/*
 * Keeps an ordered list of places to visit after a fixed first waypoint, mirrors it in a routing
 * plan, computes a route in the background and reports the outcome to registered listeners. The
 * plan's waypoint 0 comes from setDestination and is treated as the start. Place i of the list is
 * waypoint i + 1, so each method that edits the list also edits the plan at the shifted index in
 * the same step. calculateRoute hands work to calculateTask; its result arrives through
 * routeListener, which sets mapRoute and fires the event. Distance, duration and index queries
 * then read mapRoute.
 */
package com.nokia.maps.nlp;

import android.annotation.SuppressLint;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.mapping.MapRoute;
import com.here.android.mpa.routing.Maneuver;
import com.here.android.mpa.routing.Route;
import com.here.android.mpa.routing.RouteElement;
import com.here.android.mpa.routing.RouteManager;
import com.here.android.mpa.routing.RouteOptions;
import com.here.android.mpa.routing.RoutePlan;
import com.here.android.mpa.routing.RouteResult;
import com.here.android.mpa.search.PlaceLink;
import com.nokia.maps.EventHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@SuppressLint("DefaultLocale") public class Router {
    /**
     * Receives every route outcome: null when there are too few waypoints or the calculation
     * failed, and the new MapRoute on success.
     */
    final EventHandler listeners = new EventHandler();
    /**
     * Set even when its coordinate is invalid; in that case the plan keeps its previous first
     * waypoint.
     */
    private Place destination = null;
    /**
     * Built from the first route result. hasRoute and each distance, duration and sub-leg query
     * depend on it.
     */
    MapRoute mapRoute = null;
    private RouteManager routeManager = null;
    private RoutePlan routePlan = null;
    private RouteOptions routeOptions = null;
    private final ArrayList<Place> places = new ArrayList<Place>();
    /**
     * Holds the last result list given to routeListener, including on failure, when it may be
     * null.
     */
    List<RouteResult> routeResults = null;
    /**
     * Set when sorting puts a different place last or when the last place is removed. Cleared at
     * the start of sortPlaces and by cancelCalculation.
     */
    private volatile boolean destinationChanged = false;
    private volatile boolean sortingEnabled = false;
    /**
     * Volatile, so isCalculating can read it without the router lock while the route listener
     * clears it.
     */
    private volatile boolean calculating = false;
    private final int instanceId;

    Router() {
        routePlan = new RoutePlan();
        routeOptions = new RouteOptions();
        // Each router takes the next value of a shared counter, which then appears in the route
        // and error text built here.
        instanceId = System.counter.incrementAndGet();
    }

    public final boolean isCalculating() {
        return calculating;
    }

    public final Router addListener(EventHandler.Callback listener) {
        listeners.setListener(listener);
        return this;
    }

    public final Router removeListener(EventHandler.Callback listener) {
        listeners.removeListener(listener);
        return this;
    }

    /**
     * Null arguments keep the current mode or type. With fewer than two waypoints it fires a null
     * event and returns false. Otherwise it allows highways and toll roads, marks the router busy
     * and returns true before any work starts, so the outcome arrives only through the listeners.
     */
    public final synchronized boolean calculateRoute(RouteOptions.TransportMode transportMode,
            RouteOptions.Type routeType) {
        if (transportMode == null) {
            transportMode = routeOptions.getTransportMode();
        }
        if (routeType == null) {
            routeType = routeOptions.getRouteType();
        }
        if (routePlan.getWaypointCount() < 2) {
            listeners.onEvent(this, null);
            return false;
        } else {
            routeOptions.setTransportMode(transportMode);
            routeOptions.setRouteType(routeType);
            routeOptions.setHighwaysAllowed(true);
            routeOptions.setTollRoadsAllowed(true);
            routePlan.setRouteOptions(routeOptions);
            calculating = true;
            // This thread still holds the router lock, so calculateTask, which locks the router
            // too, starts only after calculateRoute returns.
            BackgroundTask.startThread(calculateTask);
            return true;
        }
    }

    /**
     * Runs on a background thread and creates a fresh RouteManager each run, keeping it so
     * cancelCalculation can cancel it. An error returned straight away is reported here as a null
     * event and clears the busy flag.
     */
    private Runnable calculateTask = new Runnable() {

        @Override
        public void run() {
            synchronized (Router.this) {
                routeManager = new RouteManager();

                final RouteManager.Error error = routeManager.calculateRoute(routePlan, routeListener);
                if (error != RouteManager.Error.NONE) {
                    calculating = false;
                    listeners.onEvent(Router.this, null);
                }
            }
        }
    };

    public final int getInstanceId() {
        return instanceId;
    }

    public final synchronized Router setSortingEnabled(boolean sortingEnabled) {
        this.sortingEnabled = sortingEnabled;
        return this;
    }

    public final synchronized boolean isSortingEnabled() {
        return sortingEnabled;
    }

    /**
     * Replaces the plan's first waypoint with a copy of the place's coordinate; the place must not
     * be null. If the plan is empty, the copy becomes its only waypoint. A missing or invalid
     * coordinate leaves the plan as it was, although destination still changes.
     */
    public final synchronized Router setDestination(Place place) {
        this.destination = place;
        GeoCoordinate coordinate = place.getCoordinate();
        if (coordinate != null && coordinate.isValid()) {
            if (routePlan.getWaypointCount() > 0) {
                routePlan.removeWaypoint(0);
            }
            routePlan.insertWaypoint(new GeoCoordinate(coordinate.getLatitude(), coordinate.getLongitude(),
                    coordinate.getAltitude()), 0);
        }
        return this;
    }

    public final synchronized Place getDestination() {
        return destination;
    }

    /**
     * Appends to both the list and the end of the plan. Null places, and places already present by
     * isSamePlace, are ignored, which keeps the two in step.
     */
    public final synchronized Router addPlace(Place place) {
        if (place != null && !containsPlace(place)) {
            places.add(place);
            routePlan.addWaypoint(place.getCoordinate());
        }
        return this;
    }

    /**
     * Inserts at the index of the current last place, so that place stays last: with [A, B, C],
     * adding D gives [A, B, D, C]. An empty list simply appends, and a place already present is
     * ignored.
     */
    public final synchronized Router insertBeforeDestination(Place place) {
        if (place != null) {
            if (containsPlace(place)) {
                new StringBuilder().append(place.getTitle()).append(" already in the route");
            } else if (places.isEmpty()) {
                addPlace(place);
            } else {
                insertPlaceAt(places.size() - 1, place);
            }
        }
        return this;
    }

    /**
     * Accepts only 0 <= index < size, so it never appends. The plan index is index + 1 to skip the
     * start waypoint. Returns false for null, duplicate or out-of-range input.
     */
    private synchronized boolean insertPlaceAt(int index, Place place) {
        if (place != null) {
            if (containsPlace(place)) {
                new StringBuilder().append(place.getTitle()).append(" already in the route");
                return false;
            }
            if (index >= 0 && index < places.size()) {
                places.add(index, place);
                routePlan.insertWaypoint(place.getCoordinate(), index + 1);
                return true;
            }
        }
        return false;
    }

    /**
     * Moves placeToMove to sit directly before afterPlace. With [A, B, C, D], movePlace(A, C)
     * removes A, giving [B, C, D], then inserts at 2 - 1 = 1, giving [B, A, C, D]. movePlace(D, B)
     * inserts at 1 after the removal, giving [A, D, B, C]. Unknown places or the same place return
     * false, and an already adjacent pair returns true with no change.
     */
    public final synchronized boolean movePlace(Place placeToMove, Place afterPlace) {
        int oldIndex = indexOfPlace(placeToMove);
        int newIndex = indexOfPlace(afterPlace);
        if (oldIndex < 0 || newIndex < 0 || oldIndex == newIndex) {
            return false;
        } else if (oldIndex < newIndex) {
            if (newIndex - oldIndex != 1) {
                removePlaceAt(oldIndex);
                return insertPlaceAt(newIndex - 1, placeToMove);
            }
        } else {
            removePlaceAt(oldIndex);
            return insertPlaceAt(newIndex, placeToMove);
        }
        return true;
    }

    /**
     * Returns the router's own list, not a copy, so edits made through it are not mirrored in the
     * plan.
     */
    public final synchronized ArrayList<Place> getPlaces() {
        return places;
    }

    public final synchronized ArrayList<PlaceLink> getPlaceLinks() {
        ArrayList<PlaceLink> list = new ArrayList<PlaceLink>();

        for (Place p : places) {
            list.add(p.getPlaceLink());
        }

        return list;
    }

    public final synchronized int getPlaceCount() {
        return places.size();
    }

    /**
     * Reorders the places by straight-line distance from the start waypoint, nearest first, and
     * rebuilds the plan to match. It needs the start plus at least two places; otherwise it
     * returns false with destinationChanged cleared. Returns true when any position now holds a
     * different object.
     */
    public final synchronized boolean sortPlaces() {
        boolean changed = false;
        destinationChanged = false;
        if (routePlan.getWaypointCount() < 3) {
            return false;
        } else {
            GeoCoordinate startCoordinate = getStartCoordinate();
            if (startCoordinate == null) {
                return false;
            } else {
                List<Place> listBeforeSort = new ArrayList<Place>(places);
                new StringBuilder("Before sorting:").append(routePlan.getWaypointCount());
                for (Place place : places) {
                    new StringBuilder("     point distance ").append(startCoordinate.distanceTo(place.getCoordinate()));
                }

                final Place dest = getLastPlace();
                synchronized (places) {
                    Collections.sort(places, distanceComparator);
                    // Compared by reference, so only a different object at the end counts as a
                    // destination change.
                    destinationChanged = (dest != getLastPlace());

                    for (int i = 0; i < listBeforeSort.size(); ++i) {
                        if (places.get(i) != listBeforeSort.get(i)) {
                            changed = true;
                        }
                        new StringBuilder("     point distance ").append(startCoordinate.distanceTo(listBeforeSort.get(i).getCoordinate()));
                    }
                    new StringBuilder("After sorting: destination changed ").append(destinationChanged);
                    // Collections.sort reordered only the list, so the plan's waypoints are
                    // rebuilt from it here.
                    refreshWaypoints();
                }
            }
        }
        return changed;
    }

    /**
     * Returns waypoint 0, which setDestination sets, or null when the plan is empty.
     */
    public final synchronized GeoCoordinate getStartCoordinate() {
        return routePlan.getWaypointCount() > 0 ? routePlan.getWaypointAt(0) : null;
    }

    public final synchronized Place getLastPlace() {
        return places.isEmpty() ? null : places.get(places.size() - 1);
    }

    final RouteOptions.TransportMode getTransportMode() {
        return routeOptions.getTransportMode();
    }

    final RouteOptions.Type getRouteType() {
        return routeOptions.getRouteType();
    }

    /**
     * Builds text with the destination's title and each place's straight-line distance from the
     * start in whole kilometres, truncated (12,345 m gives 12). It adds the route length, type and
     * mode. Without a start waypoint it does nothing.
     */
    public final synchronized void printRoute() {
        GeoCoordinate startCoordinate = getStartCoordinate();
        if (startCoordinate != null) {
            if (destination != null) {
                new StringBuilder("ROUTE[").append(instanceId).append("] From:").append(destination.getTitle());
            }

            int d;
            for (Place place : places) {
                d = (int)(startCoordinate.distanceTo(place.getCoordinate()) / 1000);
                new StringBuilder("  ").append(place.getTitle()).append(" +").append(d).append("km");
            }

            new StringBuilder("  Length:").append(getFormattedDistance(Route.WHOLE_ROUTE)).append(" ")
                    .append(routeOptions.getRouteType().toString()).append(" ")
                    .append(routeOptions.getTransportMode().toString());
        }
    }

    public final synchronized Place getPlace(int index) {
        if (index < 0 || index >= places.size()) {
            return null;
        } else {
            return places.get(index);
        }
    }

    /**
     * Matches by isSamePlace and returns the index, except that the place at sub-leg count - 1
     * yields Route.WHOLE_ROUTE. With three sub-legs, the place at index 2 maps to WHOLE_ROUTE.
     * Without a route the sub-leg count is 0, so plain indexes come back. Null or invalid places
     * give -1.
     */
    public final synchronized int getPlaceIndex(Place place) {
        if (place == null || !place.isValid()) {
            return -1;
        } else {
            int i = 0;
            for (Place p : places) {
                if (p.isSamePlace(place)) {
                    return i == getSubLegCount() - 1 ? Route.WHOLE_ROUTE : i;
                }
                ++i;
            }
            return -1;
        }
    }

    public final synchronized boolean containsPlaceNamed(final String title) {
        return findPlaceNamed(title) != null;
    }

    private synchronized boolean containsPlace(final Place place) {
        for (Place p : places) {
            if (p.isSamePlace(place)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first place, in route order, whose matchesText accepts the title. A null or
     * empty title gives null.
     */
    public final synchronized Place findPlaceNamed(final String title) {
        if (title == null || title.isEmpty()) {
            return null;
        } else {
            for (Place p : places) {
                if (p.matchesText(title)) {
                    return p;
                }
            }
            return null;
        }
    }

    /**
     * Removes list entry index and plan waypoint index + 1 without touching destinationChanged.
     * Callers pass indexes found by indexOfPlace.
     */
    private synchronized boolean removePlaceAt(int index) {
        if (index >= places.size()) {
            return false;
        } else {
            routePlan.removeWaypoint(index + 1);
            places.remove(index);
            return true;
        }
    }

    /**
     * Removes the first place matching by isSamePlace from the list and waypoint i + 1 from the
     * plan. Sets destinationChanged when that place was the last one.
     */
    public final synchronized boolean removePlace(Place place) {
        if (place == null || !place.isValid()) {
            return false;
        } else {
            for (int i = 0; i < places.size(); ++i) {
                if (places.get(i).isSamePlace(place)) {
                    if (i == places.size() - 1) {
                        destinationChanged = true;
                    }
                    routePlan.removeWaypoint(i + 1);
                    places.remove(i);
                    return true;
                }

            }
        }
        return false;
    }

    /**
     * Returns metres along the current route. No route, an index past the list or an invalid place
     * give 0, and WHOLE_ROUTE or -1 give the full length. For other indexes it walks the route
     * geometry from its start, adding each hop truncated to whole metres, and stops at the first
     * point within 100 m of the place. If no point comes that close, it returns the full length.
     */
    public final synchronized int getDistanceToPlace(int index_index) {
        if (!hasRoute()) {
            return 0;
        } else if (index_index == Route.WHOLE_ROUTE || index_index == -1) {
            return mapRoute.getRoute().getLength();
        } else if (index_index >= places.size()) {
            return 0;
        } else {
            Place place = places.get(index_index);
            if (place == null || !place.isValid()) {
                return 0;
            } else {
                double distance = 0;
                GeoCoordinate lastPoint = mapRoute.getRoute().getStart();
                for (Maneuver Maneuver : mapRoute.getRoute().getManeuvers()) {
                    List<RouteElement> routeElements = Maneuver.getRouteElements();
                    if (routeElements != null) {
                        for (RouteElement routeElement : routeElements) {
                            for (GeoCoordinate geoCoordinate : routeElement.getGeometry()) {
                                // The first point within 100 m ends the walk: with hops of 400.7 m
                                // and 399.9 m before reaching it, the result is 400 + 399 = 799.
                                if (geoCoordinate.distanceTo(place.getCoordinate()) > 100) {
                                    distance += ((int)lastPoint.distanceTo(geoCoordinate));
                                    lastPoint = geoCoordinate;
                                } else {
                                    return (int)distance;
                                }
                            }
                        }
                    }
                }
                return mapRoute.getRoute().getLength();
            }
        }
    }

    public final synchronized String getFormattedDistance(int index_index) {
        return Utils.formatDistance(getDistanceToPlace(index_index), NavigationConstants.DISTANCE_UNIT);
    }

    public final synchronized String getLastPlaceName() {
        return getLastPlace() == null ? null : getLastPlace().getTitle();
    }

    /**
     * Returns 0 without a route. Otherwise it returns the duration of the route's time to arrival
     * with traffic penalty mode disabled, passing the argument as getTta's int parameter.
     */
    public final synchronized int getDuration2(final int trafficPenalty) {
        if (!hasRoute()) {
            return 0;
        } else {
            return mapRoute.getRoute().getTta(Route.TrafficPenaltyMode.DISABLED, trafficPenalty).getDuration();
        }
    }

    public final synchronized String getFormattedDuration(final int trafficPenalty) {
        if (!hasRoute()) {
            return "";
        } else {
            return Utils.formatDuration(getDuration2(trafficPenalty));
        }
    }

    /**
     * Zero without a route, so getPlaceIndex then maps no index to WHOLE_ROUTE.
     */
    private synchronized int getSubLegCount() {
        return hasRoute() ? mapRoute.getRoute().getSublegCount() : 0;
    }

    public final synchronized MapRoute getMapRoute() {
        return mapRoute;
    }

    public final synchronized List<RouteResult> getRouteResults() {
        return routeResults;
    }

    /**
     * True only when a route exists and at least two places are listed.
     */
    public final synchronized boolean hasIntermediatePlaces() {
        return hasRoute() ? places.size() > 1 : false;
    }

    /**
     * Cancels a running RouteManager and drops it, so the next calculateRoute creates a new one.
     * Also clears the busy and destination-changed flags.
     */
    public final synchronized void cancelCalculation() {
        if (routeManager != null) {
            routeManager.cancel();
            routeManager = null;
        }
        calculating = false;
        destinationChanged = false;
    }

    public final synchronized boolean hasRoute() {
        return mapRoute != null && mapRoute.getRoute() != null;
    }

    public final synchronized boolean containsAnyOf(final Finder pois) {
        return indexOfFirstMatch(pois) != -1;
    }

    /**
     * Takes each route place in order and compares it with every finder place, so the result is
     * the lowest route index matching any of them, whatever the finder's order. An invalid finder
     * gives -1.
     */
    public final synchronized int indexOfFirstMatch(final Finder pois) {
        if (!Utils.isValidFinder(pois)) {
            return -1;
        } else {
            List<Place> poiList = pois.getPlaces();
            for (int i = 0; i < getPlaceCount(); i++) {
                for (Place poi : poiList) {
                    if (places.get(i).isSamePlace(poi)) {
                        return i;
                    }
                }
            }
            return -1;
        }
    }

    public final synchronized Place findFirstMatch(final Finder pois) {
        int index = indexOfFirstMatch(pois);
        return index != -1 ? places.get(index) : null;
    }

    private synchronized int indexOfPlace(final Place place) {
        if (!Utils.isValidPlace(place)) {
            return -1;
        } else {
            for (int i = 0; i < getPlaceCount(); ++i) {
                if (places.get(i).isSamePlace(place)) {
                    return i;
                }
            }
            return -1;
        }

    }

    /**
     * Orders places by distance from the current start waypoint, which must exist; sortPlaces
     * checks this before sorting. Equal distances compare as 0, and since Collections.sort is
     * stable, such places keep their relative order.
     */
    private final Comparator<Place> distanceComparator = new Comparator<Place>() {
        @Override
        public int compare(Place place1, Place place2) {
            GeoCoordinate startCoordinates = getStartCoordinate();

            return startCoordinates.distanceTo(place1.getCoordinate()) == startCoordinates.distanceTo(place2
                    .getCoordinate()) ? 0 : Double.compare(startCoordinates.distanceTo(place1.getCoordinate()),
                    startCoordinates.distanceTo(place2.getCoordinate()));
        }
    };

    /**
     * Handles the asynchronous result. It stores the result list and clears the busy flag first,
     * so listeners see isCalculating as false. An error, a null list or an empty list fires a null
     * event; otherwise the first result becomes mapRoute.
     */
    private final RouteManager.Listener routeListener = new RouteManager.Listener() {

        @Override
        public void onProgress(int percentage) {
        }

        @Override
        public void onCalculateRouteFinished(final RouteManager.Error errorCode, final List<RouteResult> routeResults) {
            Router.this.routeResults = routeResults;
            calculating = false;
            if (errorCode != RouteManager.Error.NONE || routeResults == null) {
                new StringBuilder("Router:").append(Router.this.getInstanceId()).append(":ERROR!!!");
                listeners.onEvent(Router.this, null);
            } else {
                if (routeResults.size() == 0) {
                    new StringBuilder("Router:").append(Router.this.getInstanceId()).append(":NO RESULTS");
                    listeners.onEvent(Router.this, null);
                } else {
                    mapRoute = new MapRoute(routeResults.get(0).getRoute());
                    // The success event fires on another thread, which first waits for the router
                    // lock, so listeners run while holding it.
                    BackgroundTask.startThread(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (Router.this) {
                                listeners.onEvent(Router.this, mapRoute);
                            }
                        }
                    });
                }
            }
        }
    };

    /**
     * Rebuilds the plan as the start waypoint followed by each place in list order. The caller
     * must hold the router lock, and an empty plan is left unchanged.
     */
    private void refreshWaypoints() {
        GeoCoordinate startCoordinates = getStartCoordinate();
        if (startCoordinates != null) {
            routePlan.removeAllWaypoints();
            routePlan.addWaypoint(startCoordinates);
            for (Place place : places) {
                routePlan.addWaypoint(place.getCoordinate());
            }
            printRoute();
        }
    }

    public final synchronized boolean matchesRoute(final MapRoute mapRoute) {
        return matchesRoute(mapRoute.getRoute());
    }

    /**
     * True only when the route's waypoints are exactly the destination's coordinate followed by
     * each place's coordinate in list order. With destination S and places [A, B], the route must
     * have waypoints [S, A, B]. A null route, an invalid destination or an invalid router gives
     * false.
     */
    public final synchronized boolean matchesRoute(final Route route) {
        if (route == null || !Utils.isValidPlace(destination) || !Utils.isValidRouter(this)) {
            return false;
        } else {
            List<GeoCoordinate> waypoints = route.getWaypoints();
            if (waypoints.isEmpty()) {
                return false;
            } else if (!waypoints.get(0).equals(destination.getCoordinate())) {
                return false;
            } else if (waypoints.size() - places.size() != 1) {
                return false;
            } else {
                for (int i = 1; i < waypoints.size(); ++i) {
                    if (!waypoints.get(i).equals(places.get(i - 1).getCoordinate())) {
                        return false;
                    }
                }
                return true;
            }
        }
    }
}
