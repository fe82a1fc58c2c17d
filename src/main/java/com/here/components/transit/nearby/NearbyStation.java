/*
 * Plain holder for one nearby station, filled through setters and read through getters. It checks
 * nothing, so each field keeps its default (null, 0 or 0.0) until it is set.
 */
package com.here.components.transit.nearby;

import androidx.annotation.DrawableRes;

import java.util.List;

/**
 * A station near the user as the nearby list shows it: its lines with their next departures, the
 * walking time to it and the icon of its transit type.
 */
public class NearbyStation {

    private String m_id;
    private String m_name;
    /**
     * Walking time is kept as text and never parsed here, so callers get back exactly what was
     * set.
     */
    private String m_durationMinutes;
    private double m_latitude;
    private double m_longitude;
    /**
     * A drawable resource id for the icon of the transit type, not an enum; it is 0 until set.
     */
    @DrawableRes
    private int m_transitType;
    /**
     * The list is stored and returned as the same object, so a change made through either side
     * shows in the station.
     */
    private List<NearbyLine> m_lines;

    public String getId() {
        return m_id;
    }

    public void setId(String id) {
        m_id = id;
    }

    public String getName() {
        return m_name;
    }

    public void setName(String name) {
        m_name = name;
    }

    public String getDurationMinutes() {
        return m_durationMinutes;
    }

    public void setDurationMinutes(String durationMinutes) {
        m_durationMinutes = durationMinutes;
    }

    public double getLatitude() {
        return m_latitude;
    }

    public void setLatitude(double latitude) {
        m_latitude = latitude;
    }

    public double getLongitude() {
        return m_longitude;
    }

    public void setLongitude(double longitude) {
        m_longitude = longitude;
    }

    @DrawableRes
    public int getTransitType() {
        return m_transitType;
    }

    public void setTransitType(@DrawableRes int transitType) {
        m_transitType = transitType;
    }

    public List<NearbyLine> getLines() {
        return m_lines;
    }

    public void setLines(List<NearbyLine> lines) {
        m_lines = lines;
    }
}
