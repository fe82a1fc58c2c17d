/*
 * Display model for one line at a nearby station: its name, direction, color and departure times.
 * MultiDeparture.toNearbyLines fills it, with the times already sorted earliest first.
 */
package com.here.components.transit.nearby;

import java.util.List;

public class NearbyLine {

    public String m_color;
    public String m_direction;
    public String m_name;

    public List<DepartureTime> m_departureTimes;

    public String getColor() {
        return m_color;
    }

    public List<DepartureTime> getDepartureTimes() {
        return m_departureTimes;
    }

    public String getDirection() {
        return m_direction;
    }

    public String getName() {
        return m_name;
    }

    public boolean isRealTime() {
        // True as soon as any departure carries a real-time estimate; an empty list gives false,
        // and the list must be set before this is called.
        for (DepartureTime departureTime : m_departureTimes) {
            if (departureTime.isRealTime()) {
                return true;
            }
        }
        return false;
    }

    public void setColor(String color) {
        this.m_color = color;
    }

    public void setDepartureTimes(List<DepartureTime> departureTimes) {
        this.m_departureTimes = departureTimes;
    }

    public void setDirection(String direction) {
        this.m_direction = direction;
    }

    public void setName(String name) {
        this.m_name = name;
    }
}
