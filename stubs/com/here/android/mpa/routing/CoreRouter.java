/*
 * Stand-in for the map SDK's router (outside code that can't be had): makes one straight-segment
 * Route through the plan's waypoints and reports it on the main thread.
 */
package com.here.android.mpa.routing;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CoreRouter implements Router<List<RouteResult>, RoutingError> {
    public enum Connectivity {
        DEFAULT, ONLINE, OFFLINE
    }

    public interface Listener extends Router.Listener<List<RouteResult>, RoutingError> {
    }

    private final Handler m_handler = new Handler(Looper.getMainLooper());
    private Runnable m_pending;
    private Connectivity m_connectivity = Connectivity.DEFAULT;
    private DynamicPenalty m_dynamicPenalty = new DynamicPenalty();

    public CoreRouter setConnectivity(Connectivity connectivity) {
        // The value is stored but no calculation here reads it, while the SDK's router uses it to
        // choose online or offline routing.
        m_connectivity = connectivity;
        return this;
    }

    public CoreRouter setDynamicPenalty(DynamicPenalty dynamicPenalty) {
        // The penalty is kept but calculateRoute ignores it, while the SDK's router applies it
        // when routing.
        m_dynamicPenalty = dynamicPenalty;
        return this;
    }

    @Override
    public synchronized void calculateRoute(RoutePlan plan, Router.Listener<List<RouteResult>, RoutingError> listener) {
        List<RouteResult> results = new ArrayList<>();
        RoutingError error = check(plan);
        if (error == RoutingError.NONE) {
            results.add(new RouteResult(new Route(plan)));
        }
        final RoutingError finalError = error;
        m_pending = new Runnable() {
            @Override
            public void run() {
                synchronized (CoreRouter.this) {
                    if (m_pending != this) {
                        return;
                    }
                    m_pending = null;
                }
                listener.onProgress(100);
                listener.onCalculateRouteFinished(results, finalError);
            }
        };
        m_handler.post(m_pending);
    }

    /** Why the plan can't be routed, NONE if it can. */
    static RoutingError check(RoutePlan plan) {
        if (plan.getWaypointCount() < 2) {
            return RoutingError.INVALID_PARAMETERS;
        }
        if (!plan.getWaypoint(0).getNavigablePosition().isValid()) {
            return RoutingError.NO_START_POINT;
        }
        for (int i = 1; i < plan.getWaypointCount(); i++) {
            if (!plan.getWaypoint(i).getNavigablePosition().isValid()) {
                return RoutingError.NO_END_POINT;
            }
        }
        return RoutingError.NONE;
    }

    /** Drops the pending calculation; its listener hears nothing. */
    @Override
    public synchronized void cancel() {
        if (m_pending != null) {
            m_handler.removeCallbacks(m_pending);
            m_pending = null;
        }
    }

}
