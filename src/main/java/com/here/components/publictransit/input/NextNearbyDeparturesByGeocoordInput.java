/*
 * Departures-by-location input: a required center, passed through checkNotNull after the base
 * time, plus optional radius and station maximum that stay null until set.
 */
package com.here.components.publictransit.input;

import com.here.components.publictransit.model.Coordinate;
import com.here.utils.Preconditions;

import java.util.Date;

public class NextNearbyDeparturesByGeocoordInput extends NextNearbyDeparturesBaseInput {

    private Integer m_maxStations;
    private Integer m_radius;
    /**
     * Not final but has no setter, so it is fixed after construction.
     */
    private Coordinate m_center;

    public NextNearbyDeparturesByGeocoordInput(Date time, Coordinate center) {
        super(time);
        m_center = Preconditions.checkNotNull(center);
    }

    public Coordinate getCenter() {
        return m_center;
    }

    public Integer getRadius() {
        return m_radius;
    }

    public NextNearbyDeparturesByGeocoordInput setRadius(Integer radius) {
        m_radius = radius;
        return this;
    }

    public Integer getMaxStations() {
        return m_maxStations;
    }

    /**
     * Returns the subtype, so call this and setRadius before base setters, which return the base
     * type.
     */
    public NextNearbyDeparturesByGeocoordInput setMaxStations(Integer maxStations) {
        m_maxStations = maxStations;
        return this;
    }
}
