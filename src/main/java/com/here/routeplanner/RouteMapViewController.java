/*
 * Draws either alternative routes or a single destination marker on the activity's map canvas. It
 * owns a destination marker layer, a route map view and a displayable route storage. The storage
 * is filled either from the shared RouteStorage routes or from the current location plus the
 * destination. updateRouteViewFromStorage picks one of these through hasValidStoredRoute, which
 * checks the restored waypoint data and the drive options saved before the route preferences
 * screen opened. onCreate must run first, because setRoutes and setActiveRoute return early while
 * the route map view is null. The restored waypoints, selected index, map orientation and option
 * snapshot round-trip through the state bundle, and the restored index is used only once.
 */
package com.here.routeplanner;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.data.LocationPlaceLink;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.preferences.RoutePersistentValueGroup;
import com.here.components.preferences.data.PreferencesIntent;
import com.here.components.routing.Route;
import com.here.components.routing.RouteOptions;
import com.here.components.routing.RouteStorage;
import com.here.components.routing.RouteWaypoint;
import com.here.components.routing.RouteWaypointData;
import com.here.components.routing.RoutingResult;
import com.here.components.routing.RoutingResults;
import com.here.components.routing.TransportMode;
import com.here.components.states.StateBundle;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.layer.MapLayerCollection;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.routeplanner.routeview.RouteView;
import com.here.routeplanner.routeview.incar.DestinationMarkerLayer;
import com.here.utils.Preconditions;
import com.here.utils.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * Contains the route map view related layers, route map views, and controller logic.
 */
public class RouteMapViewController {

    public static final boolean DEBUG = false;
    public static final String SIMPLE_CLASS_NAME = RouteMapViewController.class.getSimpleName();
    public static final String LOG_TAG = SIMPLE_CLASS_NAME;

    /**
     * Request code passed to startForResult when the in-car route settings screen opens; the
     * result handler must compare against this same value.
     */
    public static final int REQUEST_CHANGE_INCAR_ROUTE_SETTINGS = 257;

    /**
     * Each key is prefixed with the simple class name so these entries do not collide with other
     * entries in the same state bundle.
     */
    public static final String KEY_MAP_ORIENTATION =
            SIMPLE_CLASS_NAME + ".MAP_ORIENTATION";
    public static final String KEY_ROUTE_WAYPOINTS =
            SIMPLE_CLASS_NAME + ".ROUTE_WAYPOINTS";
    public static final String KEY_SELECTED_ROUTE_INDEX =
            SIMPLE_CLASS_NAME + ".SELECTED_ROUTE_INDEX";
    public static final String KEY_PREVIOUS_ROUTE_SETTINGS =
            SIMPLE_CLASS_NAME + ".PREVIOUS_ROUTE_SETTINGS";

    @NonNull
    public final MapStateActivity m_mapStateActivity;

    @NonNull
    public final DestinationMarkerLayer m_destinationLayer;

    @Nullable
    public final RouteTimeProvider m_timeProvider;

    @Nullable
    public LocationPlaceLink m_destination;

    @Nullable
    public RouteView m_routeView;

    @Nullable
    public RouteMapView m_routeMapView;

    @NonNull
    public final MapCanvasView m_mapCanvasView;

    @NonNull
    public final MapLayerCollection m_mapLayerCollection;

    @Nullable
    public DisplayableRouteStorage m_routeStorage;

    /**
     * Set from instance state or from RouteStorage; hasValidStoredRoute requires it to be non-null
     * and to match the shared storage's waypoint data.
     */
    @Nullable
    public RouteWaypointData m_restoredWaypointData;

    /**
     * -1 means no restored selection. It is reset to -1 at the end of updateRouteViewFromStorage,
     * so a restored index applies to one update only.
     */
    public int m_restoredActiveRouteIndex = -1;

    /**
     * Snapshot of the drive routing options taken just before the preferences screen opens.
     * Non-null means the options may since have changed, and it is compared on return.
     */
    @Nullable
    public EnumSet<RouteOptions.RoutingOptions> m_previousRouteOptionsForDrive;

