/*
 * Holds operators and departures for a single-station query, read by Gson from "Operators" and the
 * "Dep" array. It mirrors the multinextdepartures class of the same name but uses this package's
 * Operators and Dep types.
 */
package com.here.components.publictransit.model.response.nextdepartures;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NextDepartures {
    @SerializedName("Operators")
    @Expose
    private Operators m_operators;
    /**
     * Null when "Dep" is missing; an empty array gives an empty list.
     */
    @SerializedName("Dep")
    @Expose
    private List<Dep> m_deps = null;

    public List<Dep> getDeps() {
        return m_deps;
    }

    public void setDeps(final List<Dep> deps) {
        this.m_deps = deps;
    }

    public Operators getOperators() {
        return m_operators;
    }

    public void setOperators(final Operators operators) {
        this.m_operators = operators;
    }

}
