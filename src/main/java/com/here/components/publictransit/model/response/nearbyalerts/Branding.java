/*
 * Holds the At entries found under the "At" key of an alert's branding block; the list is null
 * when that key is absent.
 */
package com.here.components.publictransit.model.response.nearbyalerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Branding {
    @SerializedName("At")
    @Expose
    private List<At> m_ats = null;

    public List<At> getAts() {
        return m_ats;
    }

    public void setAts(final List<At> ats) {
        this.m_ats = ats;
    }

}
