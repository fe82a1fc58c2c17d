/*
 * Cities-by-update input: adds an optional update type and time to the city base fields, both left
 * null until set.
 */
package com.here.components.publictransit.input;

import com.here.components.publictransit.model.UpdateType;

import java.util.Date;

public class CoverageCitiesByUpdateInput extends CoverageCitiesBaseInput {

    private UpdateType m_updateType;
    private Date m_time;

    public CoverageCitiesByUpdateInput(String politicalView) {
        super(politicalView);
    }

    public UpdateType getUpdateType() {
        return m_updateType;
    }

    public CoverageCitiesByUpdateInput setUpdateType(UpdateType updateType) {
        m_updateType = updateType;
        return this;
    }

    public Date getTime() {
        return m_time;
    }

    /**
     * The Date is stored by reference, so changing it afterwards changes this input too.
     */
    public CoverageCitiesByUpdateInput setTime(Date time) {
        m_time = time;
        return this;
    }
}