    public RouteMapViewController(@NonNull MapStateActivity mapStateActivity) {
        this(mapStateActivity, null);
    }

    /**
     * The destination layer is created here but only added to the map in onCreate. With a null
     * time provider, setRoutes simply skips resuming it.
     */
    public RouteMapViewController(
            @NonNull MapStateActivity mapStateActivity,
            @Nullable RouteTimeProvider timeProvider) {
        m_mapStateActivity = mapStateActivity;
        m_timeProvider = timeProvider;

        m_mapCanvasView = mapStateActivity.getMapCanvasView();

        m_mapLayerCollection = m_mapCanvasView.getLayers();

        m_destinationLayer = createDestinationMarkerLayer();
    }

    private void clearDestinationLayer() {
        m_destinationLayer.clear();
    }

    @NonNull
    public DisplayableRouteStorage createDisplayableRouteStorage(
            @NonNull RouteWaypointData routeWaypointData) {
        return new DisplayableRouteStorage(routeWaypointData);
    }

    @NonNull
    public DisplayableRouteStorage createDisplayableRouteStorage() {
        return new DisplayableRouteStorage();
    }

    @NonNull
    public DestinationMarkerLayer createDestinationMarkerLayer() {
        return new DestinationMarkerLayer(m_mapStateActivity);
    }

    /**
     * When no position is known, an empty waypoint is still created and typed MY_LOCATION, so the
     * route always has a start entry.
     */
    @NonNull
    private RouteWaypoint createCurrentLocationWaypoint() {
        RouteWaypoint currentLocationWaypoint;
        LocationPlaceLink location = getCurrentOrLastKnownPosition();
        if (location == null) {
            currentLocationWaypoint = new RouteWaypoint();
        } else {
            currentLocationWaypoint = new RouteWaypoint(location);
        }

        currentLocationWaypoint.type = RouteWaypoint.LocationType.MY_LOCATION;
        return currentLocationWaypoint;
    }

    /**
     * Creates a route storage with the current location and the given destination as waypoints.
     *
     * @param destination The optional destination waypoint
     */
    @NonNull
    private DisplayableRouteStorage createDisplayableRouteStorage(
            @Nullable LocationPlaceLink destination) {
        // The current location always comes first, so the list holds one waypoint, or two when a
        // destination is given.
        List<RouteWaypoint> waypoints = new ArrayList<>();
        waypoints.add(createCurrentLocationWaypoint());
        if (destination != null) {
            waypoints.add(new RouteWaypoint(destination));
        }
        return createDisplayableRouteStorage(new RouteWaypointData(waypoints));
    }

    /**
     * Creates the route map view and attaches the destination layer; later update and route calls
     * depend on both being set here.
     */
    public void onCreate(@Nullable RouteView routeView, @Nullable LocationPlaceLink destination) {
        m_routeView = routeView;
        m_destination = destination;
        m_routeMapView = createRouteMapView();
        m_mapLayerCollection.add(m_destinationLayer);
    }

    @NonNull
    public RouteMapView createRouteMapView() {
        return new RouteMapView(m_mapCanvasView);
    }

    /**
     * Will update the destination layer and routeview marker based on the last stored information.
     *
     * - create a routestorage from routewaypointdata, it will be assigned if it is still valid
     */
    public void updateDestinationAndRouteViewFromStorage() {
        // Takes the restored data from the same singleton that restoredWayPointsExistAndMatch
        // compares against.
        RouteStorage routeStorage = RouteStorage.INSTANCE;
        m_restoredWaypointData = routeStorage.getWaypointData();
        updateRouteViewFromStorage();
    }

