package com.here.scbedroid.datamodel;

import com.google.gson.annotations.Expose;

/**
 * Points at an object by its id and the simple name of its type.
 */
public class ScbeGenericPointer {
    @Expose
    public String id;
    @Expose
    public String type;
}
