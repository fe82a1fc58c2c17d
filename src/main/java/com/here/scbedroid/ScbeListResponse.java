/*
 * Response for a page of list results: a total count, the items, a search id and a page token,
 * next to the status and error fields from ScbeResponse.
 */
package com.here.scbedroid;

import com.nokia.scbe.droid.datamodel.ScbeObject;

import java.util.ArrayList;
import java.util.List;

public class ScbeListResponse<T extends ScbeObject> extends ScbeResponse {
    public int Total;
    public List<T> Data= new ArrayList<T>();
    public String searchId;
    public String pageToken;

    public ScbeListResponse() { }

    /**
     * Copies only the status and error fields. A null response leaves the defaults, and Data stays
     * an empty list rather than null.
     */
    public ScbeListResponse(ScbeResponse response) {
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
