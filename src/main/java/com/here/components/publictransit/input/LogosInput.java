/*
 * Immutable holder for a logo size and language, both set once in the constructor with no null
 * checks.
 */
package com.here.components.publictransit.input;

import com.here.components.publictransit.model.Size;

public class LogosInput {

    private Size m_size;
    private String m_lang;

    public LogosInput(Size size, String lang) {
        m_size = size;
        m_lang = lang;
    }

    public Size getSize() {
        return m_size;
    }

    public String getLang() {
        return m_lang;
    }
}
