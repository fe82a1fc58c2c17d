package com.here.ese.api;

import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable, so a payload can be passed between Android components inside an Intent or Bundle.
 */
public interface ESearchLoggingPayload extends Parcelable {

    public List<String> getEntries();

    /**
     * Add a request/response pair to the message payload.
     */
    public void addRequest(String url, ESearchLoggingRequestResponse reqresp);

    /**
     * Add a general field to the payload.
     */
    public void addField(String name, String value);
}