    /**
     * Tries to fetch routes from Routestorage and updates the RouteView if routes are available.
     */
    public void updateRouteViewFromStorage() {
        // Clears the old routes and marker first, so nothing stale stays on the map whichever
        // branch runs below.
        refreshDestinationLayer();
        // m_destination is only used if no routes are available
        if (hasValidStoredRoute()) {
            // activate route-views and draw them
            m_routeStorage = createDisplayableRouteStorage();
            // The storage has just been recreated empty; setRoutes fills it and selects the
            // restored route (or the first one) on the map.
            setRoutes(RouteStorage.INSTANCE.getRoutes());

            // setRoutes has already selected the route on the map; this keeps the route view's
            // selection in step with it.
            if (m_restoredActiveRouteIndex != -1 && m_routeView != null) {
                m_routeView.setSelectedRouteIndex(m_restoredActiveRouteIndex);
            }
        } else {
            // Dropping the snapshot makes areRestoredRoutingOptionsChanged return false until new
            // options are captured.
            m_previousRouteOptionsForDrive = null;
            // we show the dot-marker if we don't draw routes
            m_routeStorage = createDisplayableRouteStorage(m_destination);
            m_routeMapView = createRouteMapView();
            showDestinationMarker();
        }
        // The restored index is used up here whichever branch ran, so later updates default to the
        // first route.
        m_restoredActiveRouteIndex = -1;
    }

    /**
     * Get the restored waypoint data
     *
     * @return RouteWaypointData
     */
    @Nullable
    public RouteWaypointData getRestoredWaypointData() {
        return m_restoredWaypointData;
    }

    /**
     * Gets the user's current or last known position, or null if none is known.
     */
    @Nullable
    public LocationPlaceLink getCurrentOrLastKnownPosition() {
        return PositioningManagerAdapter.getPositionPlaceLink(m_mapStateActivity);
    }

    /**
     * Clears the route map layer and removes the destination layer.
     */
    public void clearRouteMapLayer() {
        // Storage is null before the first update, and then there is no route layer to clear.
        if (m_routeStorage != null) {
            m_routeStorage.clearMapLayer(m_mapCanvasView);
        }
        // Undoes the add made in onCreate or refreshDestinationLayer.
        m_mapLayerCollection.remove(m_destinationLayer);
    }

    public void clearRouteMapView() {
        clearDestinationLayer();
        if (m_routeMapView != null) {
            m_routeMapView.clearMap();
            // Stops any camera animation still running toward the routes that were just cleared.
            m_mapCanvasView.getMapGlobalCamera().cancelAnimations();
        }
    }

    public boolean hasValidStoredRoute() {
        // All three checks must pass: the shared storage is valid, the restored waypoints match
        // it, and the drive options are unchanged.
        return RouteStorage.INSTANCE.isValid() && restoredWayPointsExistAndMatch() &&
                !areRestoredRoutingOptionsChanged();
    }

    /**
     * Checks if the current waypointData is the same as stored waypointData.
     */
    private boolean restoredWayPointsExistAndMatch() {
        RouteWaypointData waypointDataFromStorage = RouteStorage.INSTANCE.getWaypointData();
        return m_restoredWaypointData != null &&
                m_restoredWaypointData.isSameAs(waypointDataFromStorage);
    }

    /**
     * Checks if the routing options changed since they were saved, or no longer match the
     * options of the restored active car route.
     */
    public boolean areRestoredRoutingOptionsChanged() {
        // No snapshot means no settings round trip is pending, so there is nothing to compare.
        if (m_previousRouteOptionsForDrive == null) {
            return false;
        }
        // The currently saved options differ from the snapshot taken before the preferences screen
        // opened.
        if (!RoutePersistentValueGroup.getInstance().areEqualOptions(m_previousRouteOptionsForDrive)) {
            return true;
        }
        // Even when the saved options are unchanged, the restored active car route must still
        // match the current options to count as unchanged.
        List<DisplayableRoute> displayableRoutes = (m_routeStorage != null)
                ? m_routeStorage.getDisplayableRoutesForTransportMode(TransportMode.CAR) : null;
        if (displayableRoutes != null && displayableRoutes.size() > 0) {
            // This uses the restored index when it is in range; for example, index 3 with two car
            // routes falls back to the first route.
            DisplayableRoute restoredActiveRoute = getRestoredActiveRoute(displayableRoutes);
            return !RoutePersistentValueGroup.getInstance().checkIfOptionsMatch(restoredActiveRoute.getRoute());
        }
        return false;
    }

