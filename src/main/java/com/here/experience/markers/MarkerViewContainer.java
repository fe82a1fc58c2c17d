package com.here.experience.markers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.mapping.MapOverlayType;
import com.here.components.routing.Route;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.MapScheme;
import com.here.mapcanvas.layer.MapLayer;
import com.here.mapcanvas.layer.MapLayerCollection;
import com.here.mapcanvas.mapobjects.MapMarkerView;
import com.here.mapcanvas.mapobjects.MapObjectView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <b>Marker view container</b> is responsible to manage map markers during {@link RouteState}
 * transformations.
 *
 * <b>It holds</b> set of {@link RoutePlace} and {@link Route} items and {@link RouteState} changes
 * its state relatively to the changes in route state.
 *
 * During life circle MarkerViewContainer:
 * <ul>
 * <li>adds/removes its markers to/from map canvas</li>
 * <li>changes icon of route bubbles if user <b>changes route scheme</b> (different but not limited
 * modes: <i>standard, night, satellite</i>)</li>
 * <li>shows/hides {@link RoutePlace} and {@link Route}.</li>
 * <li>manages map markers during {@link RouteState} transformations</li>
 * </ul>
 * <br>
 * <ul>
 * <li><b>{@link RouteState#ACTIVATED} state</b> means that: <i>route is selected, RouteMarker is
 * active, RoutePlace is visible with "on" state, maneuver icons are visible</i>.</li>
 * <li><b>{@link RouteState#DEACTIVATED} state</b> means that: <i>route is in "preview" mode,
 * RouteMarker is NOT active, RoutePlace is visible with "off" state, maneuver icons are not
 * displayed</i>.</li>
 * <li><b>{@link RouteState#HIDDEN} state</b> means that: <i>route is not visible at all, its markers
 * (route, bubble, route place and route marker) are not displayed</i>.</li>
 * </ul>
 *
 * <p>
 * MapRoute is a type of route marker that is not a map marker (object) and therefore has its own
 * container management workflow.
 *
 * @param <T> route representation on Canvas.
 * @see RouteMarkerViewHolder
 */
public class MarkerViewContainer<T extends Route> implements MapScheme.ThemeModeChangeListener,
        MapScheme.OverlayModeChangeListener {

    /**
     * Interface allows to perform action on all managed RouteMarkerViewHolders.
     */
    public interface Action<F> {
        /**
         * Perform action on F.
         */
        void apply(@NonNull F item);
    }

    /**
     * Interface allows to perform action on all map markers after Container.activate method.
     */
    public interface ActivateCallback {
        /**
         * The list holds markers from all holders, in the order the holders are visited.
         */
        void onActivated(@NonNull Route route, @NonNull List<MapMarkerView<?>> mapMarkerViews);
    }

    /**
     * There is one layer per overlay type that has holders.
     */
    @NonNull
    public final HashMap<MapOverlayType, MapLayer<MapObjectView<?>>> m_layers = new HashMap<>();

    @NonNull
    public final HashMap<MapOverlayType, List<RouteMarkerViewHolder<T>>> m_holders;

    @Nullable
    public MapCanvasView m_mapCanvasView;

    /**
     * Layers are created only for the keys present now. The caller's map is kept as given, so an
     * overlay type added to it later has no layer and add() would hand its holders a null layer.
     */
    public MarkerViewContainer(@NonNull HashMap<MapOverlayType, List<RouteMarkerViewHolder<T>>> holders) {
        for (MapOverlayType mapOverlayType : holders.keySet()) {
            MapLayer<MapObjectView<?>> layer = new MapLayer<>();
            layer.setOverlayType(mapOverlayType);
            m_layers.put(mapOverlayType, layer);
        }
        m_holders = holders;
    }

    /**
     * Method allows to perform action on all managed RouteMarkerViewHolders.
     */
    private void executeWithRouteMarkerViewHolder(@NonNull Action<RouteMarkerViewHolder<T>> action) {
        // The visiting order across overlay types follows HashMap iteration and is not fixed;
        // within one type it follows the list order.
        for (List<RouteMarkerViewHolder<T>> holders : m_holders.values()) {
            for (RouteMarkerViewHolder<T> holder: holders) {
                action.apply(holder);
            }
        }
    }

    @NonNull
    private RouteMarkerViewHolder.RouteScheme getRouteScheme(@NonNull MapScheme mapScheme) {
        // Satellite is checked first, so a satellite map in night light mode still gets SATELLITE
        // colours.
        if (mapScheme.isSatellite()) {
            return RouteMarkerViewHolder.RouteScheme.SATELLITE;
        } else if (mapScheme.getLightMode() == MapScheme.LightMode.NIGHT) {
            return RouteMarkerViewHolder.RouteScheme.NIGHT;
        } else {
            return RouteMarkerViewHolder.RouteScheme.DEFAULT;
        }
    }

    private void setLayersVisibility(boolean visibility) {
        for (MapLayer<MapObjectView<?>> layer : m_layers.values()) {
            // Only layers whose visibility differs are touched.
            if (layer.isVisible() != visibility) {
                layer.setVisible(visibility);
            }
        }
    }

    /**
     * Activates the route without notifying about its markers.
     *
     * @param route route that is to be activated.
     */
    public void activate(@NonNull T route) {
        activate(route, null);
    }

    /**
     * Activates the route in all managed holders.
     *
     * @param route       route that is to be activated.
     * @param callback    listener that allows to receive all markers for this {@link Route}.
     */
    public void activate(@NonNull T route, @Nullable ActivateCallback callback) {
        final List<MapMarkerView<?>> mapMarkers = new ArrayList<>();

        // Each holder rejects a route it was never given through add(), so every holder must know
        // the route.
        executeWithRouteMarkerViewHolder(holder -> {
            holder.activateRoute(route);
            mapMarkers.addAll(holder.getMapMarkers(route));
        });

        if (callback != null) {
            callback.onActivated(route, mapMarkers);
        }
    }

    /**
     * Adds map markers to map layers for the given {@link Route} list. Markers which are added to
     * this list they are handled by {@link MarkerViewContainer} state machine.
     *
     * @param routes routes which is holded by {@link MarkerViewContainer}.
     */
    public void add(@NonNull List<T> routes) {
        // Each holder draws into the layer of its own overlay type. Holders reject routes they
        // already have, so passing the same route twice fails.
        for (Map.Entry<MapOverlayType, List<RouteMarkerViewHolder<T>>> entry : m_holders.entrySet()) {
            final MapLayer<MapObjectView<?>> layer = m_layers.get(entry.getKey());
            for (RouteMarkerViewHolder<T> holder: entry.getValue()) {
                holder.add(layer, routes);
            }
        }
    }

    /**
     * Adds all own map layers to the target MapCanvasView.
     */
    public void addTo(@NonNull MapCanvasView mapCanvasView) {
        // The canvas is stored so scheme change events can read the current scheme. The current
        // scheme is not applied here; colours change on the next theme or overlay event or on a
        // setMapScheme call.
        m_mapCanvasView = mapCanvasView;

        final MapLayerCollection layerCollection = mapCanvasView.getLayers();
        // Only layers not yet present in the canvas are added.
        for (MapLayer<MapObjectView<?>> layer : m_layers.values()) {
            // The contains check lets addTo run again without adding a layer twice.
            if (!layerCollection.contains(layer)) {
                layerCollection.add(layer);
            }
        }

        mapCanvasView.getMapScheme().addThemeModeChangedListener(this);
        mapCanvasView.getMapScheme().addOverlayModeChangedListener(this);
    }

    /**
     * Removes all routes and all their markers from this container.
     */
    public void clear() {
        // Holder contents are cleared; the layers stay attached to the canvas.
        executeWithRouteMarkerViewHolder(RouteMarkerViewHolder::clear);
    }

    /**
     * Deactivates the route in all managed holders.
     */
    public void deactivate(@NonNull T route) {
        executeWithRouteMarkerViewHolder(holder -> holder.deactivateRoute(route));
    }

    /**
     * Enables/disables traffic visualization on route.
     *
     * @param route   route to enable/disable traffic visualization.
     * @param enabled enables or disables traffic.
     */
    public void enableTraffic(@NonNull T route, boolean enabled) {
        executeWithRouteMarkerViewHolder(holder -> holder.enableTraffic(route, enabled));
    }

    /**
     * Hides all routes markers.
     */
    public void hide() {
        // Only layer visibility changes; the route states in the holders stay as they are.
        setLayersVisibility(false);
    }

    /**
     * Hides route for the container.
     *
     * @param route route that is to be hidden.
     */
    public void hideRoute(@NonNull T route) {
        executeWithRouteMarkerViewHolder(holder -> holder.hideRoute(route));
    }

    @Override
    public void onOverlayModeChanged(@NonNull MapScheme.OverlayMode oldOverlayMode,
                                     @NonNull MapScheme.OverlayMode newOverlayMode) {
        // Events arriving after removeFrom are ignored. Both change kinds reread the whole scheme
        // because the route scheme depends on both satellite and light mode.
        if (m_mapCanvasView != null) {
            setMapScheme(m_mapCanvasView.getMapScheme());
        }
    }

    @Override
    public void onThemeModeChanged(@NonNull MapScheme.ThemeMode oldMode,
                                   @NonNull MapScheme.ThemeMode newMode) {
        if (m_mapCanvasView != null) {
            setMapScheme(m_mapCanvasView.getMapScheme());
        }
    }

    /**
     * Removes all own map layers from the map canvas view.
     */
    public void removeFrom(@NonNull MapCanvasView mapCanvasView) {
        // Cleared first so any scheme event during removal does nothing.
        m_mapCanvasView = null;
        mapCanvasView.getLayers().removeAll(m_layers.values());
        mapCanvasView.getMapScheme().removeThemeModeChangedListener(this);
        mapCanvasView.getMapScheme().removeOverlayModeChangedListener(this);
    }

    /**
     * Applies the required color theme on icons depending on the new {@link MapScheme}.
     */
    public void setMapScheme(@NonNull MapScheme mapScheme) {
        final RouteMarkerViewHolder.RouteScheme routeScheme = getRouteScheme(mapScheme);
        executeWithRouteMarkerViewHolder(holder -> holder.setRouteScheme(routeScheme));
    }

    /**
     * Shows all routes markers.
     */
    public void show() {
        setLayersVisibility(true);
    }
}
