/*
 * Gson middle layer for the "MultiNextDepartures" key, between MultiBoardDepartures and the
 * per-station list holder.
 */
package com.here.components.transit.nearby;

import com.google.gson.annotations.SerializedName;

public class MultiDeparturesWrapper {

    @SerializedName("MultiNextDepartures")
    public MultiNextDeparture m_multiNextDeparture;

    public MultiNextDeparture getMultiNextDeparture() {
        return m_multiNextDeparture;
    }

    public void setMultiNextDeparture(MultiNextDeparture multiNextDeparture) {
        m_multiNextDeparture = multiNextDeparture;
    }
}
