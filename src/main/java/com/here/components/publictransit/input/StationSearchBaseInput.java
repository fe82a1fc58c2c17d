/*
 * Abstract base holding the optional fields shared by station searches: callback function and id,
 * details switch and language, all null until set.
 */
package com.here.components.publictransit.input;

import com.here.components.publictransit.model.Switch;

public abstract class StationSearchBaseInput {

    private String m_callbackFunc;
    /**
     * The callback id is a String here, whereas the coverage and departures inputs use Integer.
     */
    private String m_callbackId;
    private Switch m_details;
    private String m_lang;

    public String getCallbackFunc() {
        return m_callbackFunc;
    }

    /**
     * Setters return the base type, so in a chain the subclass setters have to come first.
     */
    public StationSearchBaseInput setCallbackFunc(String callbackFunc) {
        m_callbackFunc = callbackFunc;
        return this;
    }

    public String getCallbackId() {
        return m_callbackId;
    }

    public StationSearchBaseInput setCallbackId(String callbackId) {
        m_callbackId = callbackId;
        return this;
    }

    public Switch getDetails() {
        return m_details;
    }

    public StationSearchBaseInput setDetails(Switch details) {
        m_details = details;
        return this;
    }

    public String getLang() {
        return m_lang;
    }

    public StationSearchBaseInput setLang(String lang) {
        m_lang = lang;
        return this;
    }
}
