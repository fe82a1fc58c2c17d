package com.here.components.recents;

import com.google.gson.annotations.Expose;
import com.nokia.scbe.droid.datamodel.Category;
import com.nokia.scbe.droid.datamodel.ISynchronizable;
import com.nokia.scbe.droid.datamodel.Location;
import com.nokia.scbe.droid.datamodel.ScbeObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A place the user has recently looked at, synchronized with the user's recents.
 */
public class recentLocation extends ScbeObject implements ISynchronizable, IRecentObject {
    @Expose
    public String name;
    @Expose
    public String description;
    @Expose
    public String href;
    @Expose
    public String placeId;
    @Expose
    public String transitStopId;
    @Expose
    public Location location;
    @Expose
    public List<Category> categories = new ArrayList<>();

    private transient long m_accessedTime;
    private transient int m_context;

    public String getName() {
        return name;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setHref(String href) {
        this.href = href;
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
