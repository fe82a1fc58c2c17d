package com.here.components.routing;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.utils.Preconditions;

/**
 * Helper to simplify creation of a RouteQuery.
 */
public class RouteQueryBuilder {

    // Required attributes
    public Context m_context;
    public RouteWaypointData m_routeWaypointData;
    public RouteOptions m_routeOptions;
    // Optional attributes
    public RouteQuery.RoutingEventListener m_routingEventListener;
    /**
     * Defaults to false, so build() creates an offline request unless setOnline(true) is called.
     */
    public boolean m_isOnline;

    /**
     * Create a new RouteQuery instance.
     *
     * @return The newly created RouteQuery instance.
     */
    public RouteQuery build() {
        // The required fields are checked in order: waypoints, options, context. build() fails on
        // the first missing one with the message naming its setter.
        RouteRequest routeRequest = new RouteRequest(
                Preconditions.checkNotNull(m_routeWaypointData,
                        "setRouteWaypointData() must be called before calling build()."),
                Preconditions.checkNotNull(m_routeOptions,
                        "setRouteOptions() must be called before calling build()."),
                m_isOnline);
        // RouteQuery replaces the given context with its application context.
        RouteQuery routeQuery = new RouteQuery(
                Preconditions.checkNotNull(m_context,
                        "setContext() must be called before calling build()."),
                routeRequest);

        // Without a listener the query is still usable; one can be attached later through
        // RouteQuery.setRoutingEventListener.
        if (m_routingEventListener != null) {
            routeQuery.setRoutingEventListener(m_routingEventListener);
        }

        return routeQuery;
    }

    /**
     * Required, expects the application context. Activity context can also be provided, but it is
     * converted into the application context by the RouteQuery class automatically.
     *
     * @param context The context.
     * @return This RouteQueryBuilder for chaining.
     */
    public RouteQueryBuilder setContext(@NonNull Context context) {
        m_context = context;
        return this;
    }

    /**
     * Optional, default is false. Indicates whether a route should be calculated using the online
     * (Smart Mobility) service.
     *
     * @return This RouteQueryBuilder for chaining.
     */
    public RouteQueryBuilder setOnline(boolean online) {
        m_isOnline = online;
        return this;
    }

    /**
     * Required, defines the parameters for route calculation.
     *
     * @param routeOptions Route parameters.
     * @return This RouteQueryBuilder for chaining.
     */
    public RouteQueryBuilder setRouteOptions(@NonNull RouteOptions routeOptions) {
            m_routeOptions = routeOptions;
        return this;
    }

    /**
     * Required, defines the waypoints between which the route should be calculated.
     *
     * @param routeWaypointData The waypoints for the route.
     * @return This RouteQueryBuilder for chaining.
     */
    public RouteQueryBuilder setRouteWaypointData(@NonNull RouteWaypointData routeWaypointData) {
        m_routeWaypointData = routeWaypointData;
        return this;
    }

    /**
     * Optional. The listener for routing events.
     * <br>
     * <b>NOTE:</b>
     * Using a listener reference prevents the listener object from being discarded by the GC. Thus
     * the caller has to ensure to call setRoutingEventListener with {@code null} to remove the
     * listener instance, if the information is no longer required!
     *
     * @param routingEventListener The listener.
     * @return This RouteQueryBuilder for chaining.
     */
    public RouteQueryBuilder setRoutingEventListener(
            @NonNull RouteQuery.RoutingEventListener routingEventListener) {
        m_routingEventListener = routingEventListener;
        return this;
    }
}
