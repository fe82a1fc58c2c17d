package com.here.ese.api;

import android.os.Parcelable;

import org.json.JSONObject;

/**
 * Parcelable, so a request and response pair, along with its payload, can be passed between
 * Android components inside an Intent or Bundle.
 */
public interface ESearchLoggingRequestResponse extends Parcelable {

    /**
     * Returns whether the request and its response are complete.
     */
    public boolean isComplete();

    /** Returns a parameter of the request URL. */
    public String getParameter(String key);

    /** Returns a request header. */
    public String getHeader(String key);

    /** Returns the request as JSON, if it was JSON-formatted. */
    public JSONObject getRequestJson();

    /** Return the response as JSON, if it was JSON-formatted. */
    public JSONObject getResponseJson();

    /** Returns the payload object for logging. */
    public ESearchLoggingPayload getPayload();

    /* Reset the request and response data. */
    public void reset();
}
