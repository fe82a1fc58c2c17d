/*
 * Converts the guidance manager's route into a RoutePath of latitude and longitude pairs and
 * publishes it to the DTI message coordinator. It republishes whenever the guidance state changes
 * or a reroute ends, and a null route clears the coordinator's path. The listener is registered in
 * the constructor, so destroy must be called to unregister it and clear the published path.
 */
package com.here.guidance.managers;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.routing.Route;
import com.here.dti.DtiManager;
import com.here.dti.DtiMessageCoordinator;
import com.here.iot.dtisdk2.toolbox.filter.RoutePath;

import java.util.List;

/**
 * Monitors the route calculated by the GuidanceManager and publishes the route to the DTI message coordinator
 */

class DtiRouteProvider {
    private final GuidanceManager m_guidanceManager;
    private final DtiMessageCoordinator m_coordinator;

    private final GuidanceManager.GuidanceManagerListener m_guidanceManagerListener = new SimpleGuidanceManagerListener() {
        @Override
        public void onGuidanceStateChanged(GuidanceManager.State state) {
            // Every state change republishes whatever route the manager currently holds, including
            // null.
            onRouteUpdated(m_guidanceManager.getRoute());
        }

        @Override
        public void onRerouteEnd(Route route) {
            onRouteUpdated(route);
        }
    };

    private DtiRouteProvider(final GuidanceManager guidanceManager, final DtiMessageCoordinator coordinator) {
        m_guidanceManager = guidanceManager;
        m_coordinator = coordinator;
        m_guidanceManager.addListener(m_guidanceManagerListener);
    }

    DtiRouteProvider(final GuidanceManager guidanceManager) {
        // Uses the coordinator owned by the DtiManager singleton.
        this(guidanceManager, DtiManager.getInstance().getCoordinator());
    }

    private void onRouteUpdated(final Route route) {
        if (route == null) {
            m_coordinator.setRoutePath(null);
        } else {
            List<GeoCoordinate> coordinateList = route.getRouteGeometry();
            // The path is sized with the point count and filled in geometry order; for example, a
            // route with 3 geometry points yields 3 entries.
            RoutePath routePath = new RoutePath(coordinateList.size());
            for(GeoCoordinate coordinate: coordinateList) {
                routePath.add(coordinate.getLatitude(), coordinate.getLongitude());
            }
            m_coordinator.setRoutePath(routePath);
        }
    }

    void destroy() {
        m_guidanceManager.removeListener(m_guidanceManagerListener);
        // Clears the path so the coordinator keeps no route once this provider stops listening.
        m_coordinator.setRoutePath(null);
    }
}
