/*
 * Fields every response carries: a status that starts at None, error text and exception, HTTP
 * status, server error details and a timestamp.
 */
package com.here.scbedroid;

public abstract class ScbeResponseBase {
    public enum ScbeResponseStatus {
        None,
        Completed,
        Error,
        TimedOut,
        Aborted
    }

    public ScbeResponseStatus Status = ScbeResponseStatus.None;
    public String ErrorMessage;
    public Exception ErrorException;
    public int HttpStatusCode;
    public String HttpStatusDescription;
    public String ServerErrorMessage;
    public String ServerErrorCode;
    public long Timestamp;
}
