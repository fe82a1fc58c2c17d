/*
 * Drives a walking-guidance screen: it starts and ends guidance in the guidance manager, draws the
 * guided route on the map, and tells a WalkGuidancePresentable when dialogs should appear, when
 * the route counts as followed and when guidance has ended. resume and pause bracket the screen's
 * active period, attaching the guidance listener, map updates and position listener, then removing
 * the same three. Position updates feed updateRouteFollowState, while guidance events redraw the
 * route or end guidance. show settles a finished guidance before redrawing, and endGuidance is
 * shared by the user's dialog choices and the manager's own end event.
 */
package com.here.guidance.walk.guidance;

import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.guidance.NavigationManager;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.data.LocationPlaceLink;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.routing.Route;
import com.here.experience.markers.MarkerViewContainer;
import com.here.guidance.managers.GuidanceManager;
import com.here.guidance.managers.SimpleGuidanceManagerListener;
import com.here.mapcanvas.MapCanvasView;

import com.google.common.collect.Lists;

import java.lang.ref.WeakReference;

public class WalkGuidancePresenter {

    /**
     * Distance in meters after which we want followRoute state to be shown.
     */
    public static final long FOLLOW_ROUTE_NOTIFICATION_DISTANCE = 20;

    public final GuidanceManager m_guidanceManager;
    public final PositioningManager m_positioningManager;

    @NonNull
    public final LocationManager m_locationManager;
    public final GeneralPersistentValueGroup m_generalPreferences;
    public final MapCanvasView m_mapCanvasView;
    public final NavigationManager.MapUpdateMode m_mapUpdateMode;
    public final WalkGuidancePresentable m_presentable;

    /**
     * Once true it stays true, so onRouteFollowed reaches the presentable at most once.
     */
    public boolean m_routeIsFollowed = false;

    // distance to destination when the route follow state is first checked during guidance,
    // used for determining if the route is being followed
    public long m_initialDistanceToDestination = -1;

    @NonNull
    public final MarkerViewContainer<Route> m_guidanceMarkerViewContainer;

    public WalkGuidancePresenter(
            @NonNull GuidanceManager guidanceManager,
            @NonNull PositioningManager positioningManager,
            @NonNull LocationManager locationManager,
            @NonNull MarkerViewContainer<Route> markerViewContainer,
            @NonNull GeneralPersistentValueGroup generalPreferences,
            @NonNull MapCanvasView mapCanvasView,
            @NonNull NavigationManager.MapUpdateMode mapUpdateMode,
            @NonNull WalkGuidancePresentable presentable) {
        m_guidanceManager = guidanceManager;
        m_positioningManager = positioningManager;
        m_locationManager = locationManager;
        m_generalPreferences = generalPreferences;
        m_mapCanvasView = mapCanvasView;
        m_mapUpdateMode = mapUpdateMode;
        m_presentable = presentable;
        m_guidanceMarkerViewContainer = markerViewContainer;
    }

    /**
     * Rebuilds the route drawing from scratch: markers are always cleared and removed, and the
     * route is drawn again only when one exists and no reroute is in progress, so the map shows no
     * route while rerouting until onRerouteEnd calls this again.
     */
    private void addRouteToMap() {
        // clear existing markers before adding the route again
        getGuidanceRouteMarkerViewContainer().clear();
        getGuidanceRouteMarkerViewContainer().removeFrom(m_mapCanvasView);
        Route route = m_guidanceManager.getRoute();
        if (!m_guidanceManager.isRerouting() && route != null) {
            getGuidanceRouteMarkerViewContainer().addTo(m_mapCanvasView);
            getGuidanceRouteMarkerViewContainer().add(Lists.newArrayList(route));
            getGuidanceRouteMarkerViewContainer().addTo(m_mapCanvasView);
            getGuidanceRouteMarkerViewContainer().activate(route);
            getGuidanceRouteMarkerViewContainer().setMapScheme(m_mapCanvasView.getMapScheme());
        }
    }

    public void startGuidance(@NonNull Route route, @Nullable LocationPlaceLink goal) {
        m_guidanceManager.startGuidance(route, goal);
    }

    /**
     * Shared end path for the stop and no-GPS dialogs, a finished state found by show, and the
     * manager's end event. The listener is detached first so this presenter stops reacting to
     * guidance events, then the manager is stopped and reset before the presentable is told.
     */
    public void endGuidance() {
        m_guidanceManager.removeListener(m_guidanceManagerListener);
        m_guidanceManager.stopGuidance();
        m_guidanceManager.resetGuidance();
        m_presentable.onGuidanceEnded();
    }

    private boolean isEnableGpsRequired() {
        // GPS counts as required whenever the location manager reports it unavailable.
        return !PositioningManagerAdapter.isGpsAvailable(m_locationManager);
    }

    public void show() {
        // Runs first so a guidance that already finished is ended before the follow check and
        // route drawing.
        endFinishedGuidanceState();
        updateRouteFollowState();
        addRouteToMap();
    }

