/*
 * Turns a RoutePlan with urban-mobility options into a configured request for the first two
 * waypoints of the plan. The options are read from the plan and copied onto the request one by
 * one: route count, strictness, filtering profile, allowed transport types, walking limits,
 * per-type transport options, maximum changes and the time constraint. requestPage later selects
 * which page of results to ask for. The plan must have at least two waypoints, and the route
 * options factories must already be set.
 */
package com.nokia.maps.urbanmobility;

import com.here.a.a.a.a.p;
import com.here.a.a.a.j;
import com.here.android.mpa.common.TransitType;
import com.here.android.mpa.routing.RouteOptions;
import com.here.android.mpa.routing.RoutePlan;
import com.here.android.mpa.routing.UMRouteOptions;
import com.here.android.mpa.urbanmobility.RequestManager;
import com.here.android.mpa.urbanmobility.TransportType;
import com.nokia.maps.RoutePlanImpl;

import java.util.Date;
import java.util.EnumSet;

public class RouteRequestImpl extends RouteRequestBase<j> {

    public RouteRequestImpl(String host, String key, String appId, RoutePlan routePlan, RequestManager.ResponseListener<CalculateResultImpl> listener) {
        // Waypoint 0 becomes the first coordinate pair and waypoint 1 the second; each pair is
        // built from the waypoint's original position as latitude then longitude. The ferry flag
        // is read through the internal options implementation.
        super(new j(host, key, appId, RouteOptionsImpl.fromUmOptions(RoutePlanImpl.fromRoutePlan(routePlan).getUmRouteOptions()).getFerriesAllowed(),
                new p(routePlan.getWaypoint(0).getOriginalPosition().getLatitude(), routePlan.getWaypoint(0).getOriginalPosition().getLongitude()),
                new p(routePlan.getWaypoint(1).getOriginalPosition().getLatitude(), routePlan.getWaypoint(1).getOriginalPosition().getLongitude())),
                routePlan, listener);
        UMRouteOptions umOptions = RoutePlanImpl.fromRoutePlan(routePlan).getUmRouteOptions();
        ((j)request).a(umOptions.getRouteCount());
        ((j)request).a(umOptions.isStrictRouteCountEnabled());
        // Only RESTRICTED changes the request; every other profile leaves its setting untouched.
        switch (umOptions.getFilteringProfile()) {
            case RESTRICTED:
                ((j)request).a(j.b_2.RESTRICTED);
                break;
            default:
                break;
        }
        // Starts from every transport type and removes the ones the options forbid. Each
        // disallowed transit type is mapped to its transport type, and ferries are dropped as well
        // when they are not allowed.
        EnumSet<TransportType> types = EnumSet.allOf(TransportType.class);
        for (TransitType type : TransitType.values()) {
            if (!umOptions.isPublicTransportTypeAllowed(type)) {
                types.remove(TransportTypeImpl.fromTransitType(type));
            }
        }
        if (!umOptions.areFerriesAllowed()) {
            types.remove(TransportType.WATER_BOAT_OR_FERRYS);
        }
        ((j)request).a(TransportTypeImpl.toLibraryTypes(types));
        // The multiplier is scaled to a whole percentage and truncated, so 1.5 becomes 150 and
        // 0.333 becomes 33. For the maximum walk distance and maximum changes below, a negative
        // value is sent as null.
        float transitWalkTimeMultiplier = umOptions.getTransitWalkTimeMultiplier() * 100;
        ((j)request).d(Integer.valueOf(Float.valueOf(transitWalkTimeMultiplier).intValue()));
        ((j)request).c(umOptions.getTransitWalkMaxDistance() < 0 ? null : umOptions.getTransitWalkMaxDistance());
        ((j)request).a(TransportOptionsImpl.convertOptions(RouteOptionsImpl.fromUmOptions(umOptions).getAllTransportOptions()));
        ((j)request).a(j.c_2.ALL);
        ((j)request).c(true);
        ((j)request).b(umOptions.getTransitMaximumChanges() < 0 ? null : umOptions.getTransitMaximumChanges());
        // This one Date instance is passed to getTime and then set on the request. An ARRIVAL time
        // type sends true, any other type sends false, and a null type sends null.
        Date d = new Date();
        RouteOptions.TimeType timeType = umOptions.getTime(d);
        ((j)request).a(d);
        ((j)request).b(timeType != null ? RouteOptions.TimeType.ARRIVAL == timeType : null);
    }

    @Override
    public final void requestPage(int pageNumber) {
        ((j)request).a(pageNumber);
    }
}
