/*
 * Holds a recent search text as a synchronized ScbeObject. Only the text is exposed; the accessed
 * time and context are transient and stay with the local object. Two searches are the same entry
 * when their texts are equal, null included.
 */
package com.here.components.recents;

import com.google.gson.annotations.Expose;
import com.nokia.scbe.droid.datamodel.ISynchronizable;
import com.nokia.scbe.droid.datamodel.ScbeObject;

import java.util.Objects;

/**
 * A text the user has recently searched for, synchronized with the user's recents.
 */
public class recentSearch extends ScbeObject implements ISynchronizable, IRecentObject {
    @Expose
    public String text;

    private transient long m_accessedTime;
    private transient int m_context;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public long getAccessedTime() {
        return m_accessedTime;
    }

    @Override
    public void setAccessedTime(long accessedTime) {
        m_accessedTime = accessedTime;
    }

    @Override
    public int getContext() {
        return m_context;
    }

    @Override
    public void setContext(int context) {
        m_context = context;
    }

    /**
     * The same text is the same recent search (the recents lists match entries by equals).
     */
    @Override
    public boolean equals(Object o) {
        // Exact string comparison: "Pizza" and "pizza" are different entries, and two null texts
        // are equal.
        return o instanceof recentSearch && Objects.equals(text, ((recentSearch) o).text);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null text, so it stays consistent with equals.
        return Objects.hashCode(text);
    }

    @Override
    public boolean isCollectionMember() {
        return false;
    }

    @Override
    public boolean isSoftDeletable() {
        return false;
    }

    @Override
    public boolean isIdSetBeforeRegister() {
        return false;
    }
}
