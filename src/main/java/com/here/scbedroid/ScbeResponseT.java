/*
 * Response carrying one typed object in Data, next to the inherited status and error fields.
 */
package com.here.scbedroid;

import com.nokia.scbe.droid.datamodel.ScbeObject;

public class ScbeResponseT<T extends ScbeObject> extends ScbeResponse {
    public T Data;

    public ScbeResponseT() {
    }

    /**
     * Copies the status and error fields and skips a null response; Data stays null until the
     * caller sets it.
     */
    public ScbeResponseT(ScbeResponse response) {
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
