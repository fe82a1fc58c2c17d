/*
 * Supplies the guidance route's geometry to the shared RouteMessageFilter as its route provider,
 * installing itself in the constructor and putting back the provider it replaced in destroy. A
 * guidance manager listener refreshes the cached coordinate list on guidance state changes and at
 * reroute end, then notifies registered listeners. Once destroyed, the proxy has no listeners,
 * returns an empty route and ignores new listeners.
 */
package com.here.guidance.managers;

import com.google.common.collect.ImmutableList;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.automotive.dticlient.model.RouteMessageFilter;
import com.here.automotive.dticlient.model.RouteProvider;
import com.here.components.routing.Route;

import java.util.ArrayList;
import java.util.List;

/**
 * Route provider implementation that provides route from the GuidanceManager.
 * if many {@link DtiRouteProviderProxy} have been requested, then the
 * last one which is not destroyed will be used as {@link RouteProvider} that is used
 * by {@link RouteMessageFilter}
 */
class DtiRouteProviderProxy implements RouteProvider {

    /**
     * Registered route listeners; a listener already present is not added again.
     */
    private final ArrayList<Listener> m_listeners = new ArrayList<>();

    private final GuidanceManager.GuidanceManagerListener m_guidanceManagerListener
            = new SimpleGuidanceManagerListener() {

        @Override
        public void onGuidanceStateChanged(GuidanceManager.State state) {
            onRouteUpdated(m_guidanceManager.getRoute());
        }

        @Override
        public void onRerouteEnd(Route route) {
            onRouteUpdated(route);
        }
    };

    private boolean m_destroyed;
    /**
     * Cached immutable copy of the route geometry; empty when there is no route or geometry, never
     * null.
     */
    private ImmutableList<GeoCoordinate> m_route = ImmutableList.of();

    private final GuidanceManager m_guidanceManager;

    private final RouteMessageFilter m_routeMessageFilter;
    /**
     * Provider that was active before this proxy was installed, put back by destroy.
     */
    private RouteProvider m_previousRouteProvider;

    DtiRouteProviderProxy(final GuidanceManager guidanceManager) {
        this(guidanceManager, RouteMessageFilter.getInstance());
    }

    DtiRouteProviderProxy(final GuidanceManager guidanceManager,
                          final RouteMessageFilter routeMessageFilter) {
        m_guidanceManager = guidanceManager;
        m_routeMessageFilter = routeMessageFilter;

        m_guidanceManager.addListener(m_guidanceManagerListener);
        m_route = getRouteGeometry(m_guidanceManager.getRoute());
        m_previousRouteProvider = m_routeMessageFilter.getRouteProvider();
        m_routeMessageFilter.setRouteProvider(this);
    }

    @Override
    public ImmutableList<GeoCoordinate> getRoute() {
        return m_route;
    }

    @Override
    public void addRouteProviderListener(Listener listener) {
        // Adds after destroy are ignored, so no listener is held past teardown.
        if (!m_destroyed && !m_listeners.contains(listener)) {
            m_listeners.add(listener);
        }
    }

    @Override
    public void removeRouteProviderListener(Listener listener) {
        m_listeners.remove(listener);
    }

    private void onRouteUpdated(Route route) {
        m_route = getRouteGeometry(route);
        // A copy of the list is iterated, so a listener may add or remove listeners in
        // onRouteChanged.
        for (Listener listener : new ArrayList<>(m_listeners)) {
            listener.onRouteChanged();
        }
    }

    void destroy() {
        m_destroyed = true;
        m_guidanceManager.removeListener(m_guidanceManagerListener);

        m_listeners.clear();
        m_route = ImmutableList.of();

        // Restores the provider saved at construction, whatever is installed now; destroying
        // proxies in reverse order of creation leaves the last live one in place.
        m_routeMessageFilter.setRouteProvider(m_previousRouteProvider);
    }

    private static ImmutableList<GeoCoordinate> getRouteGeometry(Route route) {
        // A null route or null geometry both give an empty list; otherwise the coordinates are
        // copied, so later changes to the route's list do not reach callers.
        if (route != null) {
            List<GeoCoordinate> routeGeometry = route.getRouteGeometry();
            if (routeGeometry != null) {
                return ImmutableList.copyOf(routeGeometry);
            }
        }

        return ImmutableList.of();
    }
}
