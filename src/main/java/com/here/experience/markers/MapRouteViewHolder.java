/*
 * Draws each route as a line view on the layer that the route was added to, and colors it from a
 * table with one active/inactive color pair per route scheme. The base class calls onNewRoute when
 * a route is added and onRouteStateChanged when its state changes; both use the two route-keyed
 * maps filled in onNewRoute and emptied in onClear. A route must have been added before any state,
 * traffic or scheme call touches it. Activating a route also moves its view above the other routes
 * on the same layer.
 */
package com.here.experience.markers;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.here.android.mpa.mapping.MapRoute;
import com.here.components.routing.Route;
import com.here.components.utils.ThemeUtils;
import com.here.experience.R;
import com.here.mapcanvas.layer.MapLayer;
import com.here.mapcanvas.mapobjects.MapMarkerView;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.mapcanvas.mapobjects.MapRouteView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MapRouteViewHolder<T extends Route> extends RouteMarkerViewHolder<T> {

    /**
     * Each added route maps to the single view created for it in onNewRoute.
     */
    @NonNull
    public final HashMap<T, MapRouteView> m_mapObjects = new HashMap<>();

    @NonNull
    public final HashMap<T, MapLayer<MapObjectView<?>>> m_layers = new HashMap<>();

    @NonNull
    public RouteScheme m_routeScheme;

    /**
     * In each pair, first is the color for a selected route and second is the color for an
     * unselected one; the constructor fills all three RouteScheme values.
     */
    @NonNull
    public final HashMap<RouteScheme, Pair<Integer, Integer>> m_routeSchemes = new HashMap<>();

    public MapRouteViewHolder(@NonNull Context context) {
        m_routeSchemes.put(
            RouteScheme.DEFAULT,
            new Pair<>(
                ThemeUtils.getColor(context, R.attr.colorRoute),
                ThemeUtils.getColor(context, R.attr.colorRouteInactive)));
        m_routeSchemes.put(
            RouteScheme.SATELLITE,
            new Pair<>(
                ThemeUtils.getColor(context, R.attr.colorRouteSatellite),
                ThemeUtils.getColor(context, R.attr.colorRouteSatelliteInactive)));
        m_routeSchemes.put(
            RouteScheme.NIGHT,
            new Pair<>(
                ThemeUtils.getColor(context, R.attr.colorRouteNight),
                ThemeUtils.getColor(context, R.attr.colorRouteNightInactive)));
        m_routeScheme = RouteScheme.DEFAULT;
    }

    /**
     * For example, under NIGHT a selected view gets colorRouteNight and an unselected one gets
     * colorRouteNightInactive.
     */
    private void updateRouteColor(@NonNull MapRouteView view) {
        view.setColor(view.isSelected()
            ? m_routeSchemes.get(m_routeScheme).first
            : m_routeSchemes.get(m_routeScheme).second);
    }

    private void updateRouteViewProperties(@NonNull T route, boolean isActivated) {
        final MapRouteView view = m_mapObjects.get(route);
        view.setSelected(isActivated);
        updateRouteColor(view);

        if(isActivated) {
            // active routes shall be rendered above all other routes
            final MapLayer layer = m_layers.get(route);
            // Removing the view and adding it back to its own layer is how it is raised above the
            // other routes.
            layer.remove(view);
            layer.add(view);
        }
    }

    public void enableTraffic(@NonNull T route, boolean visible) {
        final MapRouteView view = m_mapObjects.get(route);
        view.setTrafficEnabled(visible);
    }

    @NonNull
    @Override
    public List<MapMarkerView<?>> getMapMarkers(@NonNull T route) {
        // The route line is a MapRouteView, not a MapMarkerView, so this holder adds nothing to
        // the activate callback's marker list.
        return new ArrayList<>();
    }

    @Override
    public void onClear() {
        m_mapObjects.clear();
        m_layers.clear();
    }

    @Override
    public void onNewRoute(@NonNull MapLayer<MapObjectView<?>> layer, @NonNull T route) {
        // The view's bounds come from route.getBoundingBox(); the drawn line comes from a new
        // MapRoute wrapping the native route.
        final MapRouteView view = getMarkerViewFactory()
            .createRouteView(route, new MapRoute(route.getNativeRoute()));

        layer.add(view);

        m_mapObjects.put(route, view);
        // The layer is remembered so that activation can reorder the view within that same layer.
        m_layers.put(route, layer);
    }

    @Override
    public void onRouteStateChanged(@NonNull T route, @NonNull RouteState state) {
        // HIDDEN keeps the last selection and color; only visibility changes below.
        if (state == RouteState.ACTIVATED) {
            updateRouteViewProperties(route, true);
        } else if (state == RouteState.DEACTIVATED) {
            updateRouteViewProperties(route, false);
        }
        m_mapObjects.get(route).setVisible(state != RouteState.HIDDEN);
    }

    @Override
    public void setRouteScheme(@NonNull RouteScheme routeScheme) {
        // An unchanged scheme returns early and skips recoloring every view.
        if (m_routeScheme == routeScheme) {
            return;
        }
        m_routeScheme = routeScheme;

        for (MapRouteView view : m_mapObjects.values()) {
            updateRouteColor(view);
        }
    }
}
