/*
 * Holds a boxed mode number, direction and name strings and an At object, which Gson fills from
 * the keys mode, dir, name and At.
 */
package com.here.components.publictransit.model.response.connections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Transport {

    /**
     * A boxed Integer, so a missing mode reads as null, and unboxing that null into an int throws
     * NullPointerException.
     */
    @SerializedName("mode")
    @Expose
    private Integer m_mode;

    @SerializedName("dir")
    @Expose
    private String m_dir;

    @SerializedName("name")
    @Expose
    private String m_name;

    @SerializedName("At")
    @Expose
    private At m_at;

    public Integer getMode() {
        return m_mode;
    }

    public void setMode(final Integer mode) {
        this.m_mode = mode;
    }

    public String getDir() {
        return m_dir;
    }

    public void setDir(final String dir) {
        this.m_dir = dir;
    }

    public String getName() {
        return m_name;
    }

    public void setName(final String name) {
        this.m_name = name;
    }

    public At getAt() {
        return m_at;
    }

    public void setAt(final At at) {
        this.m_at = at;
    }

}
