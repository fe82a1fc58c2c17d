/*
 * Gson-mapped detail of one failed property within a multi-create error.
 */
package com.here.scbedroid;

import com.google.gson.annotations.Expose;

public class ScbeMultiCreateAggrError {
    @Expose
    public String description;
    @Expose
    public String offendingPropertyName;
    @Expose
    public String attributeName;
}
