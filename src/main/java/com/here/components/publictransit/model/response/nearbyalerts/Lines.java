/*
 * Wraps an alert's "Line" array in a list of Line objects; the list stays null if the JSON has no
 * such key.
 */
package com.here.components.publictransit.model.response.nearbyalerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Lines {
    @SerializedName("Line")
    @Expose
    private List<Line> m_lines = null;

    public List<Line> getLines() {
        return m_lines;
    }

    public void setLines(final List<Line> lines) {
        this.m_lines = lines;
    }

}
