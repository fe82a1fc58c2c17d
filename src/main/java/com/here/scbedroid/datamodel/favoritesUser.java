package com.here.scbedroid.datamodel;

import com.google.gson.annotations.Expose;
import com.nokia.scbe.droid.datamodel.ISynchronizable;
import com.nokia.scbe.droid.datamodel.ScbeObject;

/**
 * The favorites record of a user, its id the user id: when favorites were last synchronized and
 * whether the default collections were created.
 */
public class favoritesUser extends ScbeObject implements ISynchronizable {
    @Expose
    public long lastSyncTime;
    @Expose
    public boolean defaultCollectionsCreated;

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
        return true;
    }
}
