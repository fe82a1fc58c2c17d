/*
 * Holds the route planner's current waypoints, keeps any my-location waypoint in line with the
 * positioning status, and pushes every change to registered listeners. resume subscribes to
 * position-fix changes and runs updatePositionFix at once. With positioning disabled that turns
 * my-location waypoints into plain ones; with no usable waypoints it installs a default of current
 * location plus an empty query; otherwise it just notifies listeners. setRouteWaypointData is the
 * shared entry point: it stores the data, re-resolves my-location waypoints against the current
 * position, notifies each listener and saves the waypoints to recents.
 */
package com.here.routeplanner;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.internal.Extras;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.data.LocationPlaceLink;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.recents.RecentsContext;
import com.here.components.recents.RecentsManager;
import com.here.components.routing.RouteWaypoint;
import com.here.components.routing.RouteWaypointData;
import com.here.experience.topbar.TopBarWaypointChooserController;
import com.here.experience.waypoints.RouteWaypointDataController;
import com.here.sdk.utils.MapUtils;
import com.here.utils.annotations.SuppressFBWarnings;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Controller for route waypoints. Use {@link #resume()} and {@link #pause()} to start listening
 * position manager and stop listening accordingly.
 */
public class WaypointsController implements RouteWaypointDataController {
    @Nullable
    public RouteWaypointData m_routeWaypointData;
    @NonNull
    public final List<Listener> m_listeners;
    @NonNull
    public final PositioningManager m_positioningManager;
    @NonNull
    public final Context m_context;

    /**
     * onPositionUpdated does nothing, so only fix-status changes refresh the waypoints; movement
     * while the fix stays the same triggers no update.
     */
    public final PositioningManager.OnPositionChangedListener m_listener = new PositioningManager.OnPositionChangedListener() {
        @Override
        public void onPositionUpdated(PositioningManager.LocationMethod method, GeoPosition position, boolean isMapMatched) {
        }

        @Override
        public void onPositionFixChanged(PositioningManager.LocationMethod method, PositioningManager.LocationStatus status) {
            updatePositionFix();
        }
    };

    public WaypointsController(@NonNull PositioningManager positioningManager, @NonNull Context context) {
        m_positioningManager = positioningManager;
        m_context = context;
        m_listeners = new ArrayList<>();
    }

    @Nullable
    private RouteWaypoint createMyLocationWaypoint() {
        // Both early returns yield null, so the default data can begin with a null first waypoint.
        if (isPositioningDisabled()) {
            return null;
        }

        final LocationPlaceLink placeLink = getCurrentPositionPlaceLink();
        if (placeLink == null) {
            return null;
        }

        RouteWaypoint myLocationWaypoint = new RouteWaypoint();
        myLocationWaypoint.setPlaceLink(placeLink);
        // Tags the waypoint as the current location, which separates it from a plain waypoint
        // built from the same place link.
        myLocationWaypoint.type = RouteWaypoint.LocationType.MY_LOCATION;

        return myLocationWaypoint;
    }

    @Override
    public void addListener(@NonNull Listener listener) {
        // A duplicate registration is not added again, but the listener still receives the current
        // data at once unless there is none.
        if (!m_listeners.contains(listener)) {
            m_listeners.add(listener);
        }
        updateWaypoints(listener);
    }

    @NonNull
    public RouteWaypointData createDefaultRouteWaypointData() {
        return new RouteWaypointData(
                createMyLocationWaypoint(),
                new TopBarWaypointChooserController.QueryWaypoint());
    }

    @NonNull
    private Extras.RequestCreator.ConnectivityMode getConnectivityMode() {
        // The global online-connection preference decides whether address resolution may go
        // online.
        return GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get()
                ? Extras.RequestCreator.ConnectivityMode.ONLINE
                : Extras.RequestCreator.ConnectivityMode.OFFLINE;
    }

    /**
     * Only the waypoints list goes into a new wrapper, with an empty list when no data is set, so
     * callers always get a non-null object.
     */
    @NonNull
    public RouteWaypointData getRouteWaypointData() {
        // wrap the waypoints of m_routeWaypointData, if it exists, in a new instance
        return new RouteWaypointData(m_routeWaypointData != null ?
                m_routeWaypointData.waypoints :
                new ArrayList<RouteWaypoint>());
    }

    private boolean isPositioningDisabled() {
        return PositioningManagerAdapter.isDisabled();
    }

    @Nullable
    private GeoCoordinate getCurrentPosition() {
        return PositioningManagerAdapter.getPosition(m_context);
    }

    @Nullable
    private LocationPlaceLink getCurrentPositionPlaceLink() {
        return PositioningManagerAdapter.getPositionPlaceLink(m_context);
    }

    private PositioningManager.LocationStatus getLocationStatus() {
        if (isPositioningDisabled()) {
            return PositioningManager.LocationStatus.OUT_OF_SERVICE;
        }

        if (m_positioningManager.hasValidPosition()) {
            return PositioningManager.LocationStatus.AVAILABLE;
        } else {
            return PositioningManager.LocationStatus.TEMPORARILY_UNAVAILABLE;
        }
    }

    /**
     * The data counts as empty when it is null or when every waypoint is null or a non-query
     * waypoint without a valid coordinate; a single QueryWaypoint is enough to make it non-empty.
     */
    private boolean isRouteWaypointDataEmpty() {
        if (m_routeWaypointData == null) {
            return true;
        }

        for (RouteWaypoint routeWaypoint : m_routeWaypointData.waypoints) {
            if (routeWaypoint != null &&
                    (routeWaypoint.hasValidCoordinate()
                            || routeWaypoint instanceof TopBarWaypointChooserController.QueryWaypoint)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Whether the given position differs from the position of the placeLink.
     */
    private boolean needsPositionUpdate(@NonNull LocationPlaceLink placeLink,
                                        @NonNull GeoCoordinate position) {
        final GeoCoordinate placeLinkPosition = placeLink.getCenterPosition();
        return !MapUtils.fuzzyEquals(position, placeLinkPosition);
    }

    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH")
    private void resolveAddressesForMyLocationWaypoints() {
        final GeoCoordinate currentPosition = getCurrentPosition();
        // Without a known position, my-location waypoints keep their old place links.
        if (currentPosition == null) {
            return;
        }

        if (m_routeWaypointData != null) {
            for (RouteWaypoint routeWaypoint : m_routeWaypointData.waypoints) {
                if (routeWaypoint == null || !routeWaypoint.isMyLocation()) {
                    continue;
                }

                LocationPlaceLink placeLink = routeWaypoint.getPlaceLink();
                // A missing place link, or one whose centre differs from the current position, is
                // replaced by a new one built at that position; an unchanged one is updated in
                // place and kept.
                if (placeLink == null || needsPositionUpdate(placeLink, currentPosition)) {
                    // Create a new placeLink
                    placeLink = new LocationPlaceLink.Builder(m_context)
                            .setCoordinate(currentPosition)
                            .build();
                } else {
                    placeLink.setPosition(currentPosition);
                }

                routeWaypoint.setPlaceLink(placeLink);
                // No callback is passed, so listeners learn of the resolved address only through a
                // later notification pass.
                m_routeWaypointData.resolveWaypoint(routeWaypoint, m_context,
                        getConnectivityMode(), null);
            }
        }
    }

    public void resolveWaypointAddresses() {
        if (m_routeWaypointData != null) {
            // The captured reference lets each callback see whether setRouteWaypointData replaced
            // the data while lookups ran, in which case the result is dropped. There is one
            // callback per waypoint, so listeners may be notified several times.
            final RouteWaypointData oldRouteWaypointData = m_routeWaypointData;
            for (RouteWaypoint routeWaypoint : oldRouteWaypointData.waypoints) {
                oldRouteWaypointData.resolveWaypoint(routeWaypoint, m_context, getConnectivityMode(),
                        (address, resultCode) -> {
                            if (!oldRouteWaypointData.equals(m_routeWaypointData)) {
                                return;
                            }
                            updateWaypoints();
                        });
            }
        }
    }

    public void pause() {
        // The same listener object that resume wraps in a WeakReference is removed here; the field
        // keeps it strongly reachable while this controller lives.
        m_positioningManager.removeListener(m_listener);
    }

    @Override
    public void removeListener(@NonNull Listener listener) {
        m_listeners.remove(listener);
    }

    public void resume() {
        m_positioningManager.addListener(new WeakReference<>(m_listener));
        // Refreshes at once instead of waiting for the next fix change.
        updatePositionFix();
    }

    private void saveToRecents() {
        if (m_routeWaypointData != null) {
            for (RouteWaypoint routeWaypoint : m_routeWaypointData.waypoints) {
                if (routeWaypoint != null) {
                    routeWaypoint.addToRecents(RecentsManager.instance(),
                            RecentsContext.ROUTE_PLANNER);
                }
            }
        }
    }

    public void setRouteWaypointData(@Nullable RouteWaypointData routeWaypointData) {
        m_routeWaypointData = routeWaypointData;
        // Order matters: my-location waypoints are re-resolved before listeners see the data, and
        // listeners are notified before the waypoints are saved to recents; null data notifies no
        // one.
        resolveAddressesForMyLocationWaypoints();
        updateWaypoints();
    }

    private void updatePositionFix() {
        if(isPositioningDisabled()) {
            // Replace the my location waypoint with a plain one while positioning is disabled
            if (m_routeWaypointData != null) {
                // A new list is built rather than editing the old one, so the current
                // RouteWaypointData object is left unchanged.
                List<RouteWaypoint> finalList = new ArrayList<RouteWaypoint>();
                List<RouteWaypoint> routeWaypointList = m_routeWaypointData.waypoints;
                int position;
                int totalWaypointsNumber = routeWaypointList.size();
                int validWaypointsNumber = 0;
                boolean isMyLocationHasBeenFound = false;

                // With zero or one waypoint the loop does not run, so finalList stays empty and
                // the data is replaced by an empty list.
                for (position = 0; position < totalWaypointsNumber && totalWaypointsNumber > 1; position++) {
                    RouteWaypoint routeWaypoint = routeWaypointList.get(position);


                    // Query waypoints are not counted
                    if (routeWaypoint != null
                            && !(routeWaypoint instanceof TopBarWaypointChooserController.QueryWaypoint )) {
                        if (routeWaypoint.isMyLocation()) {
                            // Replacing my location waypoint reference with a non my location waypoint
                            if (routeWaypoint.getPlaceLink() != null) {
                                // The replacement keeps the place link or coordinate but not the
                                // my-location tag, so later passes treat it as an ordinary
                                // waypoint.
                                routeWaypoint = new RouteWaypoint(routeWaypoint.getPlaceLink());
                            } else {
                                routeWaypoint = new RouteWaypoint(routeWaypoint.getGeoCoordinate(), null);
                            }
                            isMyLocationHasBeenFound = true;
                        }
                        validWaypointsNumber++;
                    }

                    finalList.add(routeWaypoint);
                }

                // Example: [my location, query] gives one valid waypoint with my location found,
                // so the list becomes two empty queries; [my location, saved place] gives two
                // valid waypoints and keeps the converted pair.
                if (validWaypointsNumber == 1 && isMyLocationHasBeenFound) {
                    // When my location was the only valid waypoint - place two empty query waypoints instead
                    finalList = new ArrayList<RouteWaypoint>(2);
                    finalList.addAll(Arrays.asList(new TopBarWaypointChooserController.QueryWaypoint(),
                            new TopBarWaypointChooserController.QueryWaypoint()));
                }

                // Going through setRouteWaypointData notifies listeners and saves to recents; with
                // no my-location waypoints left, its re-resolve step changes nothing.
                setRouteWaypointData(new RouteWaypointData(finalList));
            }
        } else if (isRouteWaypointDataEmpty()) {
            // The default is the current location plus an empty query, with a null first entry
            // when no location is available.
            setRouteWaypointData(createDefaultRouteWaypointData());
        } else {
            updateWaypoints();
        }
    }

    private void updateWaypoints(@NonNull Listener listener) {
        if (m_routeWaypointData == null) {
            return;
        }

        // The second argument tells the listener whether positioning is enabled.
        listener.onChanged(m_routeWaypointData, !isPositioningDisabled());
    }

    private void updateWaypoints() {
        for (Listener listener : m_listeners) {
            updateWaypoints(listener);
        }

        // Recents are written on every notification pass, including position-fix refreshes that
        // leave the waypoints unchanged.
        saveToRecents();
    }
}
