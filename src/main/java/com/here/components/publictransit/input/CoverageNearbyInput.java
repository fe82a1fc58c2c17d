/*
 * Nearby coverage input: a final center passed through checkNotNull in the constructor, plus an
 * optional details switch; setDetails returns this type so it chains, while the inherited setLang
 * returns the base type.
 */
package com.here.components.publictransit.input;

import com.here.components.publictransit.model.Coordinate;
import com.here.components.publictransit.model.Switch;
import com.here.utils.Preconditions;

public class CoverageNearbyInput extends CoverageBaseInput {

    private final Coordinate m_center;
    private Switch m_details;

    public CoverageNearbyInput(String politicalView, Coordinate center) {
        super(politicalView);
        m_center = Preconditions.checkNotNull(center);
    }

    public Coordinate getCenter() {
        return m_center;
    }

    public Switch getDetails() {
        return m_details;
    }

    public CoverageNearbyInput setDetails(Switch details) {
        m_details = details;
        return this;
    }
}
