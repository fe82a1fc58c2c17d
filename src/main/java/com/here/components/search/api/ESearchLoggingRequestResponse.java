package com.here.components.search.api;

import android.os.Parcelable;

import org.json.JSONObject;

/** Single request/response to nlp. */
public interface ESearchLoggingRequestResponse extends Parcelable {

    /**
     * Returns the tid, the index of the identifier within the request payload (empty for null)
     * and the kind, separated by colons.
     */
    String formatEntry(final String identifier);

    /**
     * Returns the tid, the role, the index of the identifier within the request payload
     * (-1 if missing) and the identifier, separated by commas.
     */
    String formatLine(final String identifier);

    /**
     * Returns the request payload.
     */
    ESearchLoggingPayload getRequestPayload();

    /** Returns a logging version 3.0 json object for the current request/response cycle, or null on failure. */
    JSONObject toJson();

    /** Returns a logging version 3.0 json object for a response, containing all payload entries, or null on failure. */
    JSONObject toResponseJson();

    /**
     * The request-response is finished.
     */
    void finish();

    /** Checks whether the request-response is finished. */
    boolean isFinished();
}
