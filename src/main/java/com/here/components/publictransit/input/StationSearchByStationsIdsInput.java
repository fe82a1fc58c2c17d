/*
 * Station search for stations listed in one string, required, passed through checkNotNull and
 * fixed once constructed.
 */
package com.here.components.publictransit.input;

import com.here.utils.Preconditions;

public class StationSearchByStationsIdsInput extends StationSearchBaseInput {

    private String m_stationsIds;

    public StationSearchByStationsIdsInput(String stationsIds) {
        m_stationsIds = Preconditions.checkNotNull(stationsIds);
    }

    public String getStationsIds() {
        return m_stationsIds;
    }
}
