/*
 * Holds the line, duration and maneuver action for one section, exactly as they were passed to the
 * constructor.
 */
package com.here.components.routing;

import com.here.components.transit.TransitLine;

/**
 * Immutable simplified representation of a section in a transit route.
 *
 * @see com.here.components.routing.TransitRouteSection
 */
public class SimpleTransitRouteSection {
    private final TransitLine m_transitLine;
    private final long m_duration;
    private final TransitManeuverAction m_transitManeuverAction;

    /**
     * No argument is checked, so any field may be null; the factory's merge step therefore makes a
     * new instance instead of changing this one.
     */
    public SimpleTransitRouteSection(TransitLine transitLine,
                                     long duration,
                                     TransitManeuverAction transitManeuverAction) {
        m_transitLine = transitLine;
        m_duration = duration;
        m_transitManeuverAction = transitManeuverAction;
    }

    public TransitLine getTransitLine() {
        return m_transitLine;
    }

    public long getDuration() {
        return m_duration;
    }

    public TransitManeuverAction getTransitManeuverAction() {
        return m_transitManeuverAction;
    }
}
