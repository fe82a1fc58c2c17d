/*
 * Draws the routes of a RouteViewModel on the map canvas supplied by a Controller listener, and
 * moves the camera when a route, maneuver or traffic event is selected. onModelUpdated splits
 * routes into transit and generic lists, and a background task adds them to two lazily created
 * marker containers. While that task runs, executeSynchronizedOnMap keeps only the latest
 * requested map change in m_runnable and replays it when the task finishes; otherwise changes run
 * in the map's synchronized block with both containers hidden. m_containerLock keeps the
 * background add and the teardown in onDestroyView from touching the containers at the same time.
 */
package com.here.routeplanner.routeview.inpalm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.concurrent.AsyncTaskResult;
import com.here.components.concurrent.HereAsyncTask;
import com.here.components.routing.Maneuver;
import com.here.components.routing.Route;
import com.here.components.routing.TransitManeuverAction;
import com.here.components.routing.TransitRoute;
import com.here.components.routing.TransitRouteSection;
import com.here.components.routing.TransportMode;
import com.here.components.states.StateFragmentListenerResolver;
import com.here.components.traffic.MapTrafficEvent;
import com.here.components.traffic.TrafficUtils;
import com.here.components.widget.FragmentListenerResolver;
import com.here.components.widget.HereFragment;
import com.here.experience.markers.MarkerViewContainer;
import com.here.experience.markers.MarkerViewContainerFactory;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.animation.AbstractMapAnimator;
import com.here.mapcanvas.animation.FitRouteAnimator;
import com.here.mapcanvas.animation.Map2DOverviewAnimator;
import com.here.mapcanvas.animation.RouteAnimatorFactory;
import com.here.mapcanvas.mapobjects.MapMarkerView;
import com.here.sdk.utils.MapUtils;
import com.here.utils.Preconditions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RouteMapFragment extends HereFragment {

    /**
     * Side length in meters of the starting bounding box placed around the first non-transport
     * section of a car-share route before later sections are merged in.
     */
    public static final int MINIMUM_SIZE_IN_METERS = 10;

    @Nullable
    public HereAsyncTask<Void, Void, Void> m_addRoutesTask;

    @Nullable
    public AbstractMapAnimator m_animator;

    /**
     * Map change deferred while m_addRoutesTask runs; a later request overwrites an earlier one,
     * so only the most recent is replayed.
     */
    @Nullable
    public Runnable m_runnable;

    /**
     * Keeps Controller.onAttach and onDetach strictly alternating across repeated resume and stop
     * cycles.
     */
    public boolean m_attached;

    @Nullable
    public MarkerViewContainer<TransitRoute> m_transitContainer;

    @Nullable
    public MarkerViewContainer<Route> m_genericContainer;

    @Nullable
    public Controller m_controller;

    @Nullable
    public RouteViewModel m_model;

    /**
     * Guards the container fields between the background add task and onDestroyView.
     */
    private final Object m_containerLock = new Object();

    public interface Controller {
        @NonNull
        MapCanvasView getMapCanvasView();

        void onAttach(@NonNull RouteMapFragment fragment);
        void onDetach(@NonNull RouteMapFragment fragment);
    }


    /**
     * Installs a resolver keyed on Controller; getController later fetches the listener through it
     * and fails if none is found.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentListenerResolver listenerResolver = new StateFragmentListenerResolver();
        listenerResolver.setListenerClass(Controller.class);
        setListenerResolver(listenerResolver);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!m_attached) {
            m_attached = true;
            getController().onAttach(this);
        }
        // Traffic on the route is enabled on every resume and disabled on every stop,
        // independently of the attach flag.
        getController().getMapCanvasView().getTrafficLayer().setTrafficOnRoute(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (m_attached) {
            m_attached = false;
            getController().onDetach(this);
        }
        getController().getMapCanvasView().getTrafficLayer().setTrafficOnRoute(false);
    }

    /**
     * Order matters. The pending runnable is dropped and the add task cancelled first, so
     * doPostExecute has nothing to replay. Then, under the lock, both containers are detached and
     * nulled, so a background add still waiting sees changed fields and skips adding.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        m_runnable = null;
        if (m_addRoutesTask != null) {
            m_addRoutesTask.cancel(true);
            m_addRoutesTask = null;
        }
        cancelAnimator();
        synchronized (m_containerLock) {
            remove(m_transitContainer);
            m_transitContainer = null;
            remove(m_genericContainer);
            m_genericContainer = null;
        }
        m_controller = null;
        m_model = null;
    }

    /**
     * Only the first non-null model is used: once either container exists, later models are
     * ignored.
     */
    public void onModelUpdated(@Nullable RouteViewModel model) {
        // Preconditions: only update on init, null check
        if (m_genericContainer != null ||
                m_transitContainer != null ||
                model == null) {
            return;
        }
        m_model = model;
        List<TransitRoute> transitRoutes = new ArrayList<>();
        List<Route> genericRoutes = new ArrayList<>();
        for (int i = 0; i < m_model.getSize(); i++) {
            Route route = m_model.getItem(i);
            if (route instanceof TransitRoute ) {
                transitRoutes.add((TransitRoute) route);
            } else {
                genericRoutes.add(route);
            }

        }
        addRoutesToContainers(transitRoutes, genericRoutes);
    }

    /**
     * Activates the route identical to selected and deactivates all others; this may be deferred
     * until the background add finishes.
     */
    public void onRouteSelected(@NonNull Route selected) {
        if (m_model == null) {
            return;
        }
        executeSynchronizedOnMap(() -> {
            for (int i = 0; i < m_model.getSize(); i++) {
                Route route = m_model.getItem(i);
                if (route instanceof TransitRoute ) {
                    selectRoute((TransitRoute) route, selected, getTransitContainer());
                } else {
                    selectRoute(route, selected, getGenericContainer());
                }
            }
        });
    }

    /**
     * The current route is read now, not when a deferred runnable runs; the camera moves to the
     * maneuver and every other route is hidden.
     */
    public void onManeuverSelected(@NonNull Maneuver maneuver) {
        if (m_model == null) {
            return;
        }
        Route route = m_model.getCurrent();
        executeSynchronizedOnMap(() -> {
            animateToManeuver(route, maneuver);
            for (int i = 0; i < m_model.getSize(); i++) {
                Route otherRoute = m_model.getItem(i);
                if (otherRoute != route) {
                    if (otherRoute instanceof TransitRoute) {
                        getTransitContainer().hideRoute((TransitRoute) otherRoute);
                    } else {
                        getGenericContainer().hideRoute(otherRoute);
                    }
                }
            }
        });
    }

    /**
     * Unlike route and maneuver selection, this animation is not deferred behind the add task.
     */
    public void onTrafficEventSelected(@NonNull MapTrafficEvent event) {
        animateToTrafficEvent(event);
    }

    /**
     * Created hidden on first use; only executeSynchronizedOnMap shows it, after running a change.
     */
    @NonNull
    private MarkerViewContainer<TransitRoute> getTransitContainer() {
        if (m_transitContainer == null) {
            m_transitContainer = new MarkerViewContainerFactory(getContext())
                    .createTransitRouteContainer();
            m_transitContainer.hide();
        }
        return m_transitContainer;
    }

    @NonNull
    private MarkerViewContainer<Route> getGenericContainer() {
        if (m_genericContainer == null) {
            m_genericContainer = new MarkerViewContainerFactory(getContext())
                    .createGenericRouteContainer();
            m_genericContainer.hide();
        }
        return m_genericContainer;
    }

    @NonNull
    private Controller getController() {
        if (m_controller == null) {
            // Throws if no Controller listener is available; the result is cached until
            // onDestroyView clears it.
            m_controller = Preconditions.checkNotNull(getListener(), "RouteMapFragment: cannot get Controller!");
        }

        return m_controller;
    }

    /**
     * Both the global traffic-routing switch and traffic support for the route's transport mode
     * must be on.
     */
    private boolean isTrafficEnabled(@NonNull Route route) {
        return TrafficUtils.isTrafficRoutingEnabled() && TrafficUtils.isTrafficEnabled(route.getTransportMode());
    }


    /**
     * Adds the routes to their containers in the background.
     */
    @SuppressLint("StaticFieldLeak")
    private void addRoutesToContainers(@NonNull final List<TransitRoute> transitRoutes,
                                       @NonNull final List<Route> genericRoutes) {

        // Only one add task may exist at a time; the container check in onModelUpdated normally
        // prevents a second call.
        Preconditions.checkState(m_addRoutesTask == null, "AddRoutesToContainer task already exists");
        // Containers are captured on the calling thread so the background step can tell, by
        // identity, whether onDestroyView has replaced or nulled them.
        final MarkerViewContainer<TransitRoute> transitContainer = getTransitContainer();
        final MarkerViewContainer<Route> genericContainer = getGenericContainer();

        m_addRoutesTask = new HereAsyncTask<Void, Void, Void>("RouteMapFragment:AddRoutesTask") {
            @Override
            public Void executeInBackground(Void... params) {
                synchronized (m_containerLock) {
                    if (transitContainer != m_transitContainer
                            || genericContainer != m_genericContainer) {
                        return null;
                    }
                    add(transitContainer, transitRoutes);
                    add(genericContainer, genericRoutes);
                }
                return null;
            }

            @Override
            public void doPostExecute(@NonNull AsyncTaskResult<Void> result) {
                // The task reference is cleared before the replay, so executeSynchronizedOnMap
                // runs the change at once instead of deferring it again.
                m_addRoutesTask = null;
                if (m_runnable != null) {
                    executeSynchronizedOnMap(m_runnable);
                    m_runnable = null;
                }
            }
        };
        // Runs on the shared thread-pool executor rather than the serial default.
        m_addRoutesTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Accepts null. The container is detached from the map canvas before being cleared.
     */
    private <T extends Route> void remove(@Nullable MarkerViewContainer<T> container) {
        if (container == null) {
            return;
        }
        container.removeFrom(getController().getMapCanvasView());
        container.clear();
    }

    /**
     * Selection is by reference identity. Traffic is shown only on the selected route, and only
     * when isTrafficEnabled allows it. Activating a container triggers a camera fit to that route
     * and its markers. The canvas's current map scheme is applied on every call.
     */
    private <T extends Route> void selectRoute(@NonNull T route,
                                            @NonNull Route active,
                                            @NonNull MarkerViewContainer<T> container) {
        boolean isSelected = (route == active);
        boolean trafficEnabled = isSelected && isTrafficEnabled(route);

        if (isSelected) {
            container.activate(route, (routeToAnimate, markers) ->
                animateToRoute(routeToAnimate, markers));
        } else {
            container.deactivate(route);
        }

        container.enableTraffic(route, trafficEnabled);
        container.setMapScheme(getController().getMapCanvasView().getMapScheme());
    }

    /**
     * Adds the routes and then attaches the container to the map canvas; it is called on the
     * background thread while holding m_containerLock.
     */
    private <T extends Route> void add(@NonNull final MarkerViewContainer<T> container,
                                    @NonNull List<T> routes) {
        container.add(routes);
        container.addTo(getController().getMapCanvasView());
    }

    /**
     * For car-share routes the box covers only the non-transport sections. It starts as a 10 m
     * square around the first such coordinate and grows by merging each later one. If no such
     * sections exist, or the box is empty, it falls back to the whole route's box. Markers outside
     * the chosen box are removed from the passed list in place before the fit.
     */
    private void animateToRoute(@NonNull Route route, @NonNull List<MapMarkerView<?>> markers) {
        cancelAnimator();
        MapCanvasView mapCanvasView = getController().getMapCanvasView();
        FitRouteAnimator animator = new FitRouteAnimator(
                mapCanvasView.getMapViewportManager().getContentViewport(),
                mapCanvasView.getMapGlobalCamera());
        GeoBoundingBox routeBoundingBox;
        if (route.getTransportMode() == TransportMode.CAR_SHARE) {
            routeBoundingBox = null;
            List<TransitRouteSection> sections = ((TransitRoute) route).getSections();
            // only include non-transport sections of a car share route
            for (TransitRouteSection section : sections) {
                if (!TransitManeuverAction.isTransportAction(section.getTransitAction())) {
                    if (routeBoundingBox == null) {
                        routeBoundingBox = new GeoBoundingBox(section.getCoordinate(),
                                MINIMUM_SIZE_IN_METERS, MINIMUM_SIZE_IN_METERS);
                    } else {
                        MapUtils.mergeCoordinateToBoundingBox(routeBoundingBox,
                                section.getCoordinate());
                    }
                }
            }
            if (routeBoundingBox == null || routeBoundingBox.isEmpty()) {
                routeBoundingBox = route.getBoundingBox();
            }
            // remove markers outside the bounding box
            Iterator<MapMarkerView<?>> iterator = markers.iterator();
            while (iterator.hasNext()) {
                MapMarkerView marker = iterator.next();
                if (!routeBoundingBox.contains(marker.getData().getPosition())) {
                    iterator.remove();
                }
            }
        } else {
            routeBoundingBox = route.getBoundingBox();
        }
        animator.setRouteBoundingBox(routeBoundingBox);
        animator.setRouteMarkers(markers);
        m_animator = animator;
        m_animator.start();
    }

    private void animateToTrafficEvent(@NonNull MapTrafficEvent event) {
        cancelAnimator();
        MapCanvasView mapCanvasView = getController().getMapCanvasView();
        // Centers on the event's location while keeping the map's current zoom level.
        m_animator = Map2DOverviewAnimator.create(
                mapCanvasView.getMapViewportManager().getContentViewport(),
                mapCanvasView.getMapGlobalCamera(),
                mapCanvasView.getMap().getZoomLevel(),
                event.location);
        m_animator.start();
    }

    /**
     * The maneuver animation follows the map's current 3D mode, is north-oriented in 2D, targets
     * the maneuver coordinate within the route's bounding box and uses the maneuver geometry as an
     * array.
     */
    private void animateToManeuver(@NonNull Route route, @NonNull Maneuver maneuver) {
        cancelAnimator();
        MapCanvasView mapCanvasView = getController().getMapCanvasView();
        RouteAnimatorFactory animatorFactory = new RouteAnimatorFactory(
                mapCanvasView.getMapViewport(),
                mapCanvasView.getMapGlobalCamera());
        animatorFactory.setIsCamera3d(mapCanvasView.getMapProperties().getMap3DMode());
        animatorFactory.setDestination(maneuver.getCoordinate());
        animatorFactory.setRouteBoundingBox(route.getBoundingBox());
        animatorFactory.set2dModeIsNorthOriented(true);
        animatorFactory.setManeuverGeometry(maneuver.getManeuverGeometry().toArray(
                new GeoCoordinate[0]));
        m_animator = animatorFactory.create();
        m_animator.start();
    }

    /**
     * Every animation first cancels the running one, so only one animator is active at a time.
     */
    private void cancelAnimator() {
        if (m_animator != null) {
            m_animator.cancel();
            m_animator = null;
        }
    }

    /**
     * While routes are still being added, the change is stored instead of run, so it is never
     * applied to half-filled containers.
     */
    private void executeSynchronizedOnMap(@NonNull Runnable runnable) {
        if (m_addRoutesTask  != null) {
            m_runnable = runnable;
            return;
        }
        getController().getMapCanvasView().getMap().executeSynchronized(() -> {
            // containers are hidden while the runnable changes them
            getTransitContainer().hide();
            getGenericContainer().hide();

            runnable.run();

            getTransitContainer().show();
            getGenericContainer().show();
        });
    }

}
