/*
 * Result of creating several objects in one request: created objects go in Data and per-instance
 * failures in Errors, next to the inherited status fields.
 */
package com.here.scbedroid;

import com.nokia.scbe.droid.datamodel.ScbeObject;

import java.util.ArrayList;
import java.util.List;

public class ScbeMultiCreateResponse<T extends ScbeObject> extends ScbeResponse {
    public List<T> Data = new ArrayList<T>();
    public List<ScbeMultiCreateError> Errors = new ArrayList<ScbeMultiCreateError>();

    public ScbeMultiCreateResponse() {
    }

    /**
     * Copies only the status and error fields. Both lists start empty and are never null here, so
     * callers can loop over them even after a failed request.
     */
    public ScbeMultiCreateResponse(ScbeResponse response) {
        if (response != null) {
            this.Status = response.Status;
            this.ErrorMessage = response.ErrorMessage;
            this.ErrorException = response.ErrorException;
            this.HttpStatusCode = response.HttpStatusCode;
            this.HttpStatusDescription = response.HttpStatusDescription;
            this.ServerErrorMessage = response.ServerErrorMessage;
            this.ServerErrorCode = response.ServerErrorCode;
            this.Timestamp = response.Timestamp;
        }
    }
}
