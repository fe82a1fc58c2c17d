/*
 * Holds the shared coverage request fields: a required political view, passed through
 * Preconditions.checkNotNull at construction, and an optional language set through a chaining
 * setter.
 */
package com.here.components.publictransit.input;

import com.here.utils.Preconditions;

public class CoverageBaseInput {

    private String m_politicalView;
    private String m_lang;

    public CoverageBaseInput(String politicalView) {
        m_politicalView = Preconditions.checkNotNull(politicalView);
    }

    public String getPoliticalView() {
        return m_politicalView;
    }

    public String getLang() {
        return m_lang;
    }

    public CoverageBaseInput setLang(String lang) {
        m_lang = lang;
        return this;
    }
}
