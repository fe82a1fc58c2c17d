/*
 * Holds a recently viewed place as a synchronized ScbeObject. The exposed fields carry the place
 * itself, while the accessed time and context are transient, so Gson by default leaves them out
 * and they stay with the local object. equals and hashCode decide when two entries are the same
 * place, using the place id first and then name and position.
 */
package com.here.components.recents;

import com.google.gson.annotations.Expose;
import com.nokia.scbe.droid.datamodel.Category;
import com.nokia.scbe.droid.datamodel.ISynchronizable;
import com.nokia.scbe.droid.datamodel.Location;
import com.nokia.scbe.droid.datamodel.ScbeObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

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
    /**
     * Initialized empty, so getCategories on a newly built object returns a list instead of null.
     */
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

    /**
     * The same place is the same recent location (the recents lists match entries by equals): by
     * its places id when it has one, else by name and position.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof recentLocation)) {
            return false;
        }
        recentLocation other = (recentLocation) o;
        // If either side has a place id, only the ids decide: ids "a" and null differ. Only when
        // both ids are null does the name-and-position test run.
        if (placeId != null || other.placeId != null) {
            return Objects.equals(placeId, other.placeId);
        }
        // Arrays.equals treats two null positions as equal, so two places with the same name and
        // no location match.
        return Objects.equals(name, other.name) && Arrays.equals(position(), other.position());
    }

    @Override
    public int hashCode() {
        // Matches equals: a non-null placeId hashes alone; with a null placeId the hash comes from
        // the name and position.
        return placeId != null ? placeId.hashCode() : Objects.hash(name, Arrays.hashCode(position()));
    }

    /**
     * Latitude and longitude as a pair for comparing and hashing; null without a location or
     * position, and Arrays.hashCode gives 0 for null.
     */
    private double[] position() {
        return location == null || location.position == null ? null
                : new double[] {location.position.latitude, location.position.longitude};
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
