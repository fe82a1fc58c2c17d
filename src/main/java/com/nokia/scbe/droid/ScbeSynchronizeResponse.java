package com.nokia.scbe.droid;

import com.nokia.scbe.droid.datamodel.ScbeObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A list response used for return information from a synchronization call.
 * It contains the status of the operation as well as the list of objects -
 * New, Updated or Deleted.
 */
public class ScbeSynchronizeResponse<T extends ScbeObject> extends ScbeResponse
{
    public List<T> New;
    public List<T> Updated;
    public List<T> Deleted;

    /**
     * Creates a response with empty lists.
     */
    public ScbeSynchronizeResponse()
    {
        this.New = new ArrayList<T>();
        this.Updated = new ArrayList<T>();
        this.Deleted = new ArrayList<T>();
    }

    /**
     * Copies status, error and timestamp fields from a plain response. A null argument leaves the
     * defaults and the three empty lists.
     */
    public ScbeSynchronizeResponse(ScbeResponse scbeResponse)
    {
        // Runs first so New, Updated and Deleted are never null, even when scbeResponse is null.
        this();

        if (scbeResponse != null)
        {
            this.Status = scbeResponse.Status;
            this.ErrorMessage = scbeResponse.ErrorMessage;
            this.ErrorException = scbeResponse.ErrorException;
            this.HttpStatusCode = scbeResponse.HttpStatusCode;
            this.HttpStatusDescription = scbeResponse.HttpStatusDescription;
            this.ServerErrorMessage = scbeResponse.ServerErrorMessage;
            this.ServerErrorCode = scbeResponse.ServerErrorCode;
            this.Timestamp = scbeResponse.Timestamp;
        }
    }
}
