/*
 * Wraps the Op array of an operators object as a list, null when the key is absent and otherwise
 * the list Gson built.
 */
package com.here.components.publictransit.model.response.connections;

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
