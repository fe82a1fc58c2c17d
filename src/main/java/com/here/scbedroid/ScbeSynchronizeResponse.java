package com.here.scbedroid;

import com.nokia.scbe.droid.datamodel.ScbeObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Synchronize result data
 *
 * @param <T> Type of synchronizable objects
 */
@SuppressWarnings("unused")
public class ScbeSynchronizeResponse<T extends ScbeObject> extends ScbeResponse {

    /**
     * Lists start empty so callers can iterate results without null checks.
     */
    public ScbeSynchronizeResponse() {
        New = new ArrayList<>();
        Updated = new ArrayList<>();
        Deleted = new ArrayList<>();
    }

    /**
     * Initializes ScbeSynchronizeResponse object
     *
     * @param response Another response object to be used as a base for the initialization
     */
    public ScbeSynchronizeResponse(ScbeResponse response) {
        this();

        // A null response keeps the default status and empty lists. Only status, error and
        // timestamp fields are copied; the object lists always stay empty.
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

    /**
     * List of new objects
     */
    public List<T> New;
    /**
     * List of updated objects
     */
    public List<T> Updated;
    /**
     * List of deleted objects
     */
    public List<T> Deleted;
}
