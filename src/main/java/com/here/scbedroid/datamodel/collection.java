/*
 * Describes a favorites collection record that is synchronized with the server. Its overrides tell
 * the sync layer that it is not a collection member, that it is soft-deletable through its deleted
 * flag, and that it gets its id only at registration.
 */
package com.here.scbedroid.datamodel;

import com.google.gson.annotations.Expose;
import com.here.scbedroid.json.ExposeLocalOnly;
import com.nokia.scbe.droid.datamodel.ISynchronizable;
import com.nokia.scbe.droid.datamodel.ScbeObject;

/**
 * A named collection of favorite places, with a cover image; synchronized and soft-deletable.
 */
public class collection extends ScbeObject implements ISynchronizable {
    @Expose
    public String name;
    @Expose
    public String description;
    @Expose
    public String landscapeImageUrl;
    @Expose
    public String portraitImageUrl;
    @Expose
    public boolean deleted;
    @ExposeLocalOnly
    public String localFavoritePlaceId;

    @Override
    public boolean isCollectionMember() {
        return false;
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
