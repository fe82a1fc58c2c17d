/*
 * Holds one line entry from a multi-station departures response as Gson fills it from JSON. Three
 * string attributes come from keys with a leading @, and a list of At entries comes from "At"; any
 * missing key leaves its field null.
 */
package com.here.components.publictransit.model.response.multinextdepartures;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Line {
    @SerializedName("@dir")
    @Expose
    private String m_dir;
    @SerializedName("@code")
    @Expose
    private String m_code;
    @SerializedName("@name")
    @Expose
    private String m_name;
    @SerializedName("At")
    @Expose
    private List<At> m_ats = null;

    public String getDir() {
        return m_dir;
    }

    public void setDir(final String dir) {
        this.m_dir = dir;
    }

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

    public List<At> getAts() {
        return m_ats;
    }

    public void setAts(final List<At> ats) {
        this.m_ats = ats;
    }

}