    /**
     * Selects the route at the given index in the storage, on the map and in the route view.
     */
    public void setActiveRoute(int routeIndex) {
        // Out-of-range indices are ignored silently; with two routes, for example, index 2 is
        // rejected.
        if (m_routeMapView == null || m_routeStorage == null || m_routeView == null
                || routeIndex < 0 || routeIndex >= m_routeStorage.getAllDisplayableRoutes().size()) {
            return;
        }

        DisplayableRoute route = m_routeStorage.getAllDisplayableRoutes().get(routeIndex);
        // Storage, map and route view are all updated, so the three agree on the active route.
        m_routeStorage.setActiveRoute(route);
        m_routeMapView.selectRoute(route);
        m_routeView.setSelectedRouteIndex(routeIndex);
    }

    /**
     * Update routeMapView with latest activeDisplayableRoute.
     */
    public void refreshRouteMapView() {
        // Does nothing until the view and storage exist and the storage has an active route.
        if (m_routeMapView != null && m_routeStorage != null) {
            DisplayableRoute activeDisplayableRoute = m_routeStorage.getActiveDisplayableRoute();
            if (activeDisplayableRoute != null) {
                m_routeMapView.selectRoute(activeDisplayableRoute);
            }
        }
    }

    /**
     * Clears the destination marker, then sets the routes of the routing results in the
     * route view and plots them on the map.
     *
     * @param routingResults Result of the routing with default route options.
     */
    public void setRoutingResults(@NonNull RoutingResults routingResults) {
        // The marker is hidden because the plotted routes take its place.
        clearDestinationLayer();

        final List<Route> routeList = new ArrayList<>();
        // Each result is unwrapped to its route, keeping the result order so indices stay aligned.
        for (RoutingResult routingResult : routingResults.getRoutes()) {
            routeList.add(routingResult.getRoute());
        }
        setRoutes(routeList);
    }

    private void showDestinationMarker() {
        if (m_destination == null) {
            return;
        }

        m_destinationLayer.setDestination(m_destination);
    }

    private void refreshDestinationLayer() {
        // Clear both the route map and the destination layer before re-adding the layer
        if (m_routeMapView != null) {
            m_routeMapView.clearMap();
        }

        clearDestinationLayer();
        m_mapLayerCollection.add(m_destinationLayer);
    }

    /**
     * Set the routes in the route view and plots them on the map.
     *
     * @param routes list of the routes to show.
     */
    private void setRoutes(@NonNull List<Route> routes) {
        // An empty list or a null first route leaves the current display untouched.
        if (m_routeStorage == null || m_routeMapView == null
                || routes.isEmpty() || routes.get(0) == null) {
            return;
        }

        final List<DisplayableRoute> displayableRoutes;
        // The storage converts the routes into displayable routes for this canvas; a null result
        // fails in checkNotNull.
        displayableRoutes = Preconditions.checkNotNull(
                m_routeStorage.setRoutes(routes, m_mapCanvasView));

        // This is the restored index when it is in range, otherwise the first route.
        final DisplayableRoute currentActiveRoute = getRestoredActiveRoute(displayableRoutes);

        m_routeMapView.setRoutes(displayableRoutes);
        m_routeMapView.selectRoute(currentActiveRoute);

        m_routeStorage.setActiveRoute(currentActiveRoute);

        // The time provider is resumed only after routes are actually shown.
        if (m_timeProvider != null) {
            m_timeProvider.resume();
        }

        if (m_routeView != null) {
            m_routeView.setRoutes(m_routeStorage);
        }
    }

    @Nullable
    public DisplayableRoute getRestoredActiveRoute(@NonNull List<DisplayableRoute> displayableRoutes) {
        // An empty list gives null, since there is no route to fall back to.
        if (displayableRoutes.size() == 0) {
            return null;
        }
        // For example, with three routes, index -1 or 5 gives 0, and index 2 gives 2.
        int index = m_restoredActiveRouteIndex >= 0 &&
                m_restoredActiveRouteIndex < displayableRoutes.size() ?
                m_restoredActiveRouteIndex : 0;
        return displayableRoutes.get(index);
    }

