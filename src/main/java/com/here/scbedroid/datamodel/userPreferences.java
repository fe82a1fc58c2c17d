package com.here.scbedroid.datamodel;

import com.google.gson.annotations.Expose;
import com.here.components.scbe.datamodel.MyDestinations;
import com.nokia.scbe.droid.datamodel.ISynchronizable;
import com.nokia.scbe.droid.datamodel.ScbeObject;

/**
 * The synchronized preferences of a user. The groups of other clients (global, maplings, maps web)
 * are read but left out when this app writes the preferences.
 */
public class userPreferences extends ScbeObject implements ISynchronizable {
    @Expose
    public MyDestinations myDestinations;
    @Expose
    public GlobalPreferences globalPreferences;
    @Expose
    public MaplingsPreferences maplingsPreferences;
    @Expose
    public MapsWebPreferences mapsWebPreferences;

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
