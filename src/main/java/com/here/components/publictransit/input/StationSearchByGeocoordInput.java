/*
 * Station search around a required center, passed through checkNotNull on construction, with an
 * optional maximum and radius as boxed Integers that stay null until set.
 */
package com.here.components.publictransit.input;

import com.here.components.publictransit.model.Coordinate;
import com.here.utils.Preconditions;

public class StationSearchByGeocoordInput extends StationSearchBaseInput {

    private Coordinate m_center;
    private Integer m_max;
    private Integer m_radius;

    public StationSearchByGeocoordInput(Coordinate center) {
        m_center = Preconditions.checkNotNull(center);
    }

    public Coordinate getCenter() {
        return m_center;
    }

    public Integer getMax() {
        return m_max;
    }

    /**
     * Returns the subtype, so call it before base setters when chaining.
     */
    public StationSearchByGeocoordInput setMax(Integer max) {
        m_max = max;
        return this;
    }

    public Integer getRadius() {
        return m_radius;
    }

    public StationSearchByGeocoordInput setRadius(Integer radius) {
        m_radius = radius;
        return this;
    }
}
