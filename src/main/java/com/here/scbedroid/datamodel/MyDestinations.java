package com.here.scbedroid.datamodel;

import com.google.gson.annotations.Expose;

/**
 * The user's destinations in the preferences: a pointer to the home favorite.
 */
public class MyDestinations {
    @Expose
    public ScbeGenericPointer home;
}
