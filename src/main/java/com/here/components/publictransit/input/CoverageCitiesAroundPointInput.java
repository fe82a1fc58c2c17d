/*
 * Cities-around-a-point input: extends the city base fields with details switch, nearby maximum,
 * radius and center, all fixed at construction; details and center go through checkNotNull.
 */
package com.here.components.publictransit.input;

import com.here.components.publictransit.model.Coordinate;
import com.here.components.publictransit.model.Switch;
import com.here.utils.Preconditions;

public class CoverageCitiesAroundPointInput extends CoverageCitiesBaseInput {

    private Switch m_details;
    /**
     * Plain ints, so there is no unset state here and zero is passed along as is, unlike the
     * nullable Integer fields elsewhere.
     */
    private int m_naerbyMax;
    private int m_radius;
    private Coordinate m_center;

    public CoverageCitiesAroundPointInput(String politicalView, Switch details, int nearbyMax,
                                          int radius, Coordinate center) {
        super(politicalView);
        m_details = Preconditions.checkNotNull(details);
        m_naerbyMax = nearbyMax;
        m_radius = radius;
        m_center = Preconditions.checkNotNull(center);
    }

    public Switch getDetails() {
        return m_details;
    }

    public int getNearbyMax() {
        return m_naerbyMax;
    }

    public int getRadius() {
        return m_radius;
    }

    public Coordinate getCenter() {
        return m_center;
    }
}
