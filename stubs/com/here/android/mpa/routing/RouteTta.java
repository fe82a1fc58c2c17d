/*
 * Stand-in for the map SDK's travel time of a route or part of it (outside code that can't be had).
 */
package com.here.android.mpa.routing;

public class RouteTta {
    public enum Detail {
        BLOCKED
    }

    private final int m_duration;
    private final boolean m_blocked;

    public RouteTta(int duration, boolean blocked) {
        m_duration = duration;
        m_blocked = blocked;
    }

    /** Duration in seconds. */
    public int getDuration() {
        return m_duration;
    }

    public boolean isBlocked() {
        return m_blocked;
    }
}
