/*
 * Gson-mapped outcome for one instance that failed in a multi-create request, with its
 * per-property errors.
 */
package com.here.scbedroid;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ScbeMultiCreateError {
    @Expose
    public int responseCode;

    @Expose
    public String instanceId;
    @Expose
    public String errorCode;
    @Expose
    public List<ScbeMultiCreateAggrError> aggregateErrors;
}
