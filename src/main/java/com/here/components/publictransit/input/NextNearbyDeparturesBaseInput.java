/*
 * Shared departures request fields: a required time, passed through checkNotNull in the only
 * constructor, plus optional callback, language, modes, maxima, sort and timespan. Every setter
 * returns this typed as the base class, so subclass setters must come first in a chain or be
 * reached by a cast. Boxed numbers stay null until set, so null marks an absent option rather than
 * zero.
 */
package com.here.components.publictransit.input;

import com.here.components.publictransit.model.Sort;
import com.here.utils.Preconditions;

import java.util.Date;

public abstract class NextNearbyDeparturesBaseInput {

    /**
     * The Date is held by reference, so mutating it after construction changes the request.
     */
    private Date m_time;
    private String m_callbackFunc;
    private Integer m_callbackId;
    private String m_lang;
    private String m_modes;
    private Integer m_max;
    /**
     * Kept apart from the overall maximum; the two are independent and neither is checked against
     * the other.
     */
    private Integer m_maxPerTransport;
    private Sort m_sort;
    private Integer m_timespan;

    /**
     * Protected, so only subclasses, each adding its own required key, can create one.
     */
    protected NextNearbyDeparturesBaseInput(Date time) {
        m_time = Preconditions.checkNotNull(time);
    }

    public Date getTime() {
        return m_time;
    }

    public String getCallbackFunc() {
        return m_callbackFunc;
    }

    public NextNearbyDeparturesBaseInput setCallbackFunc(String callbackFunc) {
        m_callbackFunc = callbackFunc;
        return this;
    }

    public Integer getCallbackId() {
        return m_callbackId;
    }

    public NextNearbyDeparturesBaseInput setCallbackId(Integer callbackId) {
        m_callbackId = callbackId;
        return this;
    }

    public String getLang() {
        return m_lang;
    }

    public NextNearbyDeparturesBaseInput setLang(String lang) {
        m_lang = lang;
        return this;
    }

    public String getModes() {
        return m_modes;
    }

    public NextNearbyDeparturesBaseInput setModes(String modes) {
        m_modes = modes;
        return this;
    }

    public Integer getMax() {
        return m_max;
    }

    public NextNearbyDeparturesBaseInput setMax(Integer max) {
        m_max = max;
        return this;
    }

    public Integer getMaxPerTransport() {
        return m_maxPerTransport;
    }

    public NextNearbyDeparturesBaseInput setMaxPerTransport(Integer maxPerTransport) {
        m_maxPerTransport = maxPerTransport;
        return this;
    }

    public Sort getSort() {
        return m_sort;
    }

    public NextNearbyDeparturesBaseInput setSort(Sort sort) {
        m_sort = sort;
        return this;
    }

    public Integer getTimespan() {
        return m_timespan;
    }

    public NextNearbyDeparturesBaseInput setTimespan(Integer timespan) {
        m_timespan = timespan;
        return this;
    }
}
