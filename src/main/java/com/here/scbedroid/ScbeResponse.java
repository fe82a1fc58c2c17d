/*
 * Response holding only the shared status and error fields; the copy constructor delegates to
 * copyResponseProps.
 */
package com.here.scbedroid;

public class ScbeResponse extends ScbeResponseBase {
    public ScbeResponse() {
    }

    public ScbeResponse(ScbeResponse response) {
        this.copyResponseProps(response);
    }

    /**
     * Overwrites all eight fields with those of response; a null argument changes nothing. Object
     * fields such as ErrorException are shared by reference.
     */
    public void copyResponseProps(ScbeResponse response) {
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
