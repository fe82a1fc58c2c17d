package com.here.components.data;

import com.google.gson.annotations.Expose;
import com.nokia.scbe.droid.datamodel.ISynchronizable;
import com.nokia.scbe.droid.datamodel.ScbeObject;

/**
 * The analytics (HAC) anonymous id of this install, registered with the backend and synchronized
 * to the signed-in user, so the user's analytics events can be joined to the account.
 */
public class hacId extends ScbeObject implements ISynchronizable {
    @Expose
    public String anonymousId;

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
