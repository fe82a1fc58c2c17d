/*
 * Keeps the list of routes drawn on a map canvas and changes it through background tasks.
 * setRoutes replaces the list and rebuilds each route's map objects, while selectRoute activates
 * one route and deactivates the rest. The select task then builds or reuses a zoom animator and
 * starts it when the task finishes. m_routesOnMap is the lock shared by both tasks and the traffic
 * toggles, so they never touch the list at the same time. The zoom animator is cached until
 * setRoutes clears it.
 */
package com.here.routeplanner;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.components.concurrent.AsyncTaskResult;
import com.here.components.concurrent.HereAsyncTask;
import com.here.components.routing.Route;
import com.here.components.traffic.TrafficUtils;
import com.here.components.widget.TransitionStyle;
import com.here.mapcanvas.CompassHeadingMapRotator;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.MapViewport;
import com.here.mapcanvas.animation.AbstractMapAnimator;
import com.here.mapcanvas.animation.RouteAnimatorFactory;
import com.here.mapcanvas.mapobjects.MapMarkerView;
import com.here.sdk.utils.MapUtils;
import com.here.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Route Map View manages object holders on map
 */
public class RouteMapView {
    public static final String LOG_TAG = "RouteMapView";
    @NonNull
    public final List<DisplayableRoute> m_routesOnMap = new ArrayList<>();
    @NonNull
    public final MapCanvasView m_mapCanvas;
    @Nullable
    public AbstractMapAnimator m_zoomToRoutesAnimator;
    @Nullable
    public HereAsyncTask<Void, Void, Void> m_setRoutesTask;
    @Nullable
    public HereAsyncTask<Void, Void, AbstractMapAnimator> m_selectRouteTask;

    public RouteMapView(@NonNull MapCanvasView mapCanvas) {
        m_mapCanvas = mapCanvas;
    }

    private void addCommonRouteMarkers(
            @NonNull ActivatableMapRouteHolder mapRouteHolder,
            @NonNull List<MapMarkerView<?>> markerCollector) {

        // Only an active holder contributes its start and destination flags to the zoom area.
        if (mapRouteHolder.isActive()) {
            if (mapRouteHolder.getStartFlagMarker() != null) {
                markerCollector.add(mapRouteHolder.getStartFlagMarker());
            }

            if (mapRouteHolder.getDestinationFlagMarker() != null) {
                markerCollector.add(mapRouteHolder.getDestinationFlagMarker());
            }
        }
    }

    private void cancelSelectRouteTask() {
        // Cancels with interruption allowed and drops the reference, so the next task starts
        // fresh.
        if (m_selectRouteTask != null) {
            m_selectRouteTask.cancel(true);
            m_selectRouteTask = null;
        }
    }

    private void cancelSetRoutesTask() {
        if (m_setRoutesTask != null) {
            m_setRoutesTask.cancel(true);
            m_setRoutesTask = null;
        }
    }

    private void cancelZoomToRoutes() {
        // Stops the animator but keeps it, so a later prepareZoomToRoutesAnimator reuses the same
        // instance.
        if (m_zoomToRoutesAnimator != null) {
            m_zoomToRoutesAnimator.cancel();
        }
    }

    private void setTrafficInfoOnMap(boolean enabled) {
        synchronized (m_routesOnMap) {
            for (DisplayableRoute displayableRoute : m_routesOnMap) {
                // A route shows traffic only when traffic is being enabled and its transport mode
                // allows traffic. The layer-wide flag follows the enabled value alone.
                displayableRoute.setTrafficOnMapRoute(enabled && shouldTrafficOnMapRouteBeEnabled(
                        displayableRoute));
            }
            m_mapCanvas.getTrafficLayer().setTrafficOnRoute(enabled);
        }
    }

    private void setTrafficOnRoute(@NonNull DisplayableRoute displayableRoute, boolean enabled) {
        displayableRoute.setTrafficOnMapRoute(enabled);
        m_mapCanvas.getTrafficLayer().setTrafficOnRoute(enabled);
    }

    public void cancelTasks() {
        cancelSetRoutesTask();
        cancelSelectRouteTask();
        cancelZoomToRoutes();
    }

    public void clearMap() {
        // Removes every layer from the canvas, including layers that belong to other holders.
        m_mapCanvas.getLayers().clear();
    }

