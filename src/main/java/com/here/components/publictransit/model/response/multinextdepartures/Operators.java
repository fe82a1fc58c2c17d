/*
 * Wraps the "Op" array of the departures JSON in a list that Gson fills; the list stays null when
 * the key is missing.
 */
package com.here.components.publictransit.model.response.multinextdepartures;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Operators {
    @SerializedName("Op")
    @Expose
    private List<Op> m_ops = null;

    public List<Op> getOps() {
        return m_ops;
    }

    public void setOps(final List<Op> ops) {
        this.m_ops = ops;
    }

}
