/*
 * Gson-mapped body of a multi-create reply; a list absent from the reply stays null.
 */
package com.here.scbedroid;

import com.google.gson.annotations.Expose;
import com.nokia.scbe.droid.datamodel.ScbeObject;

import java.util.List;

public class ScbeMultiCreateResponseStructure<T extends ScbeObject> {
    @Expose
    public List<T> data;
    @Expose
    public List<ScbeMultiCreateError> errors;
}
