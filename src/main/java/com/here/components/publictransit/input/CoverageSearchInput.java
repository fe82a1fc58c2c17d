/*
 * Coverage search input keyed by a required, final name passed through checkNotNull, with an
 * optional details switch and maximum result count.
 */
package com.here.components.publictransit.input;

import com.here.components.publictransit.model.Switch;
import com.here.utils.Preconditions;

public class CoverageSearchInput extends CoverageBaseInput {

    private final String m_name;
    private Switch m_details;
    private Integer m_max;

    public CoverageSearchInput(String politicalView, String name) {
        super(politicalView);
        m_name = Preconditions.checkNotNull(name);
    }

    public String getName() {
        return m_name;
    }

    public Switch getDetails() {
        return m_details;
    }

    public CoverageSearchInput setDetails(Switch details) {
        m_details = details;
        return this;
    }

    /**
     * Returns null when no maximum was set, so unboxing it straight into an int would throw.
     */
    public Integer getMax() {
        return m_max;
    }

    public CoverageSearchInput setMax(Integer max) {
        m_max = max;
        return this;
    }
}
