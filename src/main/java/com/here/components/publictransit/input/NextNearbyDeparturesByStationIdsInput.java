/*
 * Departures input for stations listed in one string, required and passed through checkNotNull
 * after the base time; no setter changes it afterwards.
 */
package com.here.components.publictransit.input;

import com.here.utils.Preconditions;

import java.util.Date;

public class NextNearbyDeparturesByStationIdsInput extends NextNearbyDeparturesBaseInput {

    private String m_stationsIds;

    public NextNearbyDeparturesByStationIdsInput(Date time, String stationsIds) {
        super(time);
        m_stationsIds = Preconditions.checkNotNull(stationsIds);
    }

    public String getStationsIds() {
        return m_stationsIds;
    }
}
