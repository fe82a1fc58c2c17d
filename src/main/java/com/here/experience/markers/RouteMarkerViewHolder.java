package com.here.experience.markers;

import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.components.routing.Route;
import com.here.mapcanvas.layer.MapLayer;
import com.here.mapcanvas.mapobjects.MapMarkerView;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.utils.Preconditions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Route marker view holders are responsible for creation best-styled markers based on provided
 * styling resources.
 */
public abstract class RouteMarkerViewHolder<T extends Route> {

    /** Layer z index of the activated route. */
    public static final int ACTIVE_ROUTE_LAYER_Z_INDEX = 1;

    /** The min zoom level. */
    public static final int MINIMUM_ZOOM_LEVEL = 1;

    /** The max zoom level. */
    public static final int MAXIMUM_ZOOM_LEVEL = 20;

    /** Layer z index of inactive routes. */
    public static final int INACTIVE_ROUTE_LAYER_Z_INDEX = 0;

    /**
     * The zoom level after which maneuver icons are visible on the route and hidden otherwise.
     */
    public static final int MANEUVER_ZOOM_LEVEL = 15;

    /**
     * Z index for maneuver icons.
     */
    public static final int MANEUVER_ZINDEX = 254;

    /**
     * One above MANEUVER_ZINDEX.
     */
    public static final int FLAG_ZINDEX = 255;

    /**
     * Relative anchors for MapMarkerViewFactory.createMarker: (0.5, 0.5) centres the icon on the
     * coordinate, and (0.5, 1.0) puts its bottom centre there.
     */
    @NonNull
    public static final PointF MANEUVER_MARKER_OFFSET = new PointF(0.5f, 0.5f);

    @NonNull
    public static final PointF MARKER_OFFSET = new PointF(0.5f, 1.0f);

    /**
     * The marker view factory class used for creation markers
     */
    @NonNull
    public final MapMarkerViewFactory m_mapMarkerViewFactory;

    /**
     * A key exists for every added route. Its value stays null until the first state change, so a
     * freshly added route has no state yet.
     */
    @NonNull
    public final Map<T, RouteState> m_routeStates;

    /**
     * It specifies route state.
     */
    public enum RouteState {
        ACTIVATED,
        DEACTIVATED,
        HIDDEN
    }

    public enum RouteScheme {
        DEFAULT,
        SATELLITE,
        NIGHT
    }

    public RouteMarkerViewHolder() {
        m_routeStates = new HashMap<>();
        m_mapMarkerViewFactory = new MapMarkerViewFactory();
    }

    /**
     * Setting the current state again does nothing. The new state is stored only after
     * onRouteStateChanged returns, so the callback still sees the old state, and a throwing
     * callback leaves the state unchanged.
     */
    private void changeRouteState(@NonNull T route, @NonNull RouteState routeState) {
        if (m_routeStates.get(route) != routeState) {
            onRouteStateChanged(route, routeState);
            m_routeStates.put(route, routeState);
        }
    }

    public final MapMarkerViewFactory getMarkerViewFactory() {
        return m_mapMarkerViewFactory;
    }

    @VisibleForTesting
    @NonNull
    public RouteState getRouteState(@NonNull T route) {
        // Returns null both for a route never added and for one added but never activated,
        // deactivated or hidden.
        return m_routeStates.get(route);
    }

    /**
     * Clearing the mask hides the marker at every zoom level.
     */
    public static void hideMarkers(@NonNull Iterable<? extends MapObjectView<?>> markers) {
        for (MapObjectView<?> marker : markers) {
            marker.resetVisibleMask(false);
        }
    }

    /**
     * The mask is cleared before the range is set, so ranges set earlier do not linger.
     */
    public static void showMarkers(@NonNull Iterable<? extends MapObjectView<?>> markers,
                                   int minZoom,
                                   int maxZoom) {
        for (MapObjectView<?> marker : markers) {
            marker.resetVisibleMask(false);
            marker.setVisibleMask(minZoom, maxZoom);
        }
    }

    public final void activateRoute(@NonNull T route) {
        // The route must have been added first; the same rule holds for deactivateRoute and
        // hideRoute.
        Preconditions.checkArgument(m_routeStates.containsKey(route));
        changeRouteState(route, RouteState.ACTIVATED);
    }

    public final void add(@NonNull MapLayer<MapObjectView<?>> layer, @NonNull List<T> routes) {
        for (T route : routes) {
            // A duplicate, within the list or against earlier calls, fails here; routes before it
            // in the list stay added.
            Preconditions.checkArgument(!m_routeStates.containsKey(route));
            onNewRoute(layer, route);
            // Registered only after onNewRoute succeeds, so a failing subclass does not leave a
            // half-added route behind.
            m_routeStates.put(route, null);
        }
    }

    /**
     * Removes all routes and route markers.
     */
    public final void clear() {
        // States are dropped before onClear, so the same routes can be added again afterwards.
        m_routeStates.clear();
        onClear();
    }

    public final void deactivateRoute(@NonNull T route) {
        Preconditions.checkArgument(m_routeStates.containsKey(route));
        changeRouteState(route, RouteState.DEACTIVATED);
    }

    /**
     * Empty traffic handling, to be optionally implemented in the derived classes.
     */
    public void enableTraffic(@NonNull T route, boolean enable) {}

    @NonNull
    public abstract List<MapMarkerView<?>> getMapMarkers(@NonNull T route);

    public final void hideRoute(@NonNull T route) {
        Preconditions.checkArgument(m_routeStates.containsKey(route));
        changeRouteState(route, RouteState.HIDDEN);
    }

    public abstract void onClear();

    /**
     * Allows the children derived class to implement their logic of adding a new route.
     */
    public abstract void onNewRoute(@NonNull MapLayer<MapObjectView<?>> layer, @NonNull T route);

    public abstract void onRouteStateChanged(@NonNull T route, @NonNull RouteState routeState);

    /**
     * Empty route scheme handling, to be optionally implemented in the derived classes.
     */
    public void setRouteScheme(@NonNull RouteScheme routeScheme) {}
}
