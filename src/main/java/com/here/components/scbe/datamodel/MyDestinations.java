/*
 * Gson data model grouping home, work and collection pointers, each field marked for JSON mapping.
 */
package com.here.components.scbe.datamodel;

import com.google.gson.annotations.Expose;

public class MyDestinations {

    @Expose
    public ScbeGenericPointer home;

    @Expose
    public ScbeGenericPointer work;

    @Expose
    public ScbeGenericPointer collection;
}
