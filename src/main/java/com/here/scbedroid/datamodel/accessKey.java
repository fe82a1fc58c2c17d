package com.here.scbedroid.datamodel;

import com.google.gson.annotations.Expose;
import com.nokia.scbe.droid.datamodel.IScbeChildObject;
import com.nokia.scbe.droid.datamodel.ISynchronizable;
import com.nokia.scbe.droid.datamodel.Parent;
import com.nokia.scbe.droid.datamodel.ScbeObject;

/**
 * A key that shares one object (its parent) of another user; its id is the key itself.
 */
public class accessKey extends ScbeObject implements IScbeChildObject, ISynchronizable {
    @Expose
    public Parent parent;

    @Override
    public Parent getParent() {
        return parent;
    }

    @Override
    public void setParent(Parent parent) {
        this.parent = parent;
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
        return true;
    }
}
