/*
 * Builds three preset MarkerViewContainer setups, each a map from overlay type to an ordered list
 * of holders. The container creates one layer per key, and the holders under a key share that
 * layer. Generic routes put maneuver icons on the road overlay and the route line plus start and
 * destination markers on the foreground. Guidance uses only the foreground, with the route line
 * and the destination marker. Transit puts transit and maneuver holders on the road overlay and
 * change, car share and waypoint holders on the foreground. Every call builds new holders, so
 * containers never share route state.
 */
package com.here.experience.markers;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.android.mpa.mapping.MapOverlayType;
import com.here.components.routing.Route;
import com.here.components.routing.TransitRoute;
import com.here.components.utils.PlaceIconStorage;

import com.google.common.collect.Lists;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;

public class MarkerViewContainerFactory {
    /**
     * The context is passed to holders that read theme colors or resources when they are
     * constructed.
     */
    @NonNull
    public final Context m_context;

    public MarkerViewContainerFactory(@NonNull Context context) {
        m_context = context;
    }

    /**
     * Creates marker container to visualize generic route.
     *
     * <p>
     * <b>it shows/hides</b>: {@link RoutePlace} icon, {@link MapRoute} and it's maneuver icons
     */
    @NonNull
    public MarkerViewContainer<Route> createGenericRouteContainer() {
        HashMap<MapOverlayType, List<RouteMarkerViewHolder<Route>>> holders = new HashMap<>();

        final WaypointMarkerViewHolder<Route> startDestinationWaypointViewHolder =
            new WaypointMarkerViewHolder<>(m_context, EnumSet.of(WaypointMarkerViewHolder.MarkerType.START,
                    WaypointMarkerViewHolder.MarkerType.DESTINATION));
        // Route colors are read from m_context's theme here, once, in the holder's constructor.
        final MapRouteViewHolder<Route> mapRouteViewHolder =
            new MapRouteViewHolder<>(m_context);
        final ManeuverMarkerViewHolder<Route> maneuverMarkerViewHolder =
            new ManeuverMarkerViewHolder<>();

        holders.put(MapOverlayType.ROAD_OVERLAY, Lists.newArrayList(maneuverMarkerViewHolder));
        // List order is the order in which the container visits these holders, so the route line
        // holder is reached before the waypoints.
        holders.put(
            MapOverlayType.FOREGROUND_OVERLAY,
            Lists.newArrayList(mapRouteViewHolder, startDestinationWaypointViewHolder));
        return new MarkerViewContainer<>(holders);
    }

    /**
     * Creates marker view container to visualize route during guidance navigation.
     *
     * <p>
     * <b>it shows/hides</b>: {@link RouteMarker} and it's bubble, {@link MapRoute}
     */
    @NonNull
    public MarkerViewContainer<Route> createGuidanceRouteContainer() {
        HashMap<MapOverlayType, List<RouteMarkerViewHolder<Route>>> holders = new HashMap<>();

        // Only the DESTINATION type is passed, so no start marker is created during guidance.
        final WaypointMarkerViewHolder<Route> destinationRouteMarkerViewHolder =
            new WaypointMarkerViewHolder<>(m_context, EnumSet.of(WaypointMarkerViewHolder.MarkerType.DESTINATION));
        final MapRouteViewHolder<Route> mapRouteViewHolder =
            new MapRouteViewHolder<>(m_context);

        // With a single key, this container has one layer, and with no maneuver holder, it shows
        // no maneuver icons.
        holders.put(
            MapOverlayType.FOREGROUND_OVERLAY,
            Lists.newArrayList(mapRouteViewHolder, destinationRouteMarkerViewHolder));
        return new MarkerViewContainer<>(holders);
    }

    /**
     * Creates marker view container to visualize transit route.
     *
     * <p>
     * <b>it shows/hides</b>: {@link RoutePlace} icon, {@link MapRoute}, {@link MapTransitView} and
     * it's maneuver icons
     */
    @NonNull
    public MarkerViewContainer<TransitRoute> createTransitRouteContainer() {
        // Only the car share holder receives the icon storage.
        final PlaceIconStorage placeIconStorage = new PlaceIconStorage(m_context);
        final TransitMarkerViewHolder transitMarkerViewHolder = new TransitMarkerViewHolder(m_context);
        final ChangeMarkerViewHolder changeMarkerViewHolder = new ChangeMarkerViewHolder(m_context);
        final ManeuverMarkerViewHolder<TransitRoute> maneuverMarkerViewHolder =
            new ManeuverMarkerViewHolder<>();
        final WaypointMarkerViewHolder<TransitRoute> startDestinationWaypointViewHolder =
            new WaypointMarkerViewHolder<>(m_context, EnumSet.of(WaypointMarkerViewHolder.MarkerType.START,
                    WaypointMarkerViewHolder.MarkerType.DESTINATION));
        final CarShareMarkerViewHolder carShareMarkerViewHolder =
            new CarShareMarkerViewHolder(placeIconStorage);

        HashMap<MapOverlayType, List<RouteMarkerViewHolder<TransitRoute>>> holders = new HashMap<>();
        holders.put(
            MapOverlayType.ROAD_OVERLAY,
            Lists.newArrayList(transitMarkerViewHolder, maneuverMarkerViewHolder));
        // None of the holders here is a MapRouteViewHolder, so this container draws no
        // MapRouteView line.
        holders.put(
            MapOverlayType.FOREGROUND_OVERLAY,
            Lists.newArrayList(
                changeMarkerViewHolder,
                carShareMarkerViewHolder,
                startDestinationWaypointViewHolder));

        return new MarkerViewContainer<>(holders);
    }
}
