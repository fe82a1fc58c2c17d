/*
 * Top of the Gson mapping for a multi-board departures response. "Res" holds the
 * MultiDeparturesWrapper, which leads down to the per-station departure lists.
 */
package com.here.components.transit.nearby;

import com.google.gson.annotations.SerializedName;

public class MultiBoardDepartures {

    @SerializedName("Res")
    public MultiDeparturesWrapper m_multiDeparturesWrapper;

    public MultiDeparturesWrapper getMultiDeparturesWrapper() {
        return m_multiDeparturesWrapper;
    }

    public void setMultiDeparturesWrapper(MultiDeparturesWrapper multiDeparturesWrapper) {
        m_multiDeparturesWrapper = multiDeparturesWrapper;
    }
}
