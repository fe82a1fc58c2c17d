/*
 * Nearby-alerts request input: a center given at construction and passed through checkNotNull,
 * then optional lines, maximum, modes, valid-on value and filter, each null until its chaining
 * setter runs.
 */
package com.here.components.publictransit.input;

import com.here.components.publictransit.model.Coordinate;
import com.here.components.publictransit.model.Filter;
import com.here.utils.Preconditions;

public class NearbyAlertsInput {

    /**
     * Not final, yet no setter exists, so the center is fixed after construction.
     */
    private Coordinate m_center;
    /**
     * Lines and modes are single strings stored without any checks.
     */
    private String m_lines;
    private Integer m_max;
    private String m_modes;
    /**
     * Valid-on is a boxed Double, not a Date, so null means unset and any other value is stored
     * unchanged.
     */
    private Double m_validOn;
    private Filter m_filter;

    public NearbyAlertsInput(Coordinate center) {
        m_center = Preconditions.checkNotNull(center);
    }

    public Coordinate getCenter() {
        return m_center;
    }

    public String getLines() {
        return m_lines;
    }

    public NearbyAlertsInput setLines(String lines) {
        m_lines = lines;
        return this;
    }

    public Integer getMax() {
        return m_max;
    }

    public NearbyAlertsInput setMax(Integer max) {
        m_max = max;
        return this;
    }

    public String getModes() {
        return m_modes;
    }

    public NearbyAlertsInput setModes(String modes) {
        m_modes = modes;
        return this;
    }

    public Double getValidOn() {
        return m_validOn;
    }

    public NearbyAlertsInput setValidOn(Double validOn) {
        m_validOn = validOn;
        return this;
    }

    public Filter getFilter() {
        return m_filter;
    }

    public NearbyAlertsInput setFilter(Filter filter) {
        m_filter = filter;
        return this;
    }
    
}
