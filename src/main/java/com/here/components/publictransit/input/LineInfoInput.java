/*
 * Line-info request input built around a final station id passed through checkNotNull; maximum,
 * modes, graph switch, name and strict setting are optional and stay null until their chaining
 * setters run.
 */
package com.here.components.publictransit.input;

import com.here.components.publictransit.model.Strict;
import com.here.components.publictransit.model.Switch;
import com.here.utils.Preconditions;

public class LineInfoInput {

    private final String m_stationId;
    /**
     * Boxed so an unset maximum is null rather than zero.
     */
    private Integer m_max;
    /**
     * Modes are held as one raw string; no format is checked here.
     */
    private String m_modes;
    private Switch m_graph;
    private String m_name;
    /**
     * Strict is a model type here, whereas the departures board input keeps strict as an Integer.
     */
    private Strict m_strict;

    public LineInfoInput(String stationId) {
        m_stationId = Preconditions.checkNotNull(stationId);
    }

    public String getStationId() {
        return m_stationId;
    }

    public Integer getMax() {
        return m_max;
    }

    public LineInfoInput setMax(Integer max) {
        m_max = max;
        return this;
    }

    public String getModes() {
        return m_modes;
    }

    public LineInfoInput setModes(String modes) {
        m_modes = modes;
        return this;
    }

    public Switch getGraph() {
        return m_graph;
    }

    public LineInfoInput setGraph(Switch graph) {
        m_graph = graph;
        return this;
    }

    public String getName() {
        return m_name;
    }

    public LineInfoInput setName(String name) {
        m_name = name;
        return this;
    }

    public Strict getStrict() {
        return m_strict;
    }

    public LineInfoInput setStrict(Strict strict) {
        m_strict = strict;
        return this;
    }
}
