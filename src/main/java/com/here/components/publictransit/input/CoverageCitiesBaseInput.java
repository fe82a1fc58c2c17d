/*
 * Adds an optional callback function, callback id and maximum to the coverage base fields, each
 * set through a setter that returns this.
 */
package com.here.components.publictransit.input;

public class CoverageCitiesBaseInput extends CoverageBaseInput {

    private String m_callbackFunc;
    /**
     * Boxed, so null can mean not set, distinct from zero.
     */
    private Integer m_callbackId;
    private Integer m_max;

    public CoverageCitiesBaseInput(String politicalView) {
        super(politicalView);
    }

    public String getCallbackFunc() {
        return m_callbackFunc;
    }

    /**
     * These setters return the base type, so chaining a subclass setter after one of them needs a
     * cast.
     */
    public CoverageCitiesBaseInput setCallbackFunc(String callbackFunc) {
        m_callbackFunc = callbackFunc;
        return this;
    }

    public Integer getCallbackId() {
        return m_callbackId;
    }

    public CoverageCitiesBaseInput setCallbackId(Integer callbackId) {
        m_callbackId = callbackId;
        return this;
    }

    public Integer getMax() {
        return m_max;
    }

    public CoverageCitiesBaseInput setMax(Integer max) {
        m_max = max;
        return this;
    }
}
