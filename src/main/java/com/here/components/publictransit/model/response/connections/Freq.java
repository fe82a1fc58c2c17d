/*
 * Carries a min and max pair of boxed integers plus a list of AltDep entries, which Gson fills
 * from the keys min, max and AltDep.
 */
package com.here.components.publictransit.model.response.connections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Freq {

    @SerializedName("min")
    @Expose
    private Integer m_min;

    @SerializedName("max")
    @Expose
    private Integer m_max;

    /**
     * Stays null when the AltDep key is absent; getAltDeps returns the stored list itself, not a
     * copy.
     */
    @SerializedName("AltDep")
    @Expose
    private List<AltDep> m_altDeps = null;

    public Integer getMin() {
        return m_min;
    }

    public void setMin(final Integer min) {
        this.m_min = min;
    }

    public Integer getMax() {
        return m_max;
    }

    public void setMax(final Integer max) {
        this.m_max = max;
    }

    public List<AltDep> getAltDeps() {
        return m_altDeps;
    }

    public void setAltDeps(final List<AltDep> altDeps) {
        this.m_altDeps = altDeps;
    }

}
