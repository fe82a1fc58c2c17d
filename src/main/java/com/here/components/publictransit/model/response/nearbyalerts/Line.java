/*
 * Identifies one line named in an alert, with its code and name read from "@code" and "@name".
 * Unlike the departures Line, it carries no direction and no At list.
 */
package com.here.components.publictransit.model.response.nearbyalerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Line {
    @SerializedName("@code")
    @Expose
    private String m_code;
    @SerializedName("@name")
    @Expose
    private String m_name;

    public String getCode() {
        return m_code;
    }

    public void setCode(final String code) {
        this.m_code = code;
    }

    public String getName() {
        return m_name;
    }

    public void setName(final String name) {
        this.m_name = name;
    }

}
