package com.here.mobility.sdk.core.net;

import androidx.annotation.NonNull;

/**
 * Callback for listening to responses. The listener is called if the response is received or if
 * there is an {@link ResponseException}
 *
 * @param <Response> the response. The {@link NetworkService} or {@link NetworkClient}
 *                   will provide transformed / decoded response to the required format (for example,
 *                   the format could be a proto message)
 */
public interface ResponseListener<Response> {
    /**
     * Called when the response is received
     *
     * @param response Response after converting to a particular type T
     */
    void onResponse(Response response);

    /**
     * Callback for any errors that occurred.
     *
     * @param e Transformed exception
     */
    void onError(@NonNull ResponseException e);

}
