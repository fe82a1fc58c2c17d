/*
 * Gson-mapped search reply: the total hit count, the search id and the hits, each wrapped in
 * ScbeSearchStructure.
 */
package com.here.scbedroid;

import com.google.gson.annotations.Expose;
import com.nokia.scbe.droid.datamodel.ScbeObject;

import java.util.List;

public class ScbeSearchListStructure<T extends ScbeObject> {
    @Expose
    public int total;
    @Expose
    public String searchId;
    @Expose
    public List<ScbeSearchStructure<T>> data;
}