    public void disableTrafficInfoOnMap() {
        setTrafficInfoOnMap(false);
    }

    public void enableTrafficInfoOnMap() {
        setTrafficInfoOnMap(true);
    }

    /**
     * {@link ActivatableMapRouteHolder} searched by the given route.
     */
    @Deprecated
    public ActivatableMapRouteHolder getMapObjectHolderFor(@NonNull Route route) {
        synchronized (m_routesOnMap) {
            for (DisplayableRoute displayableRoute : m_routesOnMap) {
                // A holder is returned only when it belongs to this exact route object and all its
                // layers are currently on the canvas.
                if (displayableRoute.getRoute() == route
                        && displayableRoute.getMapObjectHolder() != null
                        && m_mapCanvas.getLayers().containsAll(
                                displayableRoute.getMapObjectHolder().getLayers())) {

                    return displayableRoute.getMapObjectHolder();
                }
            }
        }

        return null;
    }

    @NonNull
    public RouteAnimatorFactory getRouteAnimatorFactory(@NonNull MapViewport viewport) {
        return new RouteAnimatorFactory(viewport, m_mapCanvas.getMapGlobalCamera());
    }

    public boolean isTrafficRoutingEnabled() {
        return TrafficUtils.isTrafficRoutingEnabled();
    }

    public void prepareZoomToRoutesAnimator() {
        prepareZoomToRoutesAnimator(m_routesOnMap);
    }

    /**
     * Sets one displayable route active on the map.
     */
    public void selectRoute(@Nullable DisplayableRoute routeSelected) {
        // Any earlier select task and zoom are cancelled first, so only the latest selection
        // applies.
        cancelSelectRouteTask();
        cancelZoomToRoutes();

        m_selectRouteTask = new SelectRouteTask(routeSelected);
        m_selectRouteTask.execute();
    }

    /**
     * Assigns displayable routes to the map.
     */
    public void setRoutes(@NonNull List<DisplayableRoute> displayableRoutes) {
        cancelSetRoutesTask();
        cancelZoomToRoutes();

        // Clearing the cached animator makes the next prepare build one that fits the new routes.
        m_zoomToRoutesAnimator = null;

        m_setRoutesTask = new SetRoutesTask(displayableRoutes);
        m_setRoutesTask.execute();
    }

    public boolean shouldTrafficOnMapRouteBeEnabled(@NonNull DisplayableRoute route) {
        return TrafficUtils.isTrafficEnabled(route.getTransportMode());
    }