    public void onSaveInstanceState(@NonNull StateBundle stateBundle) {
        Bundle bundle = stateBundle.getBundle();

        // Without a storage nothing is written, so onRestoreInstanceState reads null waypoint
        // data.
        if (m_routeStorage != null) {
            bundle.putParcelable(KEY_ROUTE_WAYPOINTS, m_routeStorage.getWaypointData());
        }
        // Writes -1 when there is no route view, matching the "no selection" value of
        // m_restoredActiveRouteIndex.
        bundle.putInt(KEY_SELECTED_ROUTE_INDEX, (m_routeView != null ? m_routeView.getSelectedRouteIndex() : -1));

        bundle.putFloat(KEY_MAP_ORIENTATION, m_mapCanvasView.getMap().getOrientation());

        // May be null when no settings round trip is pending.
        bundle.putSerializable(KEY_PREVIOUS_ROUTE_SETTINGS, m_previousRouteOptionsForDrive);
    }

    public void onRestoreInstanceState(@NonNull StateBundle stateBundle) {
        Bundle bundle = stateBundle.getBundle();

        m_restoredWaypointData = bundle.getParcelable(KEY_ROUTE_WAYPOINTS);

        // A missing key gives -1, meaning no restored selection.
        m_restoredActiveRouteIndex = bundle.getInt(KEY_SELECTED_ROUTE_INDEX, -1);

        // A missing key gives orientation 0.
        float mapOrientation = bundle.getFloat(KEY_MAP_ORIENTATION, 0f);
        m_mapCanvasView.getMap().setOrientation(mapOrientation);

        // Reads back the EnumSet written under the same key in onSaveInstanceState, or null if it
        // was absent.
        m_previousRouteOptionsForDrive = (EnumSet<RouteOptions.RoutingOptions>)
                bundle.getSerializable(KEY_PREVIOUS_ROUTE_SETTINGS);
    }

    public void onResume(boolean refreshDrivingRoute) {
        // The snapshot is kept only when the caller asks for a refresh or the options changed, so
        // the change can still be detected later.
        if (!refreshDrivingRoute && !areRestoredRoutingOptionsChanged()) {
            m_previousRouteOptionsForDrive = null;
        }
    }

    @Nullable
    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    public TransportMode getTransportMode() {
        // Returns null when there is no storage yet or no active route has been chosen.
        if (m_routeStorage == null || m_routeStorage.getActiveRoute() == null) {
            return null;
        }
        return m_routeStorage.getActiveRoute().getTransportMode();
    }

    @Nullable
    public List<DisplayableRoute> getRoutes() {
        return m_routeStorage != null ? m_routeStorage.getAllDisplayableRoutes() : null;
    }

    @Nullable
    public RouteWaypointData getWaypointData() {
        return m_routeStorage != null ? m_routeStorage.getWaypointData() : null;
    }

    @Nullable
    public Route getActiveRoute() {
        return m_routeStorage != null ? m_routeStorage.getActiveRoute() : null;
    }

    public int getRestoredActiveRouteIndex() {
        return m_restoredActiveRouteIndex;
    }

    @Nullable
    public EnumSet<RouteOptions.RoutingOptions> getRestoredRouteSettings() {
        return m_previousRouteOptionsForDrive;
    }

    public void startRoutingOptionsForDrive() {
        // Snapshot taken before leaving, so areRestoredRoutingOptionsChanged can detect edits made
        // on the preferences screen.
        m_previousRouteOptionsForDrive = RoutePersistentValueGroup.getInstance().getRoutingOptionsForDrive();
        PreferencesIntent preferenceIntent = new PreferencesIntent();
        // The route category, in-car mode and hidden menu configure the preferences screen that is
        // started for a result.
        preferenceIntent.addCategory("com.here.intent.preferences.category.ROUTE");
        preferenceIntent.setInCarMode(true);
        preferenceIntent.setShowMenu(false);
        m_mapStateActivity.startForResult(preferenceIntent, REQUEST_CHANGE_INCAR_ROUTE_SETTINGS);
    }

    @Nullable
    public RouteMapView getRouteMapView() {
        return m_routeMapView;
    }
}
