/*
 * Gson model pairing an id string with a type string for JSON.
 */
package com.here.components.scbe.datamodel;

import com.google.gson.annotations.Expose;

public class ScbeGenericPointer {

    @Expose
    public String id;

    @Expose
    public String type;
}