    public void prepareZoomToRoutesAnimator(@NonNull List<DisplayableRoute> displayableRoutes) {
        MapViewport viewport = m_mapCanvas.getMapViewportManager().getContentViewport();
        // Nothing happens for an empty list or a viewport with zero width or height.
        if (!displayableRoutes.isEmpty()
                && !viewport.hasZeroMapWidthOrHeight() ) {

            // The compass is turned off and tracking set to free mode before any animator is
            // built, even when a cached one is reused.
            m_mapCanvas.getCompassMapRotator().turnCompassOff(TransitionStyle.INSTANT,
                    CompassHeadingMapRotator.ExitReason.CONTEXT_SWITCH);
            m_mapCanvas.setTrackingMode(HereMap.TrackingMode.FREE_MODE);
            m_mapCanvas.getMapViewportManager().resetTransformCenterToVisibleArea();

            if (m_zoomToRoutesAnimator == null) {
                GeoBoundingBox allRoutesBoundingBox = null;
                List<MapMarkerView<?>> markerCollector = new ArrayList<>();
                for (DisplayableRoute displayableRoute : displayableRoutes) {
                    GeoBoundingBox routeBoundingBox = displayableRoute.getBoundingBox();
                    // The first route's corners start the combined box, and both corners of each
                    // later box are merged into it.
                    if (allRoutesBoundingBox == null) {
                        allRoutesBoundingBox = new GeoBoundingBox(routeBoundingBox.getTopLeft(),
                                routeBoundingBox.getBottomRight());
                    } else {
                        MapUtils.mergeCoordinateToBoundingBox(allRoutesBoundingBox,
                                                              routeBoundingBox.getTopLeft());
                        MapUtils.mergeCoordinateToBoundingBox(allRoutesBoundingBox,
                                                              routeBoundingBox.getBottomRight());
                    }

                    ActivatableMapRouteHolder mapRouteHolder = displayableRoute.getMapObjectHolder();
                    // A route whose holder is not ready still adds to the bounding box but adds no
                    // markers.
                    if (mapRouteHolder == null) {
                        //if map holder is not ready
                        continue;
                    }

                    addCommonRouteMarkers(mapRouteHolder, markerCollector);
                }
                RouteAnimatorFactory factory = getRouteAnimatorFactory(viewport);
                // The box is non-null here because the list was checked as non-empty above and the
                // first iteration always sets it.
                factory.setRouteBoundingBox(Preconditions.checkNotNull(allRoutesBoundingBox));
                factory.setRouteMarkers(markerCollector);
                m_zoomToRoutesAnimator = factory.create();
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class SelectRouteTask extends HereAsyncTask<Void, Void, AbstractMapAnimator> {

        @Nullable
        public final DisplayableRoute m_activeRoute;

        public SelectRouteTask(@Nullable DisplayableRoute routeSelected) {
            super(RouteMapView.class.getSimpleName() + ":" + SelectRouteTask.class.getSimpleName());
            m_activeRoute = routeSelected;
        }

        @Override
        public void
        doPostExecute(@NonNull AsyncTaskResult<AbstractMapAnimator> asyncTaskResult) {
            // The animator is started only when the task was not cancelled and an animator exists.
            if (!isCancelled() && null != asyncTaskResult.result) {
                asyncTaskResult.result.start();
            }
        }

        @Override
        public void onPreExecute() {
            // Stops a running zoom and camera animations before the background work changes which
            // route is active.
            cancelZoomToRoutes();
            m_mapCanvas.getMapGlobalCamera().cancelAnimations();
        }

        @Override
        public AbstractMapAnimator executeInBackground(Void... params) {
            // The lock is held for the whole pass, so SetRoutesTask cannot swap the list while
            // routes are being activated.
            synchronized (m_routesOnMap) {
                for (DisplayableRoute displayableRoute : m_routesOnMap) {
                    if (isCancelled()) {
                        break;
                    }

                    // Compared by identity; every route except the selected one is deactivated and
                    // loses traffic.
                    if (displayableRoute != m_activeRoute) {
                        displayableRoute.setMapObjectHolderActive(false);
                        setTrafficOnRoute(displayableRoute, false);
                    }
                }

                if (!isCancelled() && null != m_activeRoute) {
                    m_activeRoute.setMapObjectHolderActive(true);

                    // When traffic routing is off, the active route's traffic state is left as it
                    // was, since the loop above skipped it.
                    if (isTrafficRoutingEnabled()) {
                        boolean isTrafficEnabled = shouldTrafficOnMapRouteBeEnabled(m_activeRoute);
                        setTrafficOnRoute(m_activeRoute, isTrafficEnabled);
                    }

                    // Builds the zoom area from all routes on the map, not only the active one,
                    // unless a cached animator already exists.
                    prepareZoomToRoutesAnimator();
                }
            }

            // May return a cached animator or null even after cancellation; doPostExecute checks
            // for cancellation before starting it.
            return m_zoomToRoutesAnimator;
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class SetRoutesTask extends HereAsyncTask<Void, Void, Void> {

        @NonNull
        public final List<DisplayableRoute> m_routes;

        public SetRoutesTask(@NonNull List<DisplayableRoute> displayableRoutes) {
            super(RouteMapView.class.getSimpleName() + ":" + SetRoutesTask.class.getSimpleName());
            m_routes = displayableRoutes;
        }

        @Override
        public Void executeInBackground(Void... params) {
            synchronized (m_routesOnMap) {
                // The list is replaced in place under the lock, so readers never see a half-filled
                // list.
                m_routesOnMap.clear();
                m_routesOnMap.addAll(m_routes);

                for (DisplayableRoute displayableRoute : m_routesOnMap) {
                    // Cancellation stops updating the remaining holders, but the list has already
                    // been replaced.
                    if (isCancelled()) {
                        break;
                    }

                    try {
                        // An IllegalArgumentException skips only that route; the loop goes on with
                        // the others.
                        displayableRoute.updateMapObjectHolder(m_mapCanvas);
                    } catch (IllegalArgumentException e) {
                        // routes that can't be placed on the map are skipped
                    }
                }
            }

            return null;
        }
    }
}
