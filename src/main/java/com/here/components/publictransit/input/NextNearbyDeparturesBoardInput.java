/*
 * Departures-board input: adds a required station id, passed through checkNotNull, to the base
 * time, and an optional strict value held as a boxed Integer.
 */
package com.here.components.publictransit.input;

import com.here.utils.Preconditions;

import java.util.Date;

public class NextNearbyDeparturesBoardInput extends NextNearbyDeparturesBaseInput {

    private String m_stationId;
    private Integer m_strict;

    public NextNearbyDeparturesBoardInput(Date time, String stationId) {
        super(time);
        m_stationId = Preconditions.checkNotNull(stationId);
    }

    public String getStationId() {
        return m_stationId;
    }

    public Integer getStrict() {
        return m_strict;
    }

    /**
     * Returns this subtype, so it can lead a chain ahead of the base setters.
     */
    public NextNearbyDeparturesBoardInput setStrict(Integer strict) {
        m_strict = strict;
        return this;
    }
}
