/*
 * Stand-in for the map SDK's contact detail of a place (phone, web site) (outside code that can't be had).
 */
package com.here.android.mpa.search;

public class ContactDetail {
    private final String m_type;
    private final String m_label;
    private final String m_value;

    ContactDetail(String type, String label, String value) {
        m_type = type;
        m_label = label;
        m_value = value;
    }

    public String getType() {
        return m_type;
    }

    public String getLabel() {
        return m_label;
    }

    public String getValue() {
        return m_value;
    }
}
