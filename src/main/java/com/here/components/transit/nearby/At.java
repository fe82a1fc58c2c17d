package com.here.components.transit.nearby;

import com.google.gson.annotations.SerializedName;

/**
 * One attribute of a line in the departures answer: its name under "@id", its text under "$".
 */
public class At {

    @SerializedName("@id")
    public String m_id;
    @SerializedName("$")
    public String m_value;

    public String getId() {
        return m_id;
    }

    public String getValue() {
        return m_value;
    }
}
