/*
 * Stand-in for the map SDK's search suggestion (outside code that can't be had).
 */
package com.here.android.mpa.search;

public abstract class AutoSuggest {
    private final String m_title;

    AutoSuggest(String title) {
        m_title = title;
    }

    public String getTitle() {
        return m_title;
    }

    /** No server behind the suggestions: no URL. */
    public String getUrl() {
        return "";
    }
}
