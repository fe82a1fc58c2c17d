package com.here.scbedroid.datamodel;

import com.google.gson.annotations.Expose;
import com.nokia.scbe.droid.datamodel.ScbeObject;

/**
 * Membership of a user in a group, read from the server by user id or by group id.
 */
public class participation extends ScbeObject {
    @Expose
    public String userId;
    @Expose
    public String groupId;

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
