/*
 * Wraps the Sec array so a Connection reaches its sections through getSecs, which returns null if
 * the reply lacked Sec.
 */
package com.here.components.publictransit.model.response.connections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Sections {

    @SerializedName("Sec")
    @Expose
    private List<Sec> m_secs = null;

    public List<Sec> getSecs() {
        return m_secs;
    }

    public void setSecs(final List<Sec> secs) {
        this.m_secs = secs;
    }

}
