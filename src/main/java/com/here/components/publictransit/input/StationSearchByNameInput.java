/*
 * Station search by name near a center; both go through checkNotNull in the constructor, while
 * maximum, search method and radius are optional and null until set.
 */
package com.here.components.publictransit.input;

import com.here.components.publictransit.model.Coordinate;
import com.here.components.publictransit.model.Method;
import com.here.utils.Preconditions;

/**
 * Inherited setters return StationSearchBaseInput, so chain this class's setters first or cast.
 */
public class StationSearchByNameInput extends StationSearchBaseInput{

    private String m_name;
    private Coordinate m_center;
    private Integer m_max;
    /**
     * A model type; leaving it null keeps the search method unset.
     */
    private Method m_method;
    private Integer m_radius;

    public StationSearchByNameInput(String name, Coordinate center) {
        m_name = Preconditions.checkNotNull(name);
        m_center = Preconditions.checkNotNull(center);
    }

    public Coordinate getCenter() {
        return m_center;
    }

    public String getName() {
        return m_name;
    }

    public Integer getMax() {
        return m_max;
    }

    public StationSearchByNameInput setMax(Integer max) {
        m_max = max;
        return this;
    }

    public Method getMethod() {
        return m_method;
    }

    public StationSearchByNameInput setMethod(Method method) {
        m_method = method;
        return this;
    }

    public Integer getRadius() {
        return m_radius;
    }

    public StationSearchByNameInput setRadius(Integer radius) {
        m_radius = radius;
        return this;
    }
}