    public boolean endFinishedGuidanceState() {
        if (m_guidanceManager.getGuidanceState() == GuidanceManager.State.FINISHED) {
            endGuidance();
            return true;
        }
        return false;
    }

    /**
     * Checks if GPS needs to be enabled and adds or removes the appropriate dialog.
     */
    private void updateDialogState() {
        // Called from resume, so the no-GPS dialog is shown or removed to match GPS availability
        // each time the screen resumes.
        if (isEnableGpsRequired()) {
            m_presentable.showDialogFragment(4097);
        } else {
            m_presentable.removeDialogFragment(4097);
        }
    }

    /**
     * Marks the route as followed once the user has come the notification distance closer
     * to the destination.
     */
    private void updateRouteFollowState() {
        if (m_routeIsFollowed) {
            return;
        }

        // Progress is measured only while guidance runs; before that no baseline distance is
        // taken.
        if (m_guidanceManager.getGuidanceState() != GuidanceManager.State.RUNNING) {
            return;
        }

        // -1 means no baseline yet; the first running update only records the distance, so
        // comparison starts with the next update.
        if (m_initialDistanceToDestination == -1) {
            // keeping the distance to destination because we need to get initial value of
            // remaining distance for calculations
            m_initialDistanceToDestination = m_guidanceManager.getDestinationDistance();
        } else {
            // Example: baseline 500 m and now 480 m gives 20, which meets the 20 m threshold; 485
            // m gives 15 and keeps waiting. Walking away makes the difference negative, which
            // never counts.
            if (m_initialDistanceToDestination - m_guidanceManager.getDestinationDistance()
                    >= FOLLOW_ROUTE_NOTIFICATION_DISTANCE) {
                m_routeIsFollowed = true;
                // no need to listen to positioning for this screen any more
                m_positioningManager.removeListener(m_positioningListener);
                m_presentable.onRouteFollowed();
            }
        }
    }

    public void pause() {
        // Mirrors resume: the guidance listener, map updates and position listener are all
        // released.
        m_guidanceManager.removeListener(m_guidanceManagerListener);
        m_guidanceManager.stopMapUpdate(m_mapCanvasView.getMap());
        m_positioningManager.removeListener(m_positioningListener);
    }

    public void resume() {
        m_guidanceManager.addListener(m_guidanceManagerListener);
        // Map updates always use north-up orientation, the same one setMapUpdateMode applies.
        m_guidanceManager.startMapUpdate(m_mapCanvasView.getMap(), m_mapUpdateMode,
                NavigationManager.RoadView.Orientation.NORTH_UP);
        // registered through a WeakReference so the positioning manager does not keep the
        // listener alive
        m_positioningManager.addListener(new WeakReference<>(m_positioningListener));
        updateDialogState();
    }

    public void goOnline() {
        // Reached from the OK button of the rerouting-failed dialog; the preference is written
        // asynchronously.
        m_generalPreferences.AllowOnlineConnection.setAsync(true);
    }

    public void setMapUpdateMode(NavigationManager.MapUpdateMode mapUpdateMode) {
        m_guidanceManager.setMapUpdateMode(mapUpdateMode);
        m_guidanceManager.setRoadViewOrientation(NavigationManager.RoadView.Orientation.NORTH_UP);
    }

    private MarkerViewContainer<Route> getGuidanceRouteMarkerViewContainer() {
        return m_guidanceMarkerViewContainer;
    }

    /**
     * GuidanceManagerListener is added in resume and removed in pause.
     */
    public final GuidanceManager.GuidanceManagerListener m_guidanceManagerListener =
            new SimpleGuidanceManagerListener() {
                @Override
                public void onGuidanceEnded() {
                    // Route markers are cleared and taken off the map before the shared end path
                    // runs.
                    getGuidanceRouteMarkerViewContainer().clear();
                    getGuidanceRouteMarkerViewContainer().removeFrom(m_mapCanvasView);
                    endGuidance();
                }

                @Override
                public void onGuidanceStateChanged(@NonNull GuidanceManager.State state) {
                    // Any state change redraws; addRouteToMap decides whether a route is actually
                    // drawn.
                    addRouteToMap();
                }

                @Override
                public void onRerouteEnd(@NonNull Route route) {
                    addRouteToMap();
                }

        @Override
        public void onRerouteFailed() {
            // Shows the rerouting-failed dialog, whose OK leads to goOnline through the dialog
            // handler.
            m_presentable.showDialogFragment(4102);
        }
    };

    public final PositioningManager.OnPositionChangedListener m_positioningListener
            = new PositioningManager.OnPositionChangedListener() {
        @Override
        public void onPositionUpdated(PositioningManager.LocationMethod locationMethod,
                                      GeoPosition geoPosition, boolean mapMatched) {
            // The follow check is the only use of positions here; this listener is removed once
            // the route is followed or the screen pauses.
            updateRouteFollowState();
        }

        @Override
        public void onPositionFixChanged(PositioningManager.LocationMethod locationMethod,
                                         PositioningManager.LocationStatus locationStatus) {
        }
    };
}
