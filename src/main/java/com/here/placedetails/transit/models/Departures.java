/*
 * Gson-mapped departures block; only the schedule has a getter, while label, text and the supplier
 * link are reachable just through the public fields.
 */
package com.here.placedetails.transit.models;

import com.google.gson.annotations.SerializedName;
import com.here.android.mpa.search.SupplierLink;

public class Departures {
    @SerializedName("label")
    public String m_label;
    @SerializedName("schedule")
    public Schedule m_schedule;
    @SerializedName("text")
    public String m_text;
    @SerializedName("via")
    public SupplierLink m_supplierLink;

    public Schedule getSchedule() {
        return m_schedule;
    }
}
