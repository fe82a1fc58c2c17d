package com.here.scbedroid.datamodel;

import com.google.gson.annotations.Expose;
import com.nokia.scbe.droid.datamodel.ScbeObject;

/**
 * A subscription of a user to a notification channel; its id is "userId,channelName".
 */
public class notificationSubscriber extends ScbeObject {
    @Expose
    public String userId;
    @Expose
    public String channelName;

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
