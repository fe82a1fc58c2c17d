/*
 * Groups the operators and departure entries for one station: Gson fills Operators from
 * "Operators" and a list of Dep from the "Dep" array.
 */
package com.here.components.publictransit.model.response.multinextdepartures;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NextDepartures {
    @SerializedName("Operators")
    @Expose
    private Operators m_operators;
    /**
     * Null when no "Dep" key is present. The getter returns this same list, so edits made through
     * it change this object.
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
