package com.here.components.recents;

import com.google.gson.annotations.Expose;
import com.nokia.scbe.droid.datamodel.ISynchronizable;
import com.nokia.scbe.droid.datamodel.ScbeObject;

import java.util.Objects;

/**
 * A place category the user has recently browsed, by its id, synchronized with the user's recents.
 */
public class recentCategory extends ScbeObject implements ISynchronizable, IRecentObject {
    @Expose
    public String category;

    private transient long m_accessedTime;
    private transient int m_context;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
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
     * The same category id is the same recent category (the recents lists match entries by equals).
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof recentCategory && Objects.equals(category, ((recentCategory) o).category);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(category);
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
