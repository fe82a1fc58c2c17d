/*
 * Gson model for one transport entry: a name, a numeric mode, direction text and a nested At
 * object, each bound to the JSON key in its SerializedName annotation.
 */
package com.here.components.publictransit.model.response.stations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Transport {

    @SerializedName("name")
    @Expose
    private String m_name;
    /**
     * Boxed Integer, so a missing "mode" key leaves null rather than 0.
     */
    @SerializedName("mode")
    @Expose
    private Integer m_mode;
    @SerializedName("dir")
    @Expose
    private String m_dir;
    /**
     * Holds the nested "At" object, or null when the key is missing.
     */
    @SerializedName("At")
    @Expose
    private At m_at;

    public String getName() {
        return m_name;
    }

    public void setName(String m_name) {
        this.m_name = m_name;
    }

    public Integer getMode() {
        return m_mode;
    }

    public void setMode(Integer m_mode) {
        this.m_mode = m_mode;
    }

    public String getDir() {
        return m_dir;
    }

    public void setDir(String m_dir) {
        this.m_dir = m_dir;
    }

    public At getAt() {
        return m_at;
    }

    public void setAt(At m_at) {
        this.m_at = m_at;
    }

}
