/*
 * Describes a saved place record that is synchronized with the server, with its names, places
 * identifiers, transit stop, location and categories. Unlike collection, it reports itself as a
 * collection member. It is soft-deletable through its deleted flag and has no id set before
 * registration.
 */
package com.here.scbedroid.datamodel;

import com.google.gson.annotations.Expose;
import com.nokia.scbe.droid.datamodel.Category;
import com.nokia.scbe.droid.datamodel.ISynchronizable;
import com.nokia.scbe.droid.datamodel.Location;
import com.nokia.scbe.droid.datamodel.ScbeObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A place saved by the user: synchronized, soft-deletable and a member of collections.
 */
public class favoritePlace extends ScbeObject implements ISynchronizable {
    @Expose
    public String name;
    @Expose
    public String customName;
    @Expose
    public String description;
    @Expose
    public String placesId;
    @Expose
    public String placesForeignId;
    @Expose
    public String placesForeignIdSource;
    @Expose
    public String transitStopId;
    @Expose
    public Location location;
    /**
     * Starts as an empty list, so categories is never null unless it is set to null.
     */
    @Expose
    public List<Category> categories = new ArrayList<>();
    @Expose
    public boolean deleted;

    @Override
    public boolean isCollectionMember() {
        return true;
    }

    @Override
    public boolean isSoftDeletable() {
        return true;
    }

    @Override
    public boolean isIdSetBeforeRegister() {
        return false;
    }
}
