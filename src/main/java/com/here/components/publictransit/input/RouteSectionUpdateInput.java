/*
 * Route-section update request input: a required context string passed through checkNotNull, with
 * optional callback function and id, details and graph switches, and language. Each setter returns
 * this, so options chain straight from the constructor.
 */
package com.here.components.publictransit.input;

import com.here.components.publictransit.model.Switch;
import com.here.utils.Preconditions;

public class RouteSectionUpdateInput {
    
    private String m_callbackFunc;
    /**
     * Boxed Integer, so null means no callback id, unlike the String id used by station search.
     */
    private Integer m_callbackId;
    /**
     * Not final, but no setter exists, so the context stays as constructed.
     */
    private String m_context;
    private Switch m_details;
    private Switch m_graph;
    private String m_lang;
    
    public RouteSectionUpdateInput(String context) {
        m_context = Preconditions.checkNotNull(context);
    }

    public String getContext() {
        return m_context;
    }

    public String getCallbackFunc() {
        return m_callbackFunc;
    }

    public RouteSectionUpdateInput setCallbackFunc(String callbackFunc) {
        m_callbackFunc = callbackFunc;
        return this;
    }

    public Integer getCallbackId() {
        return m_callbackId;
    }

    public RouteSectionUpdateInput setCallbackId(Integer callbackId) {
        m_callbackId = callbackId;
        return this;
    }

    public Switch getDetails() {
        return m_details;
    }

    public RouteSectionUpdateInput setDetails(Switch details) {
        m_details = details;
        return this;
    }

    public Switch getGraph() {
        return m_graph;
    }

    public RouteSectionUpdateInput setGraph(Switch graph) {
        m_graph = graph;
        return this;
    }

    public String getLang() {
        return m_lang;
    }

    public RouteSectionUpdateInput setLang(String lang) {
        m_lang = lang;
        return this;
    }
}
