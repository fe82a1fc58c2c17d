package com.here.live.core.utils.http;

/** Callback for result of an async request to backend. */
public interface SimpleCallback {
    /**
     * Called when we got a successful response from backend, regardless of its success
     * field value.
     */
    void onSuccess(String response);

    /** Called if there was some connectivity issue or the request was not successful. */
    void onFailure();
}
