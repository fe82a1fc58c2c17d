package com.here.components.search.api;

import android.os.Parcelable;

/**
 * API to modify the payload entries for the logging.
 */
public interface ESearchLoggingPayload extends Parcelable {
    /**
     * Use this method to add a response entry to the payload.
     *
     * @param identifier    the identifier for the response entry
     * @param requestResponse the implementation of {@link com.here.components.search.api.ESearchLoggingRequestResponse}
     *                      for the responses request
     */
    void addResponse(final String identifier, final ESearchLoggingRequestResponse requestResponse);

    /**
     * Use this method to add values to the log.
     *
     * @param identifier the identifier for the entry
     * @param value the value to log
     */
    void addValue(final String identifier, final String value);
}
