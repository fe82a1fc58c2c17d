/*
 * Stand-in for the map SDK's routing options (outside code that can't be had).
 */
package com.here.android.mpa.routing;

import java.util.Date;

public class RouteOptions {
    public enum TransportMode {
        /**
         * The speed field belongs only to this stub and has no counterpart in the SDK. The stub
         * route divides each leg's length by it to get durations, and UNDEFINED uses the car's
         * speed.
         */
        CAR(13.9), PEDESTRIAN(1.4), PUBLIC_TRANSPORT(8.3), TRUCK(11.1), BICYCLE(4.2), UNDEFINED(13.9);

        /** Travel speed of the stand-in's router, meters per second. */
        final double speed;

        TransportMode(double speed) {
            this.speed = speed;
        }
    }

    public enum Type {
        FASTEST(0), SHORTEST(1), BALANCED(3);

        private final int m_value;

        Type(int value) {
            m_value = value;
        }

        public int value() {
            return m_value;
        }
    }

    public enum TimeType {
        DEPARTURE, ARRIVAL
    }

    private TransportMode m_transportMode = TransportMode.CAR;
    private Type m_routeType = Type.FASTEST;
    private TimeType m_timeType = TimeType.DEPARTURE;
    private Date m_time = new Date();
    private int m_routeCount = 1;
    private int m_transitMaximumChanges = -1;
    private boolean m_ferriesAllowed = true;
    private boolean m_carpoolAllowed = true;
    private boolean m_carShuttleTrainsAllowed = true;
    private boolean m_dirtRoadsAllowed = true;
    private boolean m_highwaysAllowed = true;
    private boolean m_parksAllowed = true;
    private boolean m_tollRoadsAllowed = true;
    private boolean m_tunnelsAllowed = true;

    public RouteOptions() {
    }

    public RouteOptions(RouteOptions other) {
        m_transportMode = other.m_transportMode;
        m_routeType = other.m_routeType;
        m_timeType = other.m_timeType;
        m_time = new Date(other.m_time.getTime());
        m_routeCount = other.m_routeCount;
        m_transitMaximumChanges = other.m_transitMaximumChanges;
        m_ferriesAllowed = other.m_ferriesAllowed;
        m_carpoolAllowed = other.m_carpoolAllowed;
        m_carShuttleTrainsAllowed = other.m_carShuttleTrainsAllowed;
        m_dirtRoadsAllowed = other.m_dirtRoadsAllowed;
        m_highwaysAllowed = other.m_highwaysAllowed;
        m_parksAllowed = other.m_parksAllowed;
        m_tollRoadsAllowed = other.m_tollRoadsAllowed;
        m_tunnelsAllowed = other.m_tunnelsAllowed;
    }

    public TransportMode getTransportMode() {
        return m_transportMode;
    }

    public RouteOptions setTransportMode(TransportMode mode) {
        m_transportMode = mode;
        return this;
    }

    public Type getRouteType() {
        return m_routeType;
    }

    public RouteOptions setRouteType(Type type) {
        m_routeType = type;
        return this;
    }

    public RouteOptions setTime(Date time, TimeType type) {
        m_time = new Date(time.getTime());
        m_timeType = type;
        return this;
    }

    /** Copies the time into the given date and returns whether it is a departure or an arrival. */
    public TimeType getTime(Date time) {
        time.setTime(m_time.getTime());
        return m_timeType;
    }

    public int getRouteCount() {
        return m_routeCount;
    }

    public RouteOptions setRouteCount(int count) {
        m_routeCount = count;
        return this;
    }

    public int getTransitMaximumChanges() {
        return m_transitMaximumChanges;
    }

    public RouteOptions setTransitMaximumChanges(int changes) {
        m_transitMaximumChanges = changes;
        return this;
    }

    public boolean areFerriesAllowed() {
        return m_ferriesAllowed;
    }

    public RouteOptions setFerriesAllowed(boolean allowed) {
        m_ferriesAllowed = allowed;
        return this;
    }

    public boolean isCarpoolAllowed() {
        return m_carpoolAllowed;
    }

    public RouteOptions setCarpoolAllowed(boolean allowed) {
        m_carpoolAllowed = allowed;
        return this;
    }

    public boolean areCarShuttleTrainsAllowed() {
        return m_carShuttleTrainsAllowed;
    }

    public RouteOptions setCarShuttleTrainsAllowed(boolean allowed) {
        m_carShuttleTrainsAllowed = allowed;
        return this;
    }

    public boolean areDirtRoadsAllowed() {
        return m_dirtRoadsAllowed;
    }

    public RouteOptions setDirtRoadsAllowed(boolean allowed) {
        m_dirtRoadsAllowed = allowed;
        return this;
    }

    public boolean areHighwaysAllowed() {
        return m_highwaysAllowed;
    }

    public RouteOptions setHighwaysAllowed(boolean allowed) {
        m_highwaysAllowed = allowed;
        return this;
    }

    public boolean areParksAllowed() {
        return m_parksAllowed;
    }

    public RouteOptions setParksAllowed(boolean allowed) {
        m_parksAllowed = allowed;
        return this;
    }

    public boolean areTollRoadsAllowed() {
        return m_tollRoadsAllowed;
    }

    public RouteOptions setTollRoadsAllowed(boolean allowed) {
        m_tollRoadsAllowed = allowed;
        return this;
    }

    public boolean areTunnelsAllowed() {
        return m_tunnelsAllowed;
    }

    public RouteOptions setTunnelsAllowed(boolean allowed) {
        m_tunnelsAllowed = allowed;
        return this;
    }
}
